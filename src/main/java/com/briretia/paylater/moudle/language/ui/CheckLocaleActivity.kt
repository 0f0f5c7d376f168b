/*
 * Shows a language picker whose two radio buttons stand for the first two supported locales,
 * pre-checking the one whose language matches the current locale. Each change of selection toggles
 * the toolbar action between empty and a save label, so the action appears only when the choice
 * differs from the current language. Tapping the action maps the checked button back to a locale,
 * asks for confirmation in a popup, and on confirm persists the choice in a coroutine. Both paths
 * go through localeForRadioId, so button order must stay aligned with the supported-locale list
 * order.
 */
package com.briretia.paylater.moudle.language.ui

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.ILocaleConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.utils.visible
import com.briretia.core.view.ConfirmPopup
import com.briretia.dynamic_resource.HotfixResourceManager
import app.databinding.RadioToolbarBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import proto.ActionOuterClass
import java.util.Locale

@Route(path = "/path/language/setting_page")
class CheckLocaleActivity :
    CheckLocaleActivityBase() {
    override fun getLayoutId() = R.layout.activity_language

    /**
     * Sets light status-bar mode (dark icons) and a transparent status bar before the layout is
     * inflated.
     */
    override fun beforeInflate(savedInstanceState: Bundle?) =
        run {
            window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            false
        }

    override fun initViewBinding(binding: ViewDataBinding) {
        val radioToolbarBinding = binding as RadioToolbarBinding
        setupLanguageOptions(radioToolbarBinding)
    }

    override fun initData() {
    }

    /**
     * The checked-change listener is attached before the buttons are checked below, so the initial
     * check already sets the toolbar action text.
     */
    fun setupLanguageOptions(binding: RadioToolbarBinding) {
        binding.radioGroup.apply {
            dividerDrawable =
                GradientDrawable().apply {
                    setColor(ViewUtils.getColor(R.color.divider_color))
                    setSize(0, 1)
                }
        }

        // When the locale is forced, the stored current locale is used; otherwise the system
        // configuration locale is resolved through the locale config.
        val currentLocale =
            if (ILocaleConfig.forceLocale.get()) {
                BridgeConfig.instance.localeConfig.getCurrentLocale(this)
            } else {
                BridgeConfig.instance.localeConfig.resolveLocale(resources.configuration.locale)
            }

        val supportedLocale = BridgeConfig.instance.localeConfig.getSupportedLocales()

        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            updateSaveActionText(this, supportedLocale, currentLocale, binding, radioGroup, i)
        }

        // Only indices 0 and 1 have a button; any further supported locales get no option. Buttons
        // not reached stay in whatever visibility the layout gives them.
        supportedLocale.forEachIndexed { index, locale ->
            when (index) {
                0 -> {
                    binding.firstRadio.visible()
                    binding.firstRadio.text = locale.getDisplayLanguage(Locale.ENGLISH)
                    binding.firstRadio.isChecked = locale.language == currentLocale.language
                }
                1 -> {
                    binding.secondRadio.visible()
                    binding.secondRadio.text = locale.getDisplayLanguage(Locale.ENGLISH)
                    binding.secondRadio.isChecked = locale.language == currentLocale.language
                }
            }
        }

        binding.toolbar.setActionButtonClickListener {
            showChangeLanguageDialog(binding, this, supportedLocale)
        }

        binding.toolbar.setBackClickListener {
            closeOnBack(this)
        }
    }

    /**
     * Compares by language only, so a checked locale whose language matches the current one hides
     * the action. An id that maps to no locale yields null and falls through to the save label.
     */
    private fun updateSaveActionText(
        context: CheckLocaleActivity,
        supportedLocale: List<Locale>,
        currentLocale: Locale,
        binding: RadioToolbarBinding,
        radioGroup: RadioGroup?,
        checkId: Int
    ) {
        val checkLocale = localeForRadioId(supportedLocale, checkId)
        if (checkLocale != null && checkLocale.language == currentLocale.language) {
            binding.toolbar.setActionText("")
        } else {
            binding.toolbar.setActionText(ViewUtils.getString2(R.string.save))
        }
    }

    private fun showChangeLanguageDialog(
        binding: RadioToolbarBinding,
        context: CheckLocaleActivity,
        supportedLocales: List<Locale>
    ) {
        // If nothing maps to a locale (no button checked, or the list is shorter than the button's
        // index), no dialog is shown.
        val checkLocale = localeForRadioId(supportedLocales, binding.radioGroup.checkedRadioButtonId)

        if (checkLocale != null) {
            ConfirmPopup.Builder(context)
                .setTitle(
                    context.resources.getString(R.string.change_language_alert_title, checkLocale.getDisplayLanguage(Locale.ENGLISH))
                )
                .setConfirmText(context.resources.getString(R.string.confirm))
                .setCancelText(context.resources.getString(R.string.paylater_cancel))
                .setShowClose(false)
                .setOnConfirm { applyLocaleSelection(context, checkLocale) }
                .showWithDefaults(context)
        }
    }

    private fun applyLocaleSelection(
        context: CheckLocaleActivity,
        checkLocale: Locale
    ) {
        context.storeLocale(checkLocale)
    }

    private fun closeOnBack(context: CheckLocaleActivity) {
        context.finish()
    }

    /**
     * getOrNull makes the second button return null when only one locale is supported, rather than
     * throwing.
     */
    private fun localeForRadioId(supportedLocales: List<Locale>, checkId: Int): Locale? =
        when (checkId) {
            R.id.rb_check_first -> supportedLocales.getOrNull(0)
            R.id.rb_check_second -> supportedLocales.getOrNull(1)
            else -> null
        }

    /**
     * The work is launched on the IO dispatcher; the popup must be shown on Main, hence the
     * switch. The popup stays up until the store callback removes it.
     */
    private fun storeLocale(locale: Locale) {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                showMessagePopup(this@CheckLocaleActivity)
            }

            // Applies the locale to the dynamic-resource configuration only when the reported
            // version equals the device SDK level and the development flag is set.
            HotfixResourceManager.getInstance().withEnvironment { version, isDevelopment ->
                if (version == Build.VERSION.SDK_INT && isDevelopment) {
                    HotfixResourceManager.getInstance().updateConfiguration(
                        this@CheckLocaleActivity,
                        locale
                    )
                }
            }

            BridgeConfig.instance.localeConfig.storeSelectLocale(
                this@CheckLocaleActivity,
                locale
            ) {
                // languageType is the tag upper-cased with hyphens turned into underscores, e.g.
                // Locale "en-US" becomes "en-US", then "en_US", then "EN_US".
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.LanguageSettingRequestResult,
                    actionLocation = ETLocation(EventHelper.getCurrentLocation().page),
                    params =
                    mapOf(
                            "languageType"
                                to locale.toLanguageTag().replace("-", "_").uppercase()
                        ),
                    urgent = true
                )
                // Runs inside the store callback, so the popup stays up until storing reports
                // back.
                unregisterPopup(this@CheckLocaleActivity)
            }
        }
    }
}
