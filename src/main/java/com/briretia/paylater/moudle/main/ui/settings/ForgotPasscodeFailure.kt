/*
 * Handles errors from the forgot-passcode request by first hiding the loading indicator, then
 * reacting according to the error code.
 */
package com.briretia.paylater.moudle.main.ui.settings

import callback.FlowErrorHandler
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils

class ForgotPasscodeFailure(private val viewModel: CommonSettingsViewModel) : FlowErrorHandler {
    override suspend fun invoke(it: Throwable, code: String?, msg: String?) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
        // Codes are matched as exact strings, so a null or unlisted code falls through to the
        // toast branch.
        if (code == "UNABLE_FORGET_PASSCODE") {
            viewModel.dispatchActionFromInner(SettingsEffect.Finish)
        } else if (code == "ACCOUNT_VERIFY_FAIL_BLOCK") {
            viewModel.dispatchActionFromInner(SettingsEffect.ShowAlertDialog(msg, ""))
        } else {
            // Any other code shows msg as a failure toast; a null msg shows nothing.
            msg?.let { ToastUtils.showToast(it, ToastType.FAIL) }
        }
    }
}
