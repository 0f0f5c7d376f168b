/*
 * Shows the loading indicator before the account-state check begins.
 */
package com.briretia.paylater.moudle.main.ui.settings

fun CommonSettingsViewModel.ensureAccountStateShowLoading() {
    dispatchActionFromInner(SettingsEffect.ShowLoading(true))
}
