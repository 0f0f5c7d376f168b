/*
 * One-off outcomes the view model emits once a biometric verification request finishes.
 */
package com.briretia.paylater.challenge.biometric

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed class BiometricVerifyResult : MviSideEffect {

    data class BiometricVerifySuccess(val token: String?, val userId: String?) : BiometricVerifyResult()

    /**
     * Code, message and extra are copied from the error callback; extra defaults to null.
     */
    data class BiometricVerifyFailed(val code: String?, val message: String?, val extra: Any? = null) : BiometricVerifyResult()
}
