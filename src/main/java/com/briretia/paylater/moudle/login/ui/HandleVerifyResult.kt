package com.briretia.paylater.moudle.login.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.showCommonPopup
import com.google.gson.internal.LinkedTreeMap
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

/**
 * Failure path of OTP verification: hides loading, logs the failure, routes by error code, then
 * clears the entered code and reports the message.
 */
internal suspend fun HandleVerifyResult(
    fragment: VerifyFragment,
    inner: Throwable?,
    errorCode: String?,
    message: String?,
    meta: Any?
) {
    LoadingDialogUtils.hideLoading()
    VerifyFragment.showKeyboardLater(fragment)
    // meta is read only as a Gson LinkedTreeMap; any other type leaves userId and
    // usePaymentPassword null.
    val kaMap = meta as? LinkedTreeMap<*, *>
    val userId = kaMap?.get("userId") as? String
    val usePaymentPassword = kaMap?.get("usePaymentPassword") as? Boolean
    Analytics.trackAction(
        action = ActionOuterClass.Action.OtpVerifyResult,
        statusMessage = AnalyticsEvent(
            status = EventOuterClass.StatusMessage.Status.Failure,
            message = message,
            code = errorCode
        ),
        extra = mapOf(
            "otpChannel" to VerifyFragment.viewModelOf(fragment).currentOtpChannel()?.type
        ),
        shouldUpload = true
    )
    // The secure passcode step hands off to the passcode screen and finishes this activity, so the
    // OTP field is not cleared and no toast is shown.
    if (errorCode == "NEED_SECURE_PASSCODE_AUTH") {
        Timber.a.b("navigator /path/passcodeActivity")
        ARouter.getInstance().build("/path/passcodeActivity")
            .withString("password_type", "secure_password_verify")
            .withString("phone_number", VerifyFragment.viewModelOf(fragment).phoneNumber())
            .withBoolean("marketing_consent_data", VerifyFragment.viewModelOf(fragment).isMarketingConsent())
            .withBoolean("user_payment_passcode", usePaymentPassword == true)
            .withBoolean("able_switch_to_sms_otp", false)
            .withString("user_id", userId)
            .withString("deepLink", fragment.activity?.intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", fragment.activity?.intent?.getStringExtra("EntrySourcePageName"))
            .withBoolean("from_need_more_login_verify", true)
            .navigation(fragment.activity, 2)
        fragment.activity?.finish()
        return
    } else if (errorCode == "LOGIN_FAILED_BLOCK") {
        fragment.activity?.let {
            val blockMessage = message
            if (blockMessage != null) {
                showCommonPopup(it, "", blockMessage, onConfirm = LoginBlockedPopupCallback)
            }
        }
    }
    // Records the entered code length before it is cleared below; empty input reports "0".
    Analytics.trackAction(
        action = ActionOuterClass.Action.ATOME_APP_DEBUG,
        extra = mapOf(
            "type" to "smsOtp",
            "length" to (VerifyFragment.getBindingOf(fragment).otpInput.text?.length ?: 0).toString()
        )
    )
    VerifyFragment.getBindingOf(fragment).otpInput.setText("")
    // Only HTTP errors are checked for blocked or banned codes; BANNED_USER shows no toast.
    if (inner is AtomeHttpException) {
        val code = inner.meta.code
        if (code == "LOGIN_FAILED_BLOCK") {
            if (!message.isNullOrBlank()) {
                fragment.activity?.let {
                    showCommonPopup(it, message, onConfirm = LoginBlockedRetryAction(it))
                }
            }
        } else if (code != "BANNED_USER" && message != null) {
            ToastUtils.showToast(message, ToastType.FAIL)
        }
    } else if (message != null) {
        ToastUtils.showToast(message, ToastType.FAIL)
    }
}
