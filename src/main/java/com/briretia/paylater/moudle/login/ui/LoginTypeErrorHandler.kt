/*
 * Handles a failed login-type lookup in LoginFragment. It dismisses the loading dialog, logs a
 * failed NextClickResult, then chooses exactly one reaction from errorCode alone. A null or
 * unknown errorCode becomes a failure toast.
 */
package com.briretia.paylater.moudle.login.ui

import androidx.core.os.bundleOf
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.handleCaptchaChallenge
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.view.CommonPopup
import com.briretia.core.view.message2Dialog
import com.google.gson.internal.LinkedTreeMap
import proto.ActionOuterClass
import proto.EventOuterClass

internal suspend fun LoginFragment.handleLoginTypeError(
    errorCode: String?,
    errorMessage: String?,
    data: Any?,
) {
    LoadingDialogUtils.dismissLoading()
    Analytics.logAction(
        ActionOuterClass.Action.NextClickResult,
        status = AnalyticsEvent(EventOuterClass.StatusMessage.Status.Failure, message = errorMessage, code = errorCode)
    )
    if (null != errorCode) {
        when (errorCode) {
            "NEED_CAPTCHA" -> {
                // Reads captchaType from data when data is a Gson LinkedTreeMap, the shape Gson
                // gives untyped JSON objects. It passes that value, or null when it is absent or
                // not a String, into the captcha challenge for /path/login.
                handleCaptchaChallenge("/path/login", bundleOf("challenge_captcha_type" to ((data as? LinkedTreeMap<*, *>)?.get("captchaType") as? String)))
            }

            "INACTIVE_USER" -> {
                // Deactivated and banned accounts get the same non-cancelable popup and differ
                // only in title.
                CommonPopup.Builder(requireContext())
                    .setTitle(getString(R.string.deactivated_account))
                    .setMessage(errorMessage ?: "")
                    .setConfirmText(ResourceUtils.getString(R.string.got_it))
                    .setCancelable(false)
                    .setOnConfirmListener {}
                    .show(requireContext())
            }

            "BANNED_USER" -> {
                CommonPopup.Builder(requireContext())
                    .setTitle(getString(R.string.general_user_banded_dialog_title))
                    .setMessage(errorMessage ?: "")
                    .setConfirmText(ResourceUtils.getString(R.string.got_it))
                    .setCancelable(false)
                    .setOnConfirmListener {}
                    .show(requireContext())
            }

            "LOGIN_FAILED_BLOCK" -> {
                // Shows a titleless dialog only for a non-blank message; otherwise nothing is
                // shown, not even a toast.
                if (!errorMessage.isNullOrBlank()) activity?.let { activity -> message2Dialog(activity, title = "", message = errorMessage) }
            }

            else -> ToastUtils.showToast(errorMessage, ToastType.FAIL)
        }
    } else {
        // errorMessage is passed to the toast unchecked, null included.
        ToastUtils.showToast(errorMessage, ToastType.FAIL)
    }
}
