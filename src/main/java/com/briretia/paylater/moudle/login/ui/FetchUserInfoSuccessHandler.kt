/*
 * Completes login once user info has loaded, with one handler for the login fragment and one for
 * the OTP screen. Both close the loading dialog, update the Firebase token, log a registration
 * event on first login, report analytics and device info, then navigate on and finish the current
 * activity. The OTP handler also resets its view model and may open biometrics setup instead of
 * the main screen.
 */
package com.briretia.paylater.moudle.login.ui

import android.app.Activity
import android.content.Intent
import com.briretia.commonbiz.R
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.analytics.Analytics
import com.briretia.core.utils.DeviceIds
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.utils.LoginAnalytics
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.n_2
import com.moe.pushlibrary.MoEHelper
import router.Router
import timber.log.Timber

private class FetchUserInfoSuccessHandler(
    private val fragment: LoginFragment,
    private val isFirstLogin: String?,
) : suspend (UserInfo?) -> Unit {
    override suspend fun invoke(info: UserInfo?) {
        LoadingDialogUtils.dismiss()
        fragment.firebaseToken.updateToken()
        // Only the exact string "True" counts as a first login; null or "true" skip the
        // registration event.
        if (isFirstLogin == "True") {
            fragment.appsFlyer.trackEvent(Utils.getApp(), "Register_Success")
        }

        LoginAnalytics.trackLogin(
            loginResult = true,
            isFirstLogin = isFirstLogin,
            userId = info?.userId,
        )

        // The user id reaches MoEngage only when both info and its id are non-null.
        info?.userId?.let {
            MoEHelper.getInstance(Utils.getApp()).d(it)
        }

        MoEHelper.getInstance(Utils.getApp()).e("adid", DeviceIds.getAdid())
        MoEHelper.getInstance(Utils.getApp()).e("uuid", DeviceIds.getUuid())
        // First logins sync under the first-login source, all others under the regular login
        // source.
        fragment.deviceInfoService.syncDeviceInfo(if (isFirstLogin == "True") DeviceInfoService.firstLoginSource() else DeviceInfoService.loginSource())
        Timber.d("navigator /path/main")
        // Forwards the current intent's deepLink and EntrySourcePageName extras, which are null
        // when the activity or extra is missing.
        Router.getInstance().build("/path/main")
            .withString("deepLink", fragment.activity?.intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", fragment.activity?.intent?.getStringExtra("EntrySourcePageName"))
            .navigation(fragment.activity)
        // Finishing after navigation removes the login activity; a detached fragment has no
        // activity, so nothing is finished.
        fragment.activity?.finish()
        ToastUtils.show(R.string.login_success, ToastType.SUC)
    }
}

/**
 * VerifyFragment's handler (the OTP screen). Runs once user info loads. It closes the loading
 * dialog, reports the login, then opens either biometrics setup or the main screen.
 */
private class VerifyFetchUserInfoSuccessHandler(
    private val fragment: VerifyFragment,
    private val isFirstLogin: String?,
    private val canEnableBiometrics: Boolean
) {
    suspend operator fun invoke(info: UserInfo?) {
        LoadingDialogUtils.dismiss()
        fragment.viewModelOf.reset()
        fragment.firebaseToken.refresh()
        val firstLogin = isFirstLogin
        if (firstLogin == "True") {
            fragment.appsFlyer.trackEvent(Utils.getApp(), "Register_Success")
        }
        Analytics.setUser(n_2.i(fragment.viewModelOf.phoneNumber))
        fragment.trackUserInfoFrom(info)
        // First logins report as Associate_User, all others as Login.
        fragment.deviceInfoService.reportDeviceInfo(if (isFirstLogin == "True") {
            DeviceInfoService.Associate_User
        } else {
            DeviceInfoService.Login
        })
        // Status is the lowercased flag, so "True" becomes "true", and a null flag becomes the
        // string "null" because toString runs on the nullable result.
        LoginAnalytics.track(
            true,
            status = isFirstLogin?.lowercase().toString(),
            userId = info?.userId
        )
        // With no attached activity, nothing below runs: no navigation, no result and no toast.
        fragment.activity?.apply {
            // Biometrics setup opens only when the device supports it and the caller allowed
            // enabling it.
            if (fragment.iBiometricService.isBiometricsAvailable(this) && canEnableBiometrics) {
                Router.getInstance().build("/path/biometrics_enable_activity")
                    .withString(
                        "deepLink",
                        intent?.getStringExtra("deepLink")
                    )
                    .withString("EntrySourcePageName", intent?.getStringExtra("EntrySourcePageName"))
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(fragment.activity, 0)
                // Both paths set RESULT_FIRST_USER before finishing, so the caller sees the same
                // result either way.
                fragment.activity?.setResult(Activity.RESULT_FIRST_USER)
                fragment.activity?.finish()
            } else {

                Timber.a.b("navigator /path/main")
                Router
                    .getInstance()
                    .build("/path/main")
                    .withString(
                        "deepLink",
                       fragment.activity?.intent?.getStringExtra("deepLink")
                    )
                    .withString("EntrySourcePageName", fragment.activity?.intent?.getStringExtra("EntrySourcePageName"))
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(fragment.activity, 0)
                fragment.activity?.setResult(Activity.RESULT_FIRST_USER)
                fragment.activity?.finish()
                // Only this path shows the success toast; the biometrics path finishes without
                // one.
                ToastUtils.show(R.string.login_success, ToastType.SUC)
            }
        }
    }
}
