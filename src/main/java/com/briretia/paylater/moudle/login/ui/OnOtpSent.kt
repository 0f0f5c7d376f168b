/*
 * Closes the loading dialog once an OTP is sent, then starts the resend countdown for that
 * channel.
 */
package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.network.OTPChannel
import com.briretia.core.utils.LoadingDialogUtils

internal suspend fun OnOtpSent(fragment: VerifyFragment, otpChannel: OTPChannel) {
    LoadingDialogUtils.dismissLoading(fragment.activity)
    VerifyFragment.startCountDownFrom(fragment, otpChannel)
}
