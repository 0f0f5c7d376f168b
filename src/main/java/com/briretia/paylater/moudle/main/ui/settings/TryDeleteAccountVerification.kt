/*
 * Launches an IVS verification for account deletion tagged with the settings page id, then records
 * the returned request id as an IVS message.
 */
package com.briretia.paylater.moudle.main.ui.settings

import androidx.core.os.bundleOf
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.challenge.IVSManager

internal fun tryDeleteAccountVerification(
    viewModel: CommonSettingsViewModel,
    settingPageIdStr: String,
    data: Any,
    code: String,
    msg: String?,
) {
    // The code and message go to the callback, which reports them when verification starts.
    val requestId = IVSManager.triggerFromObject(
        data,
        bundleOf("SETTING_PAGE_ID" to settingPageIdStr),
        TryDeleteAccountVerificationCallback(
            viewModel = viewModel,
            message = msg,
            stateCode = code
        )
    )
    viewModel.dispatchActionFromInner(SettingsEffect.UpdateIvsRequestId(mapOf(requestId to MessageType.MESSAGE_TYPE_IVS)))
}
