/*
 * Shows the loading indicator when the forgot-passcode request starts.
 */
package com.briretia.paylater.moudle.main.ui.settings

class ForgotPasscodeLoading(private val viewModel: CommonSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(true))
    }
}
