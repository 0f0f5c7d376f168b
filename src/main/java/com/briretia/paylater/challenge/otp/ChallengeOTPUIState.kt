/*
 * MVI screen state for the OTP challenge; only otpViewState has no default, so every caller must
 * supply it.
 */
package com.briretia.paylater.challenge.otp

import com.briretia.commonbiz.mvi.base.MviState

data class ChallengeOTPUIState(
    val countDownTime: Long = 0,
    val otpViewState: OtpViewState,
    val showLayoutDivider: Boolean = false,
    val showAlternativeButton: Boolean = false
) : MviState
