/*
 * Handles a successful login-type lookup. It dismisses loading, logs success, stores the returned
 * OTP channels, then navigates to OTP or passcode verification by defaultType.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.cache.PermissionCache
import com.briretia.commonbiz.network.LoginTypeResponse
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.paylater.utils.OtpChannelUtils
import proto.ActionOuterClass
import proto.EventOuterClass

internal suspend fun LoginFragment.handleLoginTypeResponse(data: LoginTypeResponse?) {
    // 关闭loading弹窗
    LoadingDialogUtils.dismissLoading()
    Analytics.logAction(
        ActionOuterClass.Action.NextClickResult,
        status = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Success)
    )
    // otp 通道
    OtpChannelUtils.saveOtpChannels(globalConfigUtil, data?.otpChannels)
    // Any other defaultType, or null data, navigates nowhere. usePaymentPassword counts only when
    // exactly true.
    when (data?.defaultType) {
        "SMS_OTP" -> {
            callNavigateToOtpVerify(data?.usePaymentPassword == true)
        }
        "SECURE_PASSCODE" -> {
            // Passes the cached phone number, or an empty string when none is cached.
            callNavigateToPasscode(data?.usePaymentPassword == true, PermissionCache.getInstance().getPhoneNumber() ?: "")
        }
    }
}
