/*
 * Handles the edges of a login session: it shows a popup for a failed login based on the server's
 * error code, runs the bookkeeping after a successful login and routes to the next screen, and
 * wipes local user state on logout. The class keeps no state of its own and works only through the
 * injected repositories and services plus shared singletons. navigateAfterLogin belongs after
 * credentials are accepted, while logout clears the stores that login and later flows fill.
 */
package com.briretia.paylater.moudle.login_new

import android.app.Activity
import android.content.Intent
import biometric.IBiometricService
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.CacheManager
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterSharedPreferencesUtils
import com.briretia.commonbiz.service.AppsFlyerService
import com.briretia.commonbiz.user.UserRepo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import app.network2.ApiFactory
import com.briretia.core.network.NetworkCacheManager
import com.briretia.core.utils.DeviceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.showCommonPopup
import com.briretia.paylater.moudle.credit.data.PersonalInfoRepo
import com.briretia.paylater.moudle.login.data.LoginRepo
import com.briretia.paylater.service.message.FirebaseToken
import com.briretia.paylater.service.message.data.PushMessageRepo
import com.blankj.utilcode.util.Utils
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import prefs.PreferenceProvider
import router.RouterProvider
import storage.MmkvManager
import timber.log.Timber

class LoginManager(
    private val firebaseToken: FirebaseToken,
    private val appsFlyer: AppsFlyerService,
    private val deviceInfoService: DeviceInfoService,
    private val personalInfoRepo: PersonalInfoRepo,
    private val userRepo: UserRepo,
    private val pushMessageRepo: PushMessageRepo,
    private val apiFactory: ApiFactory,
    private val iBiometricService: IBiometricService,
    private val globalConfigUtil: GlobalConfigUtil,
    private val loginRepo: LoginRepo,
    private val flutterSharedPreferencesUtils: FlutterSharedPreferencesUtils
) {

    /**
     * A null code falls into the else branch. onFinish runs only from a popup callback, so when
     * message is null no popup appears and onFinish is never called; for IVS_ACCOUNT_BLOCK the
     * same happens when message is blank.
     */
    fun handleLoginFailed(activity: Activity, code: String?, message: String?, onFinish: () -> Unit = {}) {
        when (code) {
            "BIO_TIMESTAMP_NOT_MATCH" -> {
                message?.let {
                    showCommonPopup(activity, it) {
                        onFinish()
                    }
                }
            }
            "INACTIVE_USER" -> {
                // This popup always shows, using empty content when message is null, and onFinish
                // is wired to dismissal rather than to the empty confirm handler.
                CommonPopup.Builder(activity)
                    .setTitle(activity.getString(R.string.deactivated_account))
                    .setContent(message ?: "")
                    .setConfirmText(ViewUtils.getString(R.string.got_it))
                    .setShowCloseIcon(false)
                    .setOnConfirm {
                    }
                    .setOnDismiss {
                        onFinish()
                    }
                    .show(activity)
            }
            "IVS_ACCOUNT_BLOCK" -> {
                // Unlike the other branches, this one also skips blank text, so a message of
                // spaces shows nothing.
                if (!message.isNullOrBlank()) {
                    showCommonPopup(activity, "", message) {
                        onFinish()
                    }
                }
            }
            "BANNED_USER" -> {
                // Same layout as the INACTIVE_USER popup, differing only in its title string.
                CommonPopup.Builder(activity)
                    .setTitle(activity.getString(R.string.general_user_banded_dialog_title))
                    .setContent(message ?: "")
                    .setConfirmText(ViewUtils.getString(R.string.got_it))
                    .setShowCloseIcon(false)
                    .setOnConfirm {
                    }
                    .setOnDismiss {
                        onFinish()
                    }
                    .show(activity)
            }
            else -> {
                message?.let {
                    showCommonPopup(activity, "", it) {
                        onFinish()
                    }
                }
            }
        }
    }

    fun navigateAfterLogin(
        activity: Activity,
        allowBiometric: Boolean,
        isRegister: Boolean,
        eventSource: String?,
        deepLink: String?,
        entrySourcePageName: String?
    ) {
        // The repository is told about the login before the push token is bound and analytics are
        // sent.
        loginRepo.onLoginSuccess()
        firebaseToken.bindToken()
        // The registration event is logged only for new accounts, not for returning logins.
        if (isRegister) {
            appsFlyer.logEvent(Utils.getApp(), "Register_Success")
        }

        eventSource?.let {
            MoEAnalyticsHelper.k(Utils.getApp(), it)
        }
        MoEAnalyticsHelper.n(Utils.getApp(), "adid", DeviceUtils.getAdId())
        MoEAnalyticsHelper.n(Utils.getApp(), "uuid", DeviceUtils.getUuid())

        // Both checks must pass: with allowBiometric true on a device without biometrics, the user
        // still goes to the main screen.
        if (iBiometricService.isBiometricAvailable(activity) && allowBiometric) {
            Timber.d("navigator " + "/path/biometrics_enable_activity")
            // This route takes the entry source page from the activity's own intent extra rather
            // than the entrySourcePageName parameter. NEW_TASK with CLEAR_TASK empties the back
            // stack, so Back cannot return to the login screen.
            RouterProvider.getInstance().build("/path/biometrics_enable_activity").withString("deepLink", deepLink)
                .withString("EntrySourcePageName", activity.intent?.getStringExtra("EntrySourcePageName"))
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity)
            activity.finish()
        } else {
            Timber.d("navigator " + "/path/main")
            val postcard = RouterProvider.getInstance().build("/path/main")
            postcard.withString("deepLink", deepLink).withString("EntrySourcePageName", entrySourcePageName)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity)
            activity.finish()
            // The success toast appears only on the main-screen route.
            ToastUtils.showToast(R.string.login_success, ToastType.SUC)
        }

        activity.finish()
    }

    fun logout() {
        // Repositories and caches are cleared first, and the preference file and named key-value
        // stores follow.
        personalInfoRepo.clear()
        userRepo.clear()
        pushMessageRepo.clear()
        apiFactory.reset()
        CacheManager.getInstance().clear()
        // commit writes the cleared preferences synchronously, so they are empty before the method
        // returns.
        PreferenceProvider.getSharedPreferences(Utils.getApp()).edit().clear().commit()
        MoEHelper.getInstance(Utils.getApp()).c()
        NetworkCacheManager.getInstance().clear()
        // Each named key-value store is emptied in full, so every entry under these names is
        // removed and not only the user's own keys.
        val kv = MmkvManager.getInstance().getMmkv("name_js_bridge_store_logout_clear")
        kv.clearAll()

        MmkvManager.getInstance().getMmkv("name_ivs_process").clearAll()
        MmkvManager.getInstance().getMmkv("name_kyc_process").clearAll()
    }

}
