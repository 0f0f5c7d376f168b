/*
 * Implements the SDK's AuthListener by running an OAuth2 authorization-code request that carries
 * the caller's code challenge and method. It builds a callback URI on the app host and calls
 * authorizeOAuth2 through a service from the injected CookieApiFactory. Then it maps the HTTP
 * status: 200 reads code and message from the body, 302 inspects the Location header, and any
 * other status gives ILLEGAL_STATE. A redirect straight to the callback URI is parsed at once. Any
 * other redirect goes to AuthCallbackRegistry, and the coroutine suspends until the registry's
 * callback resumes it, keyed by a fresh random state per call.
 */
package com.briretia.paylater.jolibox

import android.net.Uri
import app.network2.CookieApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.postUserExceptionStatus
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.GsonUtils
import com.briretia.paylater.jolibox.bean.JoliBoxLoginResult
import com.blankj.utilcode.util.JsonUtils
import joliboxsdk.AuthListener
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Supplies the authorization code to the JoliBox SDK. Every outcome, including network failure, is
 * returned as a JoliBoxLoginResult instead of being thrown; only coroutine cancellation propagates.
 */
class JoliBoxAuthImpl(private val oAuthApiFactory: CookieApiFactory) : AuthListener {
    /**
     * Serves two purposes: it forms the redirect_uri sent to the server, and it lets a Location
     * header that already points at the callback be recognised.
     */
    private val callbackPath = "/jolibox/callback"

    override suspend fun requestAuthCallback(codeChallenge: String, codeChallengeMethod: String): JoliBoxLoginResult {
        // A new random state per call is sent to the server, used as the registry key, and
        // compared against the state the registry hands back.
        val state = UUID.randomUUID().toString()
        // path() replaces any path already in hostName, keeping only its scheme and authority
        // before the callback path.
        val uri = AppConfig.hostName.let { host ->
            Uri.parse(host)
                .buildUpon()
                .path(callbackPath)
                .build()
        }

        val clientId = if (AppConfig.isDebug) {
            "YOUR_DEBUG_CLIENT_ID"
        } else {
            "YOUR_RELEASE_CLIENT_ID"
        }

        val response = try {
            oAuthApiFactory.getService(ApiService::class.java)
                .authorizeOAuth2(
                    responseType = "code",
                    clientId = clientId,
                    scope = "read write",
                    redirectUri = uri.toString(),
                    state = state,
                    codeChallenge = codeChallenge,
                    codeChallengeMethod = codeChallengeMethod
                )
        } catch (e: Throwable) {
            // Rethrowing cancellation keeps the caller cancelled; catching it as Throwable would
            // otherwise turn a cancelled call into a NETWORK_ERROR result.
            if (e is CancellationException) throw e
            // Only AtomeHttpException carries meta worth reporting. Any other throwable except
            // cancellation still becomes a NETWORK_ERROR result.
            if (e is AtomeHttpException) {
                postUserExceptionStatus(
                    msg = null,
                    status = e.meta.code,
                    msgInfo = e.meta.msg,
                    extra = GsonUtils.toJson3(e.meta.extra)
                )
            }
            return JoliBoxLoginResult(
                code = "NETWORK_ERROR",
                message = "Authorization failed: network error, ${e.message}"
            )
        }

        // The 302 branch can only run if the HTTP client returns the redirect to this code instead
        // of following it.
        return when (response.code()) {
            200 -> {
                // If the body has no "code" field, the result code falls back to ILLEGAL_STATE,
                // while message may stay null.
                val body = response.body().toString()
                val code = JsonUtils.getString(body, "code")
                val message = JsonUtils.getString(body, "message")
                JoliBoxLoginResult(
                    code = code ?: "ILLEGAL_STATE",
                    message = message
                )
            }
            302 -> {
                // Redirect: either straight to the callback uri or to an authorization page
                val result = suspendCancellableCoroutine<JoliBoxLoginResult> { continuation ->
                    val authUrl = response.raw().headers["Location"] ?: ""
                    // A missing Location header becomes "" and takes the else branch, which
                    // resumes with ILLEGAL_STATE.
                    if (authUrl.length > 0) {
                        val authUri = Uri.parse(authUrl)

                        // Only host and path are compared, so scheme, port and query do not matter
                        // when deciding that the redirect already reached the callback.
                        if (authUri.host == uri.host && authUri.path == uri.path) {
                            // Uri match the callback uri
                            val authCode = authUri.getQueryParameter("code")
                            val authState = authUri.getQueryParameter("state")
                            val authError = authUri.getQueryParameter("error")
                            val authErrorDesc = authUri.getQueryParameter("error_description")

                            // A non-blank code means success. Otherwise the error and
                            // error_description query values are returned, with "" when absent,
                            // and any blank code is passed through.
                            if (authCode != null && authCode.isNotBlank()) {
                                continuation.resume(
                                    JoliBoxLoginResult(
                                        code = "SUCCESS",
                                        authCode = authCode,
                                        state = authState
                                    )
                                )
                            } else {
                                continuation.resume(
                                    JoliBoxLoginResult(
                                        code = authError ?: "",
                                        message = authErrorDesc ?: "",
                                        authCode = authCode,
                                        state = authState
                                    )
                                )
                            }
                        } else {
                            // Otherwise authorize through the registry and wait for its callback
                            AuthCallbackRegistry.startAuth(
                                state,
                                authUrl,
                                uri.toString(),
                            ) { code, returnedState, error, errorDesc ->
                                if (code != null && code.length > 0) {
                                    // check returned state
                                    if (returnedState == state) {
                                        // Success requires the returned state to equal this call's
                                        // state, so a callback carrying another request's state
                                        // yields ILLEGAL_STATE instead.
                                        continuation.resume(
                                            JoliBoxLoginResult(
                                                code = "SUCCESS",
                                                authCode = code,
                                                state = returnedState
                                            )
                                        )
                                    } else {
                                        // invalide state = auth failed
                                        continuation.resume(
                                            JoliBoxLoginResult(
                                                code = "ILLEGAL_STATE",
                                                message = "Authorization failed: state invalide"
                                            )
                                        )
                                    }
                                } else {
                                    // A null or empty code reports the server error and
                                    // description, each defaulting to "" when null.
                                    continuation.resume(
                                        JoliBoxLoginResult(
                                            code = error ?: "",
                                            message = errorDesc ?: ""
                                        )
                                    )
                                }
                            }

                            // Cancelling the suspended coroutine removes this call's registry
                            // entry by its state, so a late callback is not delivered for it.
                            continuation.invokeOnCancellation {
                                AuthCallbackRegistry.cancelRequest(state)
                            }
                        }
                    } else {
                        continuation.resume(JoliBoxLoginResult("ILLEGAL_STATE", "Authorization failed: auth url is null"))
                    }
                }

                // Every branch inside the suspending block resumes exactly once, so this value is
                // the single outcome of the 302 path.
                result
            }
            else ->
                JoliBoxLoginResult(
                    code = "ILLEGAL_STATE",
                    message = "Authorization failed: unexpected HTTP status code: ${response.code()}"
                )
        }
    }
}
