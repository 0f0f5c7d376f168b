/*
 * Declares the one-off side effects of the identity challenge, kept separate from its UI state:
 * verification success, keyboard visibility, toasts, alerts, a failure dialog and analytics posts.
 */
package com.briretia.paylater.challenge.identity

import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.ToastType
import proto.ActionOuterClass

sealed class IdentityEvent : MviSideEffect {
    data class VerificationSuccess(val token: String?, val userId: String?) : IdentityEvent()
    data class ShowKeyboard(val isShow: Boolean) : IdentityEvent()
    data class Toast(val text: String, val toastType: ToastType) : IdentityEvent()
    data class ShowIvsConfigAlert(val extra: Any?) : IdentityEvent()
    data class ShowVerificationFailedDialog(val msg: String?) : IdentityEvent()
    /**
     * Analytics post; only the action is required, the other fields default to null, and
     * immediately defaults to false.
     */
    data class PostEvent(
        val action: ActionOuterClass.Action,
        val location: ETLocation? = null,
        val target: ETLocation? = null,
        val status: ETStatusMessage? = null,
        val extraMap: Map<*, *>? = null,
        val immediately: Boolean = false
    ) : IdentityEvent()
}
