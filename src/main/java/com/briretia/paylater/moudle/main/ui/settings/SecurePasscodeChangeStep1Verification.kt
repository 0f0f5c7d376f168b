package com.briretia.paylater.moudle.main.ui.settings

import androidx.core.os.bundleOf
import com.briretia.commonbiz.router.MessageType
import com.briretia.paylater.challenge.IVSManager

/**
 * Show verification dialog for secure passcode change step 1.
 *
 * @param viewModel The view model
 * @param challengeTypes The challenge data to verify
 */
internal fun securePasscodeChangeStep1Verification(
    viewModel: CommonSettingsViewModel,
    challengeTypes: Any,
) {
    // Hide any loading indicator before the dialog opens; the dialog takes over the screen from
    // here.
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))

    val requestId = IVSManager.triggerFromObject(
        challengeTypes,
        bundleOf("FROM" to "CHANGE_SECURE_PASSCODE", "showLeaveDialog" to false),
        SecurePasscodeChangeVerificationCallback(viewModel)
    )
    // Store the returned request id tagged as an IVS message so the view model can match later
    // replies to this dialog.
    viewModel.dispatchActionFromInner(SettingsEffect.UpdateIvsRequestId(mapOf(requestId to MessageType.MESSAGE_TYPE_IVS)))
}
