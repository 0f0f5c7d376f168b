/*
 * Shows the loading indicator when a secure passcode change request starts.
 */
package com.briretia.paylater.moudle.main.ui.settings

class SecurePasscodeChangeLoading(private val viewModel: CommonSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(true))
    }
}
