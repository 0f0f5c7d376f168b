/*
 * Shows the loading indicator as step one of enabling biometrics begins.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun biometricsEnableStep1Start(viewModel: CommonSettingsViewModel) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(true))
}
