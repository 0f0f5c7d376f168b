/*
 * When the forgot-passcode request needs extra verification, hides loading, starts an IVS
 * challenge from the response object and records the returned request id.
 */
package com.briretia.paylater.moudle.main.ui.settings

import androidx.core.os.bundleOf
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.challenge.IVSManager

class ForgotPasscodeVerify(private val viewModel: CommonSettingsViewModel) {
    suspend operator fun invoke(it: Any?, code: String?, msg: String?) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
        // The extras carry the origin tag and the current settings option name, which is null when
        // no option type is set.
        val ivsRequestId = IVSManager.triggerFromObject(
            it,
            bundleOf("FROM" to "FORGET_SECURE_PASSCODE","SETTING_PAGE_ID" to viewModel.settingOptionsType?.name)
        )
        // Stored as a one-entry map of the request id to the IVS message type.
        viewModel.dispatchActionFromInner(
            SettingsEffect.UpdateIvsRequestId(
                mapOf(ivsRequestId to MessageType.MESSAGE_TYPE_IVS)
            )
        )
    }
}
