/*
 * One-shot effects for the entry screen: opening the browser with an authorization URL, navigating
 * on with a verified state, and error notices kept separate for the authorize step and the polling
 * step.
 */
package com.briretia.paylater.moudle.kyc.myinfo

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed interface PersonalInfoEffect : MviSideEffect {
    data class OpenBrowser(val authorizationUrl: String) : PersonalInfoEffect
    data class NavigateToConfirmation(val state: String) : PersonalInfoEffect
    data object ShowVerificationFailed : PersonalInfoEffect
    /**
     * The message is passed through from the result unchanged and may be null.
     */
    data class ShowAuthorizeServerError(val message: String?) : PersonalInfoEffect
    data object ShowAuthorizeNetworkError : PersonalInfoEffect
    data class ShowServerError(val message: String?) : PersonalInfoEffect
    data object ShowRetryableNetworkError : PersonalInfoEffect
}
