package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.commonbiz.network.LoginWith2FAResponse
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.utils.LoadingDialogUtils
import databinding.FragmentVerifyBinding
import proto.ActionOuterClass
import proto.EventOuterClass
import router.Router
import timber.log.Timber

private class LoginWith2FAResponseHandler(
    private val binding: FragmentVerifyBinding,
    private val fragment: VerifyFragment
) {
    suspend operator fun invoke(response: LoginWith2FAResponse?) {
        LoadingDialogUtils.dismiss()
        binding.otpInput.setText("")
        // A different userId resets biometric state before the cache stores it. A null userId
        // leaves both the cache and biometric state unchanged.
        response?.userId?.let {
            if (PermissionCache.getInstance().userId != it) {
                fragment.iBiometricService.reset()
            }
            PermissionCache.getInstance().userId = it
        }
        Analytics.trackAction(
            action = ActionOuterClass.Action.OtpVerifyResult,
            data = mapOf("otpChannel" to fragment.viewModelOf.otpChannel?.type),
            event = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Success),
            immediately = true
        )
        // The response is stored before branching, so both the passcode path and the user-info
        // path see it.
        fragment.viewModelOf.setLoginResponse(response)
        // Only an explicit true opens passcode creation. A null response falls through to fetching
        // user info, and a null canEnableDeviceBio means biometrics are off.
        if (response?.needSetPasscode == true) {
            Timber.a.b("navigator /path/passcodeActivity")
            Router
                .getInstance()
                .build("/path/passcodeActivity")
                .withString(
                    "password_type",
                    "secure_password_create"
                )
                .withString(
                    "password_from",
                    "secure_password_create"
                )
                .withString("user_id", response.userId)
                .withString("phone_number", fragment.viewModelOf.phoneNumber)
                .withString("deepLink", fragment.activity?.intent?.getStringExtra("deepLink"))
                .withString("EntrySourcePageName", fragment.activity?.intent?.getStringExtra("EntrySourcePageName"))
                .navigation(fragment.activity, 0)
        } else {
            fragment.fetchUserInfoAndGlobalConfig(
                response?.isFirstLogin,
                canEnableBiometrics = response?.canEnableDeviceBio ?: false
            )
        }
    }
}
