/*
 * Shared login-flow actions for activities: reacting to blocked account statuses with dialogs,
 * routing after a successful login, and wiping local session state on logout. handleBlockedStatus
 * maps a status string to a popup and reports completion through onFinish. navigateAfterLogin runs
 * post-login reporting, then replaces the task with either the biometric setup screen or the main
 * screen. logoutAndClearCache clears repositories, cookies, preferences and key-value stores. The
 * class keeps no state of its own and acts only through the injected services and singletons.
 */
package com.briretia.paylater.moudle.login_new

import com.alibaba.android.arouter.launcher.ARouter

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.env.AtomeEnvironment
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.resString
import com.briretia.core.view.ConfirmPopup
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.helper.popup.AuthorizationPopupLoginStore
import com.briretia.paylater.jolibox.JoliBoxSdk
import com.briretia.paylater.moudle.credit.data.PersonalInfoRepository
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.service.message.AppInstanceIdReporter
import com.briretia.paylater.service.message.PushMessageForwarder
import com.briretia.paylater.service.message.data.PushMessageRepo
import com.blankj.utilcode.util.Utils
import session.AnalyticsSession
import security.biometric.BiometricService
import app.network2.ApiFactory
import app.network2.CookieCache
import android.preference.PreferenceManager
import app.storage3.MmkvManager
import timber.log.Timber
import java.util.Optional

/**
 * All collaborators arrive through the constructor; joliboxService is an Optional that may be
 * empty and is used only at logout.
 */
