/*
 * Turns two MyInfo repository calls into single results: one fetches an authorization URL with its
 * state, the other polls verification status for a given state. Each call collects a repository
 * flow with retry. Its success or error callback writes into a local variable, which is returned
 * once collection ends. HTTP exceptions become ServerError carrying the request state, and any
 * other failure becomes RetryableNetworkError.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.onSuccessWithMsg
import com.briretia.core.network.vo.withRetry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

internal class MyInfoAuthUseCase(
    private val repo: MyInfoRepository,
) {
    /**
     * Requests the MyInfo authorization URL.
     * @param state state of the current authorization request.
     */
    suspend fun authorize(
        state: String?,
    ): MyInfoAuthResult {
        // This default is returned if neither callback runs during collection.
        var result: MyInfoAuthResult = MyInfoAuthResult.RetryableNetworkError
        repo.loadMyInfoData(state)
            .withRetry()
            .onSuccessWithMsg { data, _, requestState ->
                val authorizationUrl = data?.authorizationUrl
                val responseState = data?.state
                // Both fields must be present. A successful response missing either one is
                // reported as ServerError with the request's state.
                result = if (authorizationUrl != null && responseState != null) {
                    MyInfoAuthResult.Authorized(authorizationUrl, responseState)
                } else {
                    MyInfoAuthResult.ServerError(requestState)
                }
            }
            .onError { e, _, requestState ->
                result = when (e) {
                    is AtomeHttpException -> MyInfoAuthResult.ServerError(requestState)
                    else -> MyInfoAuthResult.RetryableNetworkError
                }
            }
            .collect()
        return result
    }

    /**
     * Polls the MyInfo status every 2 seconds until a terminal state is reached.
     * @param state state value paired with the current authorization round.
     */
    suspend fun pollUntilTerminal(
        state: String,
    ): MyInfoVerificationResult {
        while (true) {
            var pollResult: MyInfoVerificationResult? = null
            // "start" ends quietly as SilentTerminal. Any unlisted status, including a null one,
            // maps to VerificationFailed.
            repo.loadMyInfoStatus(state)
                .withRetry()
                .onSuccess { data ->
                    pollResult = when (data?.myinfoStatus) {
                        "success"    -> MyInfoVerificationResult.Succeeded(state)
                        "processing" -> null  // keep polling
                        "start"      -> MyInfoVerificationResult.SilentTerminal
                        else         -> MyInfoVerificationResult.VerificationFailed
                    }
                }
                .onError { e, _, requestState ->
                    pollResult = when (e) {
                        is AtomeHttpException -> MyInfoVerificationResult.ServerError(requestState)
                        else -> MyInfoVerificationResult.RetryableNetworkError
                    }
                }
                .collect()

            // Null means keep polling. It comes from "processing" or from no callback running. The
            // loop has no attempt limit and ends only on a non-null result or coroutine
            // cancellation.
            pollResult?.let { return it }
            delay(2000)
        }
    }
}
