/*
 * Five possible verification outcomes; because the interface is sealed, an exhaustive when must
 * cover each, so adding a case breaks existing matches at compile time.
 */
package com.briretia.paylater.moudle.kyc.myinfo

internal sealed interface MyInfoVerificationResult {
    data class Succeeded(
        val state: String,
    ) : MyInfoVerificationResult

    data object SilentTerminal : MyInfoVerificationResult

    data object VerificationFailed : MyInfoVerificationResult

    /**
     * The message is nullable, so callers must supply their own text when it is absent.
     */
    data class ServerError(
        val message: String?,
    ) : MyInfoVerificationResult

    data object RetryableNetworkError : MyInfoVerificationResult
}
