/*
 * Immutable email challenge screen state, defaulting to hidden countdown and resend views and zero
 * time.
 */
package com.briretia.paylater.challenge.email

import com.briretia.commonbiz.mvi.base.MviState

data class ChallengeEmailUIState(
    val isShowCountDownView: Boolean = false,
    val isShowResendView: Boolean = false,
    val countDownTime: Long = 0
) : MviState
