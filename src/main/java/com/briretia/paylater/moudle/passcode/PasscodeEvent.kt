/*
 * Side effects a passcode view model sends its screen: plain close, dismiss, retry and reset
 * signals, plus verification outcomes carrying the response or failure details.
 */
package com.briretia.paylater.moudle.passcode

import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.network.ChallengeResponse

sealed class PasscodeEvent : MviSideEffect {
    object Close : PasscodeEvent()
    object Dismiss : PasscodeEvent()
    object Retry : PasscodeEvent()
    data class PasscodeVerifySuccess(val data: ChallengeResponse?) : PasscodeEvent()
    data class PasscodeVerifyFailed(val code: String?, val msg: String?, val extra: Any?) :
        PasscodeEvent()


    object Reset : PasscodeEvent()
}
