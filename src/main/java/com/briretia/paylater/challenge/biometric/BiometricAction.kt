/*
 * Sole intent for the biometric view model; its values pass unchanged to verification.
 */
package com.briretia.paylater.challenge.biometric

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class BiometricAction : MviIntent {
    data class VerifyBiometric(
        val token: String,
        val signature: String,
        val timestamp: Long,
    ) : BiometricAction()
}
