/*
 * Flow error handler that only hides the loading indicator, ignoring the throwable, code and
 * message.
 */
package com.briretia.paylater.moudle.main.ui.settings

import callback.FlowErrorHandler

class FetchUserError(private val viewModel: CommonSettingsViewModel) : FlowErrorHandler {
    override suspend fun invoke(it: Throwable, code: String?, msg: String?) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    }
}
