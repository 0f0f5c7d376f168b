/*
 * Resolves, stores and applies the app's display locale. getCurrentLocale reads a locale that
 * storeSelectLocale saved in the default shared preferences, falling back to the system locale
 * when none is saved. It keeps only languages found in getSupportedLocales and caches the answer
 * in overrideLocale for later calls. The companion's forceLocale records whether that answer came
 * from a saved choice, and createLocaleContext checks it together with a OneUI version check.
 * isLocaleChangeNeeded compares against the locale most recently passed to addPreferredLocale.
 */
package com.briretia.core.bridge

import android.content.Context
import android.os.Build
import com.briretia.core.utils.ObjectBase64Utils
import com.blankj.utilcode.util.Utils
import app.device.DeviceUtils
import android.preference.PreferenceManager
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface ILocaleConfig {
    // 主动切换区域的处理,例如更新 SharedPreferences
    suspend fun storeSelectLocale(context: Context,locale: Locale,action: (() -> Unit)?) {
        // commit() writes synchronously, so the key is stored before the restart below and
        // getCurrentLocale can read it on relaunch.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("_key_language_locale", ObjectBase64Utils.serialize(locale ))
            .commit()

        // The action runs on the IO dispatcher before the restart, because a locale already cached
        // in overrideLocale would otherwise keep being returned in this process.
        withContext(Dispatchers.IO) {
            action?.invoke()
            DeviceUtils.restartApp(context, false)
        }
    }

    fun resolveLocale(locale: Locale) : Locale

    // 获取区域数组
    fun getSupportedLocales(): List<Locale>

    fun isCustomLocaleEnabled(): Boolean = false

    // 获取当前区域
    fun getCurrentLocale(context: Context? =null): Locale {
        // After a locale is cached, every call returns it through resolveLocale and never reads
        // preferences again.
        overrideLocale.get()?.let { return resolveLocale(it) }
        val mContext = context ?: Utils.getApp()
        val sp = PreferenceManager.getDefaultSharedPreferences(mContext)
        val savedLocale = sp.getString("_key_language_locale", null)
        // This is reset on each uncached read and set true only when a saved locale deserializes,
        // so a locale taken from the system leaves it false.
        forceLocale.set(false)
        // A saved value that fails to deserialize, or that is not a Locale, yields null and falls
        // through to English below rather than to the system locale.
        val locale = if (savedLocale != null) {
            runCatching {
                val newLocale = ObjectBase64Utils.deserialize(savedLocale)
                if (newLocale is Locale) {
                    forceLocale.set(true)
                    newLocale
                } else {
                    null
                }
            }.getOrNull()
        } else {
            mContext.resources?.configuration?.locale
        }
        if (locale?.language?.isNotBlank() == true) {
            val language = locale.language
            // The match ignores case and country; for example, a saved zh_HK is accepted when only
            // zh_TW is supported, and it is returned with its own HK country.
            if (getSupportedLocales().find { language.equals(it.language,true) } != null) {
                overrideLocale.set(locale)
                return resolveLocale(locale)
            }
        }
        // A blank or unsupported language caches and returns English.
        val defaultLocale = Locale.ENGLISH
        overrideLocale.set(defaultLocale)
        return resolveLocale(defaultLocale)
    }

    companion object {
        private val oneUiManufacturers = listOf("samsung")
        private val preferredLocales = ArrayList<Locale>()
        private val overrideLocale = AtomicReference<Locale>()
        val forceLocale = AtomicBoolean(false)
        private fun getOneUiVersion(): String {
            return try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
                getMethod.invoke(null, "ro.build.version.oneui") as String
            } catch (ignored: Exception) {
                "Unknown"
            }
        }

        /**
         * Returns true only when the flag is set, Build.MANUFACTURER exactly matches a listed
         * name, and the OneUI property is all digits and at least 70000; the "Unknown" fallback
         * fails the digit check.
         */
        private fun isOneUiEnabled(enabledFlag : Boolean) : Boolean {
            if (!enabledFlag) return false
            val manufacturer = Build.MANUFACTURER
            if(!oneUiManufacturers.contains(manufacturer)){
                return false
            }
            val oneUiVersion = getOneUiVersion()
            return if (oneUiVersion.isNotEmpty() && oneUiVersion.matches(Regex("\\d+"))) {
                val versionCode = oneUiVersion.toIntOrNull() ?: 0
                versionCode >= 70000
            } else {
                false
            }
        }

        /**
         * Returns false for an empty language or an enabled OneUI device, and true when nothing
         * has been recorded yet or when the locale differs from the one added last.
         */
        fun isLocaleChangeNeeded(locale: Locale,enableFlag: Boolean): Boolean {
            val language = locale.language
            //未被设置 也退出
            if (language.isEmpty()){
                return false
            }

            if (isOneUiEnabled(enableFlag)) {
                return false
            }
            if(preferredLocales.isEmpty()){// 列表为空，尚未记录过区域
                return true;
            }else{
                preferredLocales.getOrNull(0)?.let {
                    return !it.equals(locale)
                }
                return true
            }
        }

        fun addPreferredLocale(locale: Locale){
            // Inserting at index 0 puts the newest locale first for isLocaleChangeNeeded; entries
            // are never removed.
            preferredLocales.add(0,locale);
        }

        // 创建新的区域上下文
        fun createLocaleContext(context: Context, locale: Locale?,enableFlag: Boolean): Context {

            if (locale == null) {
                return context
            }

            // On enabled OneUI devices the context is returned unchanged unless getCurrentLocale
            // resolved a saved locale.
            if (isOneUiEnabled(enableFlag)) {
                if (!forceLocale.get()) {
                    return context
                }
            }

            // setLocale changes the context's own resources configuration object, which is then
            // passed to createConfigurationContext.
            val configuration = context.resources?.configuration
            // 为配置设置新的区域
            configuration?.setLocale(locale);
            // 创建新的上下文
            val newContext = context.createConfigurationContext(context.resources.configuration);
            return newContext;
        }
    }
}
