/*
 * Defines the closed set of one-shot side effects the email challenge screen can emit, each
 * carrying only its handler's data: analytics events, verification results, toasts, a new Ivs
 * token, a failure dialog and loading visibility.
 */
package com.briretia.paylater.challenge.email

import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.ToastType
import proto.ActionOuterClass

sealed class ChallengeEmailAction2 : MviSideEffect {

    /**
     * Only action is required; every other field defaults to null or false, so callers fill in
     * just what they have.
     */
    data class PostEvent(
        val action: ActionOuterClass.Action,
        val location: ETLocation? = null,
        val target: ETLocation? = null,
        val status: ETStatusMessage? = null,
        val extraMap: Map<*, *>? = null,
        val immediately: Boolean = false
    ) : ChallengeEmailAction2()

    data class VerificationSuccess(val token: String?, val userId: String?) :
        ChallengeEmailAction2()

    data class ShowToast(val text: String, val toastType: ToastType) : ChallengeEmailAction2()

    data class UpdateIvsToken(val ivsToken: String) : ChallengeEmailAction2()

    data class ShowVerificationFailedDialog(
        val code: String?,
        val msg: String?,
        val extra: Any?
    ) : ChallengeEmailAction2()

    data class ShowLoading(val isShow: Boolean) : ChallengeEmailAction2()
}
