/*
 * Hides loading after step two of enabling biometrics, then navigates to login.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun biometricsEnableStep2Done(viewModel: CommonSettingsViewModel) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    viewModel.dispatchActionFromInner(SettingsEffect.NavigateLogin)
}
