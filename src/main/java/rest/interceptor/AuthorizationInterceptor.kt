/*
 * Ends the chain here with a failed authorization result instead of passing the request on. It
 * asks the authentication handler for the current token, logs that the token is inactive or
 * expired, and returns a failure whose headers carry an auth error code, so no request reaches the
 * server.
 */
package rest.interceptor

import app.network.NetworkAuthenticationData
import app.network.NetworkFailure
import app.network.ResponseWrapper
import authentication.AuthenticationHandler

/**
 * Fetches the current token and fails the request with an authorization error response
 * carrying the error code "1001".
 */
internal class AuthorizationInterceptor(
    private val authenticationHandler: AuthenticationHandler,
) : Interceptor {
    private val logTag = "Core_RestClient_AuthorizationInterceptor"

    override fun intercept(chain: Chain): ResponseWrapper {
        chain.logDebug(logTag, "intercept(): Will try to authorize request ")
        authenticationHandler.getCurrentToken()
        chain.logError(logTag, "intercept(): Inactive/Expired token, can't authorize request")

        // The error code and the auth error code header both hold 1001. The header map uses the
        // same shape as a server's header fields, a name mapped to a list of values.
        return ResponseWrapper(
            NetworkFailure(
                "1001".toInt(),
                "Token empty or inactive, can't authorize request",
                mapOf(
                    "MOENGAGE-AUTH-ERROR-CODE" to listOf(
                        "1001",
                    ),
                    "MOENGAGE-AUTH-ERROR-MESSAGE" to listOf("Token empty or inactive, can't authorize request"),
                ),
                NetworkAuthenticationData.Jwt("", ""),
            ),
        )
    }
}
