/*
 * Handles a successful biometrics switch: hides loading, posts a Success result event, then
 * fetches the user again.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import proto.ActionOuterClass
import proto.EventOuterClass

internal fun biometricsSwitchSuccess(viewModel: CommonSettingsViewModel) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    // Unlike the failure path, this status carries only Success, with no message or state code.
    val eventEffect =
        SettingsEffect.PostEvent(
            action = ActionOuterClass.Action.TurnOnBiometricsResult,
            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
        )
    viewModel.dispatchActionFromInner(eventEffect)
    // The toast effect is built but never dispatched
    SettingsEffect.ShowToast(
        ToastType.FAIL,
        ViewUtils.getString(R.string.biometrics_turned_off)
    )
    viewModel.fetchUserFromInner()
}
