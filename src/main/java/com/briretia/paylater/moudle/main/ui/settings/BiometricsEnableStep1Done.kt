/*
 * Hides the loading indicator and then sends the navigate-to-settings effect, always in that
 * order.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun biometricsEnableStep1Done(viewModel: CommonSettingsViewModel) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    viewModel.dispatchActionFromInner(SettingsEffect.NavigateSettings)
}
