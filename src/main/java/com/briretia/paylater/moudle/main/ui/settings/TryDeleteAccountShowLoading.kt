/*
 * Shows the loading indicator for the delete-account flow.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun tryDeleteAccountShowLoading(viewModel: CommonSettingsViewModel) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(true))
}
