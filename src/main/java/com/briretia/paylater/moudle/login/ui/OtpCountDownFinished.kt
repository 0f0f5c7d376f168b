package com.briretia.paylater.moudle.login.ui

import com.briretia.commonbiz.network.OTPChannel

/**
 * Countdown callback that shows the OTP input without channel selection and brings up the keyboard.
 */
internal class OtpCountDownFinished(
    private val fragment: VerifyFragment,
    private val otpChannel: OTPChannel
) : Function0<Unit> {
    /**
     * When the countdown ends, channel selection stays hidden and the keyboard is shown to enter
     * this channel's code.
     */
    override fun invoke() {
        VerifyFragment.showOtpStateFrom(fragment, OTPViewState.OTP_INPUT_WITHOUT_CHANNEL_SELECTION, otpChannel.displayName)
        VerifyFragment.showKeyboardLater(fragment)
    }
}
