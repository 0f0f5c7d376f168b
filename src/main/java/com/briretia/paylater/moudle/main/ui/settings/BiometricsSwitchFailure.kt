/*
 * Handles a failed biometrics switch: hides loading, posts a turn-on result event marked Failure,
 * then shows a failure toast.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import proto.ActionOuterClass
import proto.EventOuterClass

internal fun biometricsSwitchFailure(
    viewModel: CommonSettingsViewModel,
    errorCode: String?,
    message: String?
) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    // The event carries the error code as stateCode and the message as given, and either may be
    // null.
    val eventEffect =
        SettingsEffect.PostEvent(
            action = ActionOuterClass.Action.TurnOnBiometricsResult,
            status =
            ETStatusMessage(
                EventOuterClass.StatusMessage.Status.Failure,
                message = message,
                stateCode = errorCode
            )
        )
    viewModel.dispatchActionFromInner(eventEffect)
    // The toast reuses the event's message, or falls back to the turn-on failure string when it is
    // null.
    viewModel.dispatchActionFromInner(
        SettingsEffect.ShowToast(
            ToastType.FAIL,
            message ?: ViewUtils.getString(R.string.unable_to_turn_on_biometrics)
        )
    )
}
