/*
 * Ends a failed passcode-change step one: hides the loading state, then shows the message in an
 * alert unless it is null.
 */
package com.briretia.paylater.moudle.main.ui.settings

internal fun securePasscodeChangeStep1Failure(
    viewModel: CommonSettingsViewModel,
    message: String?,
) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))

    if (message != null) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowAlertDialog(message, ""))
    }
}
