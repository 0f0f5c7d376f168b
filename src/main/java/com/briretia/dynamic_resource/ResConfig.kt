/*
 * Holds the hotfix path and the environment the dynamic resources need, and decides whether the
 * current device matches that environment. The companion stores the config as Gson JSON in the
 * "ResConfig" shared preferences. Writes run on a single background thread and, unless the caller
 * asks otherwise, are followed by a reset of the HotfixResourceManager instance.
 * isDynamicSupported runs a chain of reflection probes and reports a debug event that names the
 * first step to fail.
 */
package com.briretia.dynamic_resource

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import com.briretia.dynamic_resource.parese.ClassCompat
import com.briretia.dynamic_resource.parese.ReflectionUnsealer
import com.briretia.dynamic_resource.parese.ResourceAttach
import com.briretia.dynamic_resource.parese.StringBlockWrapper
import com.google.gson.Gson
import java.io.Serializable
import java.util.concurrent.Executors

/**
 * 配置类
 */
data class ResConfig internal constructor(
    val hotfixPath: String = "",
    var envOsVersion: Int = 0, //动态化要求的版本信息
    var isMeetProductionEnv: Boolean = false //是否满足动态化生产环境
) : Serializable {

    //判断环境能否走动态化
    internal fun isEnvMeet(): Boolean {
        // Exact equality: a config recorded on SDK 33 gives false on a device now running 34, even
        // when the production flag is set.
        return (envOsVersion == Build.VERSION.SDK_INT) && isMeetProductionEnv
    }

    companion object {
        private const val KEY_CONFIG = "key.config"

        private val configExecutor = Executors.newSingleThreadExecutor()

        /**
         * 动态资源是否支持：依次校验反射权限、stringBlocks、addAssetPath 和 R$string，有任何一次失败，均不能认为成功
         * 注意：所有异常均需要捕捉
         */
        fun isDynamicSupported(context: Context): Boolean? {
            // Every branch ends in true or false and the catch returns false, so null is never
            // returned despite the nullable type.
            return try {
                //判断反射是否有权限获取属性
                ReflectionUnsealer.probeUnsealStatus(context)
                //第二次判断，反射读取属性2，是否能够成功
                context.assets.let {
                    val stringBlocks: Array<Any?>? =
                        ResourceAttach.create(context).getStringBlocks(it)
                    if (stringBlocks == null) {
                        Logger.sendDebugEvent(
                            mapOf(
                                "trackPoint" to "L6",
                                "method" to "PaylaterApp.stringBlocks",
                                "exception" to "stringBlocks is null"
                            )
                        )
                        false
                    } else {
                        //所有当前字段均为空，也认为是判断不支持
                        var allUnavailable = true
                        // The array is built only to visit each wrapper; one available block is
                        // enough to clear the flag. An empty stringBlocks array leaves the flag
                        // true, so the check fails.
                        Array(stringBlocks.size) { index ->
                            StringBlockWrapper(stringBlocks[index]).also { wrapper ->
                                if (!wrapper.isUnavailable()) {
                                    allUnavailable = false
                                }
                            }
                        }
                        if (allUnavailable) {
                            Logger.sendDebugEvent(
                                mapOf(
                                    "trackPoint" to "L6",
                                    "method" to "PaylaterApp.StringBlockWrapper",
                                    "exception" to "All StringBlockWrapper is Null"
                                )
                            )
                            false
                        } else {
                            // A null result means AssetManager has no addAssetPath(String) method
                            // that can be reached this way.
                            val proxy =
                                ClassCompat.findMethod(AssetManager::class.java, "addAssetPath", String::class.java)
                            if (proxy == null) {
                                Logger.sendDebugEvent(
                                    mapOf(
                                        "trackPoint" to "L6",
                                        "method" to "PaylaterApp.addAssetPath",
                                        "exception" to "addAssetPath is Null"
                                    )
                                )
                                false
                            } else {
                                // Example: a package name of "com.example" makes the lookup target
                                // "com.example.R$string".
                                val rStrings = ClassCompat.findClass(
                                    HotfixResourceManager.getPackageName(context.assets) + ".R\$string"
                                )
                                if (rStrings == null) {
                                    Logger.sendDebugEvent(
                                        mapOf(
                                            "trackPoint" to "L6",
                                            "method" to "PaylaterApp.rStrings",
                                            "exception" to "rStrings is Null"
                                        )
                                    )
                                    false
                                } else {
                                    //全部校验通过
                                    true
                                }
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Any throw at any step lands here, and the full stack trace is sent as the
                // exception text.
                Logger.sendDebugEvent(
                    mapOf(
                        "trackPoint" to "L6",
                        "method" to "PaylaterApp.CheckedCapabilitiesDynamic",
                        "exception" to t.stackTraceToString()
                    )
                )
                false
            }
        }

        /**
         * Returns null when nothing is stored or when the stored JSON cannot be parsed.
         */
        fun loadConfig(context: Context): ResConfig? {
            val sp = context.getSharedPreferences("ResConfig", Context.MODE_PRIVATE)
            val json = sp?.getString(KEY_CONFIG, null)
            return try {
                // The inner return leaves the function directly, so the value of the outer try
                // expression is never used.
                return json?.let { Gson().fromJson(json, ResConfig::class.java) }
            } catch (ignore: Throwable) {
                null
            }
        }

        fun storeConfig(
            context: Context,
            config: ResConfig?,
            onlySetConfig: Boolean = false,
            forceUpdate: Boolean = false
        ) {
            Logger.logDebug(msg = "store config = $config  onlySetConfig : $onlySetConfig  forceUpdate : $forceUpdate")
            // A null config, or a config with an empty hotfixPath and forceUpdate false, is
            // dropped silently: nothing is written and the manager is not reset.
            if (config != null && (config.hotfixPath.isNotEmpty() || forceUpdate)) {
                // All calls share one single-thread executor, so writes run in call order.
                configExecutor.execute {
                    persistConfig(context, config, onlySetConfig)
                }
            }
        }

        private fun persistConfig(
            context: Context,
            config: ResConfig,
            onlySetConfig: Boolean
        ) {
            val sp = context.getSharedPreferences("ResConfig", Context.MODE_PRIVATE)
            // commit() writes synchronously, which is acceptable here because this runs on the
            // executor thread rather than the caller's.
            sp?.edit()?.putString(KEY_CONFIG, Gson().toJson(config))?.commit()
            if (!onlySetConfig) {
                // The reset runs only after the commit above, so the new JSON is already stored;
                // any failure from the reset is swallowed, and the executor task still ends
                // normally.
                try {//清理掉manager实例,强制更新manager当中的config
                    HotfixResourceManager.getInstance().reset()
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    /**
     * Overrides the generated data-class toString; the debug log in storeConfig prints configs in
     * this format.
     */
    override fun toString(): String = "ResConfig:{ hotfixPath : $hotfixPath, envOsVersion : $envOsVersion, isMeetProductionEnv : $isMeetProductionEnv }"
}
