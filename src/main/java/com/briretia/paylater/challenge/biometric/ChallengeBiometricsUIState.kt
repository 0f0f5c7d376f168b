/*
 * Screen state for an optional error message, hidden by default.
 */
package com.briretia.paylater.challenge.biometric

import com.briretia.commonbiz.mvi.base.MviState

data class ChallengeBiometricsUIState(
    val showErrorTextView: Boolean = false,
    val errorText: String? = null
) : MviState
