/*
 * Shows the loading indicator as a biometrics switch request begins.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun biometricsSwitchStart(viewModel: CommonSettingsViewModel) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(true))
}
