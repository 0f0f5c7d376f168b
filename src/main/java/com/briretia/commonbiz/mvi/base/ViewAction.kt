/*
 * Sealed set of one-shot UI commands: posting an action event with optional location, target,
 * status and extras, toggling loading, and showing a toast from text or a resource id.
 */
package com.briretia.commonbiz.mvi.base

import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.ToastType
import proto.ActionOuterClass

sealed class ViewAction {

    /**
     * Every field except action defaults to null, and immediately defaults to false.
     */
    data class PostEvent(
        val action: ActionOuterClass.Action,
        val location: ETLocation? = null,
        val target: ETLocation? = null,
        val status: ETStatusMessage? = null,
        val extraMap: Map<String, Any?>? = null,
        val immediately: Boolean = false,
    ) : ViewAction()

    data class ShowLoading(val show: Boolean) : ViewAction()

    data class ShowToast(val toastType: ToastType, val toastMessage: String?) : ViewAction()

    data class ShowToastWithResourceId(val toastType: ToastType, val resId: Int) : ViewAction()
}
