/*
 * Lists the one-off side effects a settings screen can emit as a sealed hierarchy, so a `when`
 * over it can be checked for covering every case. Most cases are payload-free objects for
 * navigation, dialogs, loading, refresh, finish and restart. The data classes carry what their
 * handler needs: an analytics action with optional locations, status and extras; alert text; a
 * toast type and message; or a map of reference ids to message types.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.ToastType
import com.briretia.commonbiz.router.MessageType
import proto.ActionOuterClass

sealed class SettingsEffect : MviSideEffect {
    object NavigateBack : SettingsEffect()

    object NavigateHome : SettingsEffect()

    object NavigateSettings : SettingsEffect()

    object NavigateLogin : SettingsEffect()

    object NavigateTerms : SettingsEffect()

    object NavigatePrivacy : SettingsEffect()

    object NavigateAbout : SettingsEffect()

    /**
     * Only the action is required: location, target, status and extraMap default to null, and
     * immediately defaults to false.
     */
    data class PostEvent(
        val action: ActionOuterClass.Action,
        val location: ETLocation? = null,
        val target: ETLocation? = null,
        val status: ETStatusMessage? = null,
        val extraMap: Map<String, Any?>? = null,
        val immediately: Boolean = false,
    ) : SettingsEffect()

    object DismissDialog : SettingsEffect()

    data class ShowAlertDialog(val title: String?, val message: String) : SettingsEffect()

    object HideLoading : SettingsEffect()

    /**
     * Loading can be turned off either through this flag or through the separate HideLoading
     * object.
     */
    data class ShowLoading(val show: Boolean) : SettingsEffect()

    data class ShowToast(val toastType: ToastType, val toastMessage: String) : SettingsEffect()

    object Refresh : SettingsEffect()

    object Finish : SettingsEffect()

    data class UpdateIvsRequestId(val referenceIds: Map<String, MessageType>) : SettingsEffect()

    object Restart : SettingsEffect()
}
