/*
 * Hands step-one data to the verification manager, then records the returned request id so the
 * view model can match later verification messages to this request.
 */
package com.briretia.paylater.moudle.main.ui.settings

import androidx.core.os.bundleOf
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.challenge.IVSManager

internal fun biometricsEnableStep1Verify(viewModel: CommonSettingsViewModel, data: Any?) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    val requestId =
        IVSManager.triggerFromObject(
            data,
            bundleOf("FROM" to "BIOMETRICS_ENABLE"),
            object : IVSManager.VerificationListener {
                override fun onResult(data: Map<*, *>) {
                    // Only an "ERROR" code reacts here, sending the user home; every other result
                    // is ignored by this listener.
                    if (data["code"] == "ERROR") {
                        viewModel.dispatchActionFromInner(SettingsEffect.NavigateHome)
                    }
                }
            }
        )
    // The id is stored as a one-entry map tagged as an IVS message type.
    viewModel.dispatchActionFromInner(
        SettingsEffect.UpdateIvsRequestId(
            mapOf(requestId to MessageType.MESSAGE_TYPE_IVS)
        )
    )
}
