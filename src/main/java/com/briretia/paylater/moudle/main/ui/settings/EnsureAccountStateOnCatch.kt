package com.briretia.paylater.moudle.main.ui.settings

fun CommonSettingsViewModel.ensureAccountStateOnCatch() {
    // Only hides the spinner, with no toast or log, unlike the failure handler.
    sendEffect(SettingsEffect.ShowLoading(false))
}
