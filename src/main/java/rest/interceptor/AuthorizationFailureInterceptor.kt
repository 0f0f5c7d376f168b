package rest.interceptor

import app.network.NetworkFailure
import app.network.ResponseWrapper
import app.network.SuccessResponse
import authentication.AuthenticationHandler

/**
 * Looks at the response of the request. A successful response resets the failure count of the
 * [AuthenticationHandler]; a 401/403 response carrying an authorization error code reports the
 * failed authentication data to [AuthenticationHandler.onAuthenticationFailure].
 */
internal class AuthorizationFailureInterceptor(
    private val authenticationHandler: AuthenticationHandler,
) : Interceptor {
    private val logTag = "Core_RestClient_AuthorizationFailureInterceptor"

    override fun intercept(chain: Chain): ResponseWrapper {
        chain.logDebug(logTag, "intercept(): Will Retry to authorize request if required ")

        // The response is already on the exchange, so this runs after the server call. The else
        // branch covers a missing response, since a non-null response is either a SuccessResponse
        // or a NetworkFailure.
        when (val response = chain.request.response) {
            is SuccessResponse -> authenticationHandler.resetFailureCount()
            is NetworkFailure -> {
                val containsCode =
                    arrayOf(401, 403)
                        .contains(response.errorCode)
                // Both conditions are required: a 401 or 403 without the auth error code header
                // does not count as an authentication failure.
                if (containsCode && response.responseHeaders.containsKey("MOENGAGE-AUTH-ERROR-CODE")) {
                    chain.logDebug(
                        logTag,
                        "intercept(): API Unauthorised response, try to authorize device",
                    )
                    // Requests sent without both a token and an identifier carry no authentication
                    // data, so nothing is reported for them.
                    response.authenticationData?.let(authenticationHandler::onAuthenticationFailure)
                }
            }

            else -> {
                chain.logDebug(logTag, "intercept(): API Unknown response")
            }
        }
        // The exchange is passed on unchanged whatever the outcome.
        return chain.proceed(chain.request)
    }
}
