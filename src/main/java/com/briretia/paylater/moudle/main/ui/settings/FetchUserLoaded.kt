/*
 * Once user info has loaded, hides the loading indicator and then emits the effect that navigates
 * to the about screen.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.user.UserInfo

class FetchUserLoaded(private val viewModel: CommonSettingsViewModel) {
    suspend operator fun invoke(it: UserInfo) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
        viewModel.dispatchActionFromInner(SettingsEffect.NavigateAbout)
    }
}
