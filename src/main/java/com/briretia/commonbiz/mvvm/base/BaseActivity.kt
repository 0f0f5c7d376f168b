/*
 * Base screen that sets up locale, theme and font scaling, EventBus registration, maintenance
 * notices, page analytics and the shared toolbar for its subclasses. attachBaseContext wraps the
 * incoming context in a locale and theme wrapper, optionally inside ViewPump, and registers a
 * dynamic-resource listener that onDestroy removes again. getResources pins the font scale to 1.0,
 * so text does not follow the system font-size setting. onResume starts a timer, draws a new
 * page-show id and reports a page event; onPause reports the time since resume as the leave-page
 * duration. Subclasses opt into analytics by overriding createPageInfo, and they can disable the
 * maintenance popup or change the toolbar clicks.
 */
package com.briretia.commonbiz.mvvm.base

import org.greenrobot.eventbus.EventBus

import dagger.hilt.android.EntryPointAccessors

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import com.briretia.commonbiz.cache.AppCache
import com.briretia.commonbiz.network.MaintenanceMsg
import com.briretia.core.R
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.ILocaleConfig
import config.ConfigAppComponent
import settings.MobileServiceEntryPoint
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.JsonUtils
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.CustomizedToolbar
import com.briretia.dynamic_resource.DynamicResourceManager
import com.briretia.paylater.moudle.kyc.KYCFlowManager
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.util.UUID
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set in onResume and reset to 0 in onPause; the leave-page duration is measured from it.
     */
    private var resumeTimeMillis = 0L
    /**
     * Fixed for this activity instance; buildPageInfo uses it only when the page's own extras
     * carry no pageSessionId.
     */
    val pageSessionId = UUID.randomUUID().toString()
    /**
     * Replaced on every onResume, so each showing of the page gets its own id while pageSessionId
     * stays the same.
     */
    private var pageShowId = UUID.randomUUID().toString()
    /**
     * Hilt entry points are looked up from the application context on first use rather than at
     * construction.
     */
    private val mobileServiceEntryPoint by lazy {
        EntryPointAccessors.fromApplication(applicationContext, MobileServiceEntryPoint::class.java)
    }
    private val remoteConfigEntryPoint by lazy {
        EntryPointAccessors.fromApplication(applicationContext, ConfigAppComponent::class.java)
    }

    /**
     * Added to the process-wide manager in attachBaseContext and removed in onDestroy.
     */
    private lateinit var resourceListener: (Int, Boolean) -> Unit

    private fun consumeKycFlowState(savedInstanceState: Bundle?) {
        // Recreate the KYC flow manager when its saved state still has to be consumed
        savedInstanceState?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            ?.getBundle("KYC_FLOW_STATE_PROVIDER")?.let {
                // A missing key reads as false, so only an explicitly set flag triggers the
                // recreation.
                if (it.getBoolean("NEED_CONSUME_KYC_FLOW_MANAGER")) {
                    KYCFlowManager(this) // try to consume state
                }
            }
    }

    /**
     * The locale and theme wrappers must be built from newBase before super.attachBaseContext,
     * because the activity's resources come from the context handed to super.
     */
    override fun attachBaseContext(newBase: Context) {
        val locale =
            AppBridge.instance.localeConfig.getCurrentLocale(newBase)
        val configurationContext = ILocaleConfig.createLocaleContext(
            newBase,
            locale, AppBridge.instance.localeConfig.isCustomLocaleEnabled()
        )
        // Its applyOverrideConfiguration replaces any override with the locale context's
        // configuration, so the chosen locale survives later configuration overrides.
        val configContextWrapper = ConfigContextWrapper(
            configurationContext,
            R.style.Theme_AppCompat
        )
        // When ViewPump is enabled it becomes the outermost wrapper and sees the locale and theme
        // context inside it.
        if (AppCache.getInstance().isViewPumpEnabled()) {
            super.attachBaseContext(ViewPumpContextWrapper.wrap(configContextWrapper))
        } else {
            super.attachBaseContext(configContextWrapper)
        }

        // Assigned after super.attachBaseContext, so baseContext is already set when the listener
        // runs. Resources are reapplied only when the api level equals this device's SDK_INT and
        // the flag is true; for example (SDK_INT, false) is ignored.
        resourceListener = { apiLevel, isVMSafeMode ->
            if (apiLevel == Build.VERSION.SDK_INT && isVMSafeMode) {
                DynamicResourceManager.instance().applyResources(baseContext)
            }
        }
        // The field keeps this exact lambda reference, which removeResourceListener needs in order
        // to find and remove it.
        DynamicResourceManager.instance().addResourceListener(resourceListener)
    }

    /**
     * Each call checks the font scale and, if it differs from 1.0, forces it back and pushes the
     * change through updateConfiguration; a system scale of 1.3 is therefore rendered as 1.0.
     * Exceptions are printed and the resources are returned anyway.
     */
    override fun getResources(): Resources {
        return super.getResources().apply {
            try {
                if (configuration.fontScale != 1.0f) {
                    configuration.fontScale = 1.0f
                    updateConfiguration(configuration, displayMetrics)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            if (!newConfig.fontScale.equals(1)) {
                // The value is unused; reading it runs getResources for its side effect of
                // resetting the font scale before super handles the change.
                resources
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Runs after each setContentView, so a toolbar in the new layout receives the default back
        // and action handlers.
        initToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Registration is tried for every subclass; EventBus throws when a class declares no
            // subscriber methods, and that case falls into the empty catch.
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            // registration failures are ignored
        }
        consumeKycFlowState(savedInstanceState)

        if (isMaintenanceCheckEnabled()) {
            // Observing with this activity as owner ties the subscription to its lifecycle, so
            // notices are delivered only while the screen is active.
            remoteConfigEntryPoint.hostConfig().maintenanceNotice().observe(this) {
                it.message.let { jsonStr ->
                    try {
                        val msg = JsonUtils.fromJson(jsonStr, MaintenanceMsg::class.java)
                        // All three fields must be non-blank; a notice missing any of them shows
                        // nothing.
                        if (msg.actionName.isNullOrBlank() || msg.content.isNullOrBlank() || msg.title.isNullOrBlank()) {
                            return@observe
                        }
                        // The popup cannot be closed, dismissed or cancelled by touching outside
                        // it, so its confirm button, which exits the app, is the only way out.
                        CommonPopup.Builder(this)
                            .setTitle(msg.title)
                            .setContent(msg.content)
                            .setConfirmText(msg.actionName)
                            .setShowCloseIcon(false)
                            .setDismissible(false)
                            .setCancelableOnTouchOutside(false)
                            .setOnConfirm {
                                com.blankj.utilcode.util.AppUtils.exitApp()
                            }
                            .show(this)
                    } catch (e: Throwable) {
                        // JSON parse failures and popup errors are logged instead of escaping the
                        // observer.
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Subclasses return false to skip the maintenance subscription; the value is read only in
     * onCreate.
     */
    open fun isMaintenanceCheckEnabled() = true

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instance that attachBaseContext added.
        DynamicResourceManager.instance().removeResourceListener(resourceListener)
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            // unregistration failures are ignored
        }
    }

    override fun onPause() {
        super.onPause()
        // The duration is the current time minus the resume time; for example, resuming at 10000
        // ms and pausing at 12500 ms sends "2500".
        buildPageInfo()?.let { page ->
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.LeavePage,
                page,
                params = mapOf("duration" to (System.currentTimeMillis() - resumeTimeMillis).toString())
            )
        }
        // Cleared until the next onResume sets it again.
        resumeTimeMillis = 0
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        // A new show id is drawn before the page info is built, so this page event and the
        // matching leave-page event share one pageShowId.
        pageShowId = UUID.randomUUID().toString()
        // The page event uses PageNull as its source context and this page as its target.
        buildPageInfo()?.let { page ->
            AnalyticsTracker.trackEvent(
                ActionOuterClass.Action.PageEvent,
                AnalyticsContext(pageName = Page.PageName.PageNull),
                page
            )
            val event = Bundle()
            // Also logs a screen-view event through the settings entry point, carrying the page
            // name and this activity's runtime class name under keys supplied by that entry point.
            event.putString(mobileServiceEntryPoint.settings.getScreenNameKey(), page.pageName.name)
            event.putString(mobileServiceEntryPoint.settings.getScreenClassKey(), javaClass.simpleName)
            mobileServiceEntryPoint.settings.logEvent(mobileServiceEntryPoint.settings.getScreenViewEventName(), event)
        }
    }

    /**
     * Returning null, the default, turns off all page analytics for the screen: the leave-page
     * event, the page event and the screen-view log.
     */
    open fun createPageInfo(): AnalyticsContext? {
        return null
    }

    /**
     * Copies the subclass's extras, adds pageSessionId only if it is absent, and overwrites
     * pageShowId; for example, {pageSessionId=a, pageShowId=x} becomes {pageSessionId=a,
     * pageShowId=<current show id>}.
     */
    fun buildPageInfo(): AnalyticsContext? {
        return createPageInfo()?.let {
            val extra = mutableMapOf<String, String>().apply {
                it.extra?.let(this::putAll)
                if (this["pageSessionId"] == null) {
                    this["pageSessionId"] = pageSessionId
                }
                this["pageShowId"] = pageShowId
            }
            AnalyticsContext(it.pageName, extra.toMap())
        }
    }

    /**
     * This screen's page as an event location, with the page ids of buildPageInfo; null when the
     * screen reports no page.
     */
    fun eventPageImpl(): ETLocation? = buildPageInfo()?.let { ETLocation(it.pageName, it.extra) }

    protected fun initToolbar(
        backClick: () -> Unit = { onToolbarBack() },
        actionButtonClick: () -> Unit = { onToolbarAction() }
    ) {
        // Does nothing when the current layout has no toolbar_container view.
        findViewById<CustomizedToolbar>(R.id.toolbar_container)?.apply {
            setBackClickListener(backClick)
            setActionButtonClickListener(actionButtonClick)
        }
    }

    protected open fun onToolbarBack() {
        onBackPressed()
    }

    protected open fun onToolbarAction() = Unit

    class ConfigContextWrapper(private val configurationContext: Context, themeId: Int) :
        ContextThemeWrapper(configurationContext, themeId) {

        /**
         * A non-null override is overwritten in place with the locale context's configuration
         * before it is applied; a null override is passed through unchanged.
         */
        override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
            overrideConfiguration?.setTo(configurationContext.getResources().getConfiguration())
            super.applyOverrideConfiguration(overrideConfiguration);
        }
    }

    /**
     * Has no effect unless AppConfig enables secure screens; in that case it adds or clears
     * FLAG_SECURE on this window.
     */
    fun setSecureEnabled(enabled: Boolean) {
        if (!AppConfig.isSecureScreenEnabled()) {
            return
        }
        if (enabled) {
            // Enable the FLAG_SECURE flag to prevent screenshots
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // Disable the FLAG_SECURE flag to allow screenshots
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
