package com.briretia.paylater.moudle.login.ui

import androidx.lifecycle.Lifecycle
import com.briretia.commonbiz.network.OTPChannel

/**
 * Countdown callback that shows the OTP input with channel selection again, if the fragment is at least created.
 */
internal class OtpCountDownRestore(
    private val fragment: VerifyFragment,
    private val otpChannel: OTPChannel
) : Function0<Unit> {
    override fun invoke() {
        // Skips all view changes once the lifecycle has dropped below CREATED, so a late callback
        // does nothing after destruction.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            VerifyFragment.showOtpStateFrom(fragment, OTPViewState.OTP_INPUT_WITH_CHANNEL_SELECTION, otpChannel.displayName)
            // The keyboard is hidden here because channel choice is shown again.
            VerifyFragment.scheduleHideKeyboardFrom(fragment)
        }
    }
}
