/*
 * After a secure passcode change finishes, hides loading then dismisses the dialog, accepting any
 * result.
 */
package com.briretia.paylater.moudle.main.ui.settings

class SecurePasscodeChangeDone(private val viewModel: CommonSettingsViewModel) {
    suspend operator fun invoke(it: Any?) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
        viewModel.dispatchActionFromInner(SettingsEffect.DismissDialog)
    }
}
