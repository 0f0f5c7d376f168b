/*
 * Hides loading when the account-state check throws, without showing any message.
 */
package com.briretia.paylater.moudle.main.ui.settings

fun CommonSettingsViewModel.ensureAccountStateOnCatch() {
    dispatchActionFromInner(SettingsEffect.ShowLoading(false))
}
