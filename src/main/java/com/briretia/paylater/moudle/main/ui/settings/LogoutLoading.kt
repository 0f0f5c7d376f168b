/*
 * Shows the loading indicator while the logout request is in progress.
 */
package com.briretia.paylater.moudle.main.ui.settings

class LogoutLoading(private val viewModel: CommonSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(true))
    }
}
