/*
 * Shows the loading indicator as step two of enabling biometrics begins.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun biometricsEnableStep2Start(viewModel: CommonSettingsViewModel) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(true))
}
