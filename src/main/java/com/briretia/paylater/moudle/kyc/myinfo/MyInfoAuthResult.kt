/*
 * Three possible authorization outcomes; because the interface is sealed, an exhaustive when must
 * handle each, and only Authorized carries a URL and state.
 */
package com.briretia.paylater.moudle.kyc.myinfo

internal sealed interface MyInfoAuthResult {
    data class Authorized(
        val authorizationUrl: String,
        val state: String,
    ) : MyInfoAuthResult

    data class ServerError(
        val message: String?,
    ) : MyInfoAuthResult

    data object RetryableNetworkError : MyInfoAuthResult
}
