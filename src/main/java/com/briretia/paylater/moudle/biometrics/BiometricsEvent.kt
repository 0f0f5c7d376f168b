/*
 * Lists the one-shot side effects the biometrics flow emits to its view: a loading indicator,
 * toasts, dismiss, retry, cancel, request-id updates and analytics events.
 */
package com.briretia.paylater.moudle.biometrics

import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.utils.ToastType
import proto.ActionOuterClass

sealed class BiometricsEvent : MviSideEffect {
    data class ShowLoading(val show: Boolean) : BiometricsEvent()
    data class ShowToast(val toastType: ToastType, val toastMessage: String) : BiometricsEvent()
    object Dismiss : BiometricsEvent()
    object Retry : BiometricsEvent()
    object Cancel : BiometricsEvent()
    /**
     * Star projections let any map be passed in, but receivers can only read entries, not add
     * them.
     */
    data class UpdateIvsRequestId(val referenceIds: MutableMap<*, *>) : BiometricsEvent()
    /**
     * Only the action is required; location, target, status and extra map default to null, and
     * immediately defaults to false.
     */
    data class PostEvent(
        val action: ActionOuterClass.Action,
        val location: ETLocation? = null,
        val target: ETLocation? = null,
        val status: ETStatusMessage? = null,
        val extraMap: MutableMap<*, *>? = null,
        val immediately: Boolean = false
    ) : BiometricsEvent()
}
