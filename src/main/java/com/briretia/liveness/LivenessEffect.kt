/*
 * Defines one-off side effects of the liveness flow, kept apart from its state, such as dialogs
 * and the final verification result.
 */
package com.briretia.liveness

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed class LivenessEffect : MviSideEffect {
    data class ShowVerificationFailedDialog(val message: String, val confirmText: String) :
        LivenessEffect()

    object DismissDialog : LivenessEffect()

    /**
     * Every field is optional and defaults to null.
     */
    data class VerificationResult(
        val submitResultKey: String? = null,
        val ivsToken: String? = null,
        val userId: String? = null
    ) : LivenessEffect()

    data class ShowIvsConfigAlert(val extra: Any?) : LivenessEffect()
}
