/*
 * Defines the intents a KYC screen can send: initialize, start authorization with an optional
 * redirect URL, and report that polling started, stopped or should retry.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import com.briretia.commonbiz.mvi.base.MviIntent

sealed interface EnhancedKycAction: MviIntent {
    data object Initialize : EnhancedKycAction
    data class StartAuthorization(
        val redirectUrl: String? = null,
    ) : EnhancedKycAction

    data object PollingStarted : EnhancedKycAction
    data object PollingStopped : EnhancedKycAction
    data object RetryPolling : EnhancedKycAction
}
