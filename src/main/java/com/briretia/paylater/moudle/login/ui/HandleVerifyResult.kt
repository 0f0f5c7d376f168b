/*
 * Handles a failed OTP verification by hiding the loader, restoring the keyboard and logging a
 * failure event tagged with the error code and OTP channel. A secure-passcode error hands off to
 * the passcode screen and stops there. Any other error records the typed length, clears the input
 * and then shows a dialog or a toast depending on the error code. `meta` is read as a JSON-style
 * map for the user id and payment-password flag.
 */
package com.briretia.paylater.moudle.login.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.showConfirmDialog
import com.google.gson.internal.LinkedTreeMap
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

internal suspend fun HandleVerifyResult(
    fragment: VerifyFragment,
    inner: Throwable?,
    errorCode: String?,
    message: String?,
    meta: Any?
) {
    LoadingDialogUtils.hideLoading()
    VerifyFragment.showKeyboardLater(fragment)
    // Any meta that is not a `LinkedTreeMap` leaves both values null, and a null
    // `usePaymentPassword` is sent as false below.
    val kaMap = meta as? LinkedTreeMap<*, *>
    val userId = kaMap?.get("userId") as? String
    val usePaymentPassword = kaMap?.get("usePaymentPassword") as? Boolean
    AnalyticsTracker.trackEvent(
        action = ActionOuterClass.Action.OtpVerifyResult,
        status = ETStatusMessage(
            status = EventOuterClass.StatusMessage.Status.Failure,
            message = message,
            stateCode = errorCode
        ),
        params = mapOf(
            "otpChannel" to VerifyFragment.viewModelOf(fragment).getOtpChannel()?.type
        ),
        urgent = true
    )
    if (errorCode == "NEED_SECURE_PASSCODE_AUTH") {
        Timber.d("navigator /path/passcodeActivity")
        ARouter.getInstance().build("/path/passcodeActivity")
            .withString("password_type", "secure_password_verify")
            .withString("phone_number", VerifyFragment.viewModelOf(fragment).phoneNumber)
            .withBoolean("marketing_consent_data", VerifyFragment.viewModelOf(fragment).getVerified())
            .withBoolean("user_payment_passcode", usePaymentPassword == true)
            .withBoolean("able_switch_to_sms_otp", false)
            .withString("user_id", userId)
            .withString("deepLink", fragment.activity?.intent?.getStringExtra("deepLink"))
            .withString("EntrySourcePageName", fragment.activity?.intent?.getStringExtra("EntrySourcePageName"))
            .withBoolean("from_need_more_login_verify", true)
            .navigation(fragment.activity, 2)
        // Finishes the host activity and returns, so none of the tracking, input clearing or
        // messages below run on this path.
        fragment.activity?.finish()
        return
    } else if (errorCode == "LOGIN_FAILED_BLOCK") {
        fragment.activity?.let {
            val blockMessage = message
            // True when the HTTP block below will show this message. For example, an
            // `AtomeHttpException` with code LOGIN_FAILED_BLOCK and message "blocked" skips this
            // dialog so it does not appear twice.
            val shownBelow = inner is AtomeHttpException && inner.meta.code == "LOGIN_FAILED_BLOCK" && !message.isNullOrBlank()
            if (blockMessage != null && !shownBelow) {
                showConfirmDialog(it, blockMessage, title = "", onConfirm = NoOpAction)
            }
        }
    }
    // Must run before the input is cleared on the next line, or the recorded length would always
    // be 0.
    AnalyticsTracker.trackEvent(
        action = ActionOuterClass.Action.ATOME_APP_DEBUG,
        params = mapOf(
            "type" to "smsOtp",
            "length" to (VerifyFragment.getBindingOf(fragment).verifyCodeInputLayout.text?.length ?: 0).toString()
        )
    )
    VerifyFragment.getBindingOf(fragment).verifyCodeInputLayout.setText("")
    if (inner is AtomeHttpException) {
        val code = inner.meta.code
        if (code == "LOGIN_FAILED_BLOCK") {
            if (!message.isNullOrBlank()) {
                fragment.activity?.let {
                    showConfirmDialog(it, message, onConfirm = FinishActivityAction(it))
                }
            }
        } else if (code != "BANNED_USER" && message != null) {
            ToastUtils.showToast(message, ToastType.FAIL)
        }
    } else if (message != null) {
        ToastUtils.showToast(message, ToastType.FAIL)
    }
}
