/*
 * Handles the result of a two-factor login from the verify screen. It closes the loading dialog,
 * clears the typed code, stores the returned user id, records an OTP success event and passes the
 * response to the fragment's view model. It then either routes to the passcode-creation screen or
 * asks the fragment to load user info and global config.
 */
package com.briretia.paylater.moudle.login.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.commonbiz.network.LoginWith2FAResponse
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.LoadingDialogUtils
import databinding.FragmentVerifyBinding
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

internal class LoginWith2FAResponseHandler(
    private val binding: FragmentVerifyBinding,
    private val fragment: VerifyFragment
) {
    suspend operator fun invoke(response: LoginWith2FAResponse?) {
        LoadingDialogUtils.dismiss()
        binding.verifyCodeInputLayout.setText("")
        response?.userId?.let {
            // The biometric key pair is deleted only when the incoming id differs from the cached
            // one; a null id leaves both untouched.
            if (PermissionCache.getInstance().userId != it) {
                fragment.iBiometricService.deleteKeyPair()
            }
            PermissionCache.getInstance().userId = it
        }
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.OtpVerifyResult,
            params = mapOf("otpChannel" to VerifyFragment.viewModelOf(fragment).getOtpChannel()?.type),
            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
            urgent = true
        )
        // A null response is still passed to the view model.
        VerifyFragment.viewModelOf(fragment).setLoginResponse(response)
        // A null or false needSetPasscode, or a null response, takes the else branch.
        if (response?.needSetPasscode == true) {
            Timber.d("navigator /path/passcodeActivity")
            ARouter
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
                .withString("phone_number", VerifyFragment.viewModelOf(fragment).phoneNumber)
                .withString("deepLink", fragment.activity?.intent?.getStringExtra("deepLink"))
                .withString("EntrySourcePageName", fragment.activity?.intent?.getStringExtra("EntrySourcePageName"))
                .navigation(fragment.activity, 0)
        } else {
            // A missing canEnableDeviceBio flag counts as false.
            fragment.fetchUserInfoAndGlobalConfig(
                response?.isFirstLogin,
                enableBiometrics = response?.canEnableDeviceBio ?: false
            )
        }
    }
}
