/*
 * Hides the loading indicator for the delete-account flow.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun tryDeleteAccountHideLoading(settingsViewModel: CommonSettingsViewModel) {
    settingsViewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
}
