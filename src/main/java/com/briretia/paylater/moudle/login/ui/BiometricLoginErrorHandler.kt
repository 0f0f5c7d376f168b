/*
 * Handles a failed biometric quick login inside LoginFragment. It dismisses the loading dialog,
 * logs a failed QuickLoginResult, then reacts in two passes: first on errorCode, then on the
 * server code inside an AtomeHttpException. The passes are not exclusive, so one failure can
 * trigger both.
 */
package com.briretia.paylater.moudle.login.ui

import android.view.View
import com.briretia.commonbiz.R
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.message2Dialog
import proto.ActionOuterClass
import proto.EventOuterClass

internal suspend fun LoginFragment.handleBiometricLoginError(
    exception: Throwable?,
    errorCode: String?,
    errorMessage: String?,
) {
    LoadingDialogUtils.dismissLoading()
    Analytics.logAction(
        ActionOuterClass.Action.QuickLoginResult,
        status = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Failure, message = errorMessage, code = errorCode)
    )
    // Only BIO_TIMESTAMP_NOT_MATCH returns early. Other codes fall through to the second pass, so
    // BIO_INCORRECT with message "x" and no exception hides the biometric option and still toasts
    // "x".
    if (null != errorCode) {
        when (errorCode) {
            "BIO_TIMESTAMP_NOT_MATCH" -> activity?.let { activity ->
                errorMessage?.let { message ->
                    message2Dialog(activity, title = message, onConfirm = {})
                    // The dialog replaces any further error handling
                    return
                }
            }

            "LOGIN_FAILED_BLOCK" -> activity?.let { activity ->
                errorMessage?.let { message ->
                    message2Dialog(activity, title = "", message = message, onConfirm = {})
                }
            }

            "BIO_INCORRECT" -> {
                // Resets the biometric service, hides the biometric option and focuses the text
                // input instead.
                biometricService.reset()
                binding.loginVerificationTypeBiometricLayout.visibility = View.GONE
                binding.loginInputText.requestFocus()
            }
        }
    }
    // Keys on the code in AtomeHttpException.meta, not on errorCode. Any other exception type, or
    // none, goes to the plain toast.
    if (null != exception && exception is AtomeHttpException) {
        when (exception.meta.code) {
            "LOGIN_FAILED_BLOCK" -> {
                if (null != errorMessage && !errorMessage.isNullOrBlank()) {
                    activity?.let {
                        // Confirming this dialog finishes the host activity, unlike the first-pass
                        // LOGIN_FAILED_BLOCK dialog.
                        message2Dialog(it, title = errorMessage, onConfirm = { it.finish() })
                    }
                }
            }

            "BANNED_USER" -> {
                // The BANNED_USER popup is non-cancelable with an empty confirm listener; a null
                // errorMessage gives an empty body.
                CommonPopup.Builder(requireContext())
                    .setTitle(getString(R.string.general_user_banded_dialog_title))
                    .setMessage(errorMessage ?: "")
                    .setConfirmText(ResourceUtils.getString(R.string.got_it))
                    .setCancelable(false)
                    .setOnConfirmListener {}
                    .show(requireContext())
            }
            else -> {
                // Unrecognised server codes fall back to a failure toast, skipped when
                // errorMessage is null.
                if (null != errorMessage) ToastUtils.showToast(errorMessage, ToastType.FAIL)
            }
        }
    } else {
        if (null != errorMessage) ToastUtils.showToast(errorMessage, ToastType.FAIL)
    }
}
