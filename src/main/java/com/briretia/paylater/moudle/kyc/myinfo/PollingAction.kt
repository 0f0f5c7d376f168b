/*
 * Intents for starting authorization with an optional redirect URL that defaults to null, and for
 * starting, stopping or retrying polling.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import com.briretia.commonbiz.mvi.base.MviIntent

sealed interface PollingAction : MviIntent {
    data class StartAuthorization(val redirectUrl: String? = null) : PollingAction
    data object PollingStarted : PollingAction
    data object PollingStopped : PollingAction
    data object RetryPolling : PollingAction
}
