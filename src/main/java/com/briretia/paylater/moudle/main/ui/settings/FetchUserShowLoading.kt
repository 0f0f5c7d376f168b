/*
 * Shows the loading indicator while the user fetch runs.
 */
package com.briretia.paylater.moudle.main.ui.settings

fun CommonSettingsViewModel.fetchUserShowLoading() {
    dispatchActionFromInner(SettingsEffect.ShowLoading(true))
}
