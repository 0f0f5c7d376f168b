/*
 * Shows the loading indicator before the payment-code check starts.
 */
package com.briretia.paylater.moudle.main.ui.settings

fun CommonSettingsViewModel.checkPaymentCodeShowLoading() {
    dispatchActionFromInner(SettingsEffect.ShowLoading(true))
}