class LoginHandler(
    private val firebaseToken: PushMessageForwarder,
    private val appInstanceIdReporter: AppInstanceIdReporter,
    private val appsFlyer: AttributionManager,
    private val deviceInfoService: DeviceInfoService,
    private val personalInfoRepo: PersonalInfoRepository,
    private val userRepo: UserRepo,
    private val pushMessageRepo: PushMessageRepo,
    private val apiFactory: ApiFactory,
    private val iBiometricService: BiometricService,
    private val globalConfigUtil: GlobalConfigUtil,
    private val loginRepo: LoginRepo,
    private val moengageManager: AnalyticsSession,
    private val joliboxService: Optional<JoliBoxSdk>,
    private val authorizationPopupLoginStore: AuthorizationPopupLoginStore
) {
    /**
     * Wraps the SDK's distroy call so it can be passed as a method reference to Optional.ifPresent
     * in logoutAndClearCache.
     */
    private fun closeJoliboxItem(jolibox: JoliBoxSdk) {
        jolibox.distroy()
    }

    /**
     * Picks a dialog by status and calls onFinish once the user leaves it: on dismiss for
     * BANNED_USER and INACTIVE_USER, on confirm elsewhere. When a branch shows no dialog, onFinish
     * is not called, so callers cannot rely on it always firing.
     */
    fun handleBlockedStatus(activity: Activity, status: String?, message: String?, onFinish: () -> Unit) {
        when (status) {
            "BANNED_USER" -> {
                // A null message still shows this popup, with empty content and no close button.
                ConfirmPopup.Builder(activity)
                    .setTitle(activity.getString(R.string.general_user_banded_dialog_title))
                    .setContent(message ?: "")
                    .setConfirmText(R.string.got_it.resString())
                    .setShowClose(false)
                    .setOnConfirm {}
                    .setOnDismiss {
                        // Completion is tied to dismissal rather than to confirm, whose handler is
                        // empty.
                        onFinish()
                    }
                    .showWithDefaults(activity)
            }

            "INACTIVE_USER" -> {
                // Behaves like the BANNED_USER branch, with only a different title.
                ConfirmPopup.Builder(activity)
                    .setTitle(activity.getString(R.string.deactivated_account))
                    .setContent(message ?: "")
                    .setConfirmText(R.string.got_it.resString())
                    .setShowClose(false)
                    .setOnConfirm {}
                    .setOnDismiss {
                        onFinish()
                    }
                    .showWithDefaults(activity)
            }

            "DEVICE_BLOCKED" -> {
                // No dialog is shown for a blocked device
            }

            "BIO_TIMESTAMP_NOT_MATCH" -> {
                // With a null message nothing is shown and onFinish is not called.
                message?.let {
                    showConfirmDialog(activity, it) {
                        onFinish()
                    }
                }
            }

            "IVS_ACCOUNT_BLOCK" -> {
                // Blank messages are skipped here as well as null ones, unlike the other
                // message-driven branches, which check only for null.
                if (!message.isNullOrBlank()) {
                    showConfirmDialog(activity, "", message) {
                        onFinish()
                    }
                }
            }

            "BIO_INCORRECT" -> {
                // The stored key pair is deleted before the popup appears, so it is gone even if
                // confirm is never pressed.
                iBiometricService.deleteKeyPair()
                // The popup cannot be cancelled or closed by an outside touch, which leaves
                // confirm as the only way out.
                ConfirmPopup.Builder(activity)
                    .setTitle(R.string.login_too_many_failed_attempts.resString())
                    .setContent(R.string.login_too_many_failed_attempts_context.resString())
                    .setShowClose(false)
                    .setGravity(Gravity.CENTER)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setConfirmText(R.string.login_use_another_methods.resString())
                    .setOnConfirm {
                        Timber.d("navigator /path/login")
                        // Opens the login route with no transition, carrying deepLink and
                        // EntrySourcePageName read from the current activity's intent.
                        ARouter
                            .getInstance()
                            .build("/path/login")
                            .withOptionsCompat(null)
                            .withTransition(0, 0)
                            .withString("deepLink", activity.intent?.getStringExtra("deepLink"))
                            .withString("EntrySourcePageName", activity.intent?.getStringExtra("EntrySourcePageName"))
                            .navigation()
                        onFinish()
                    }
                    .showWithDefaults(activity)
            }

            else -> {
                // Unknown or null statuses land here: the message is shown if it is non-null, and
                // otherwise nothing happens.
                message?.let {
                    showConfirmDialog(activity, "", it) {
                        onFinish()
                    }
                }
            }
        }
    }

    fun navigateAfterLogin(activity: Activity, isBioVerified: Boolean, isNewUser: Boolean, pageName: String?, deepLink: String?, entrySourcePageName: String?) {
        // These four calls run for every login, new or returning; only the register event below is
        // limited to new users.
        loginRepo.postAppEvent()
        firebaseToken.register()
        appInstanceIdReporter.reportInstanceId()
        authorizationPopupLoginStore.onLoginSuccess()
        //只有注册时才需要这个事件
        if (isNewUser) {
            // The event is sent with the application context, so it does not depend on the
            // activity's lifetime.
            appsFlyer.logEvent(Utils.getApp(), "Register_Success")
        }
        // Both conditions are required. For example, a device with biometrics available but
        // isBioVerified false goes to the main screen.
        if (iBiometricService.isBiometricAvailable(activity) && isBioVerified) {
            //引导设置生物识别
            Timber.d("navigator /path/biometrics_enable_activity")
            // Combining CLEAR_TASK with NEW_TASK replaces the whole task, so Back cannot return to
            // the login screens. EntrySourcePageName here comes from the activity's intent, while
            // the main-screen branch uses the entrySourcePageName parameter.
            ARouter
                .getInstance()
                .build("/path/biometrics_enable_activity")
                .withString("deepLink", deepLink?.let { it })
                .withString("EntrySourcePageName", activity.intent?.getStringExtra("EntrySourcePageName"))
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(activity)
            activity.finish()
        } else {
            Timber.d("navigator /path/main")
            ARouter
                .getInstance()
                .build("/path/main")
                .withString("deepLink", deepLink?.let { it })
                .withString("EntrySourcePageName", entrySourcePageName)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(activity)
            activity.finish()
            // The success toast appears only on the main-screen path, not when the user goes to
            // biometric setup.
            ToastUtils.showToastRes(R.string.login_success, ToastType.SUC)
        }
        activity.finish()
    }

    /**
     * Clears local session traces: repositories, both cookie stores, default shared preferences,
     * three named MMKV stores, the environment status and the optional SDK.
     */
    fun logoutAndClearCache() {
        personalInfoRepo.clear()
        userRepo.logout()
        pushMessageRepo.clearCache()
        appInstanceIdReporter.clear()
        apiFactory.clearCookies()
        CommonCache.getInstance().clearLoaded()
        // commit writes synchronously, so the preferences are already empty when this line
        // returns.
        PreferenceManager.getDefaultSharedPreferences(Utils.getApp()).edit().clear().commit()
        moengageManager.onLogout()
        CookieCache.getInstance().clearCookies()
        // Each named store is opened and wiped; any other MMKV stores are left untouched.
        MmkvManager.getInstance().openMmkv("name_js_bridge_store_logout_clear").clearAll()
        MmkvManager.getInstance().openMmkv("name_ivs_process").clearAll()
        MmkvManager.getInstance().openMmkv("name_kyc_process").clearAll()
        AtomeEnvironment.resetStatus()
        // Does nothing when the Optional is empty.
        joliboxService.ifPresent(::closeJoliboxItem)
    }
}
