/*
 * Closes the loading dialog, then hands the failed OTP send, with its channel and meta, to the
 * fragment's shared error handling.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.network.OTPChannel
import com.briretia.core.utils.LoadingDialogUtils

internal suspend fun OnOtpSendError(
    fragment: VerifyFragment,
    otpChannel: OTPChannel,
    inner: Throwable?,
    outer: String?,
    message: String?,
    meta: Any?
) {
    LoadingDialogUtils.dismissLoading(fragment.activity)
    VerifyFragment.handleOtpErrorFor(fragment, inner, message, otpChannel, meta)
}
