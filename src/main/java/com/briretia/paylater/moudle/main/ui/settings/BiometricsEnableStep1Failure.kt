/*
 * Ends a failed step one of enabling biometrics by hiding loading and then showing a failure
 * toast.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils

internal fun biometricsEnableStep1Failure(viewModel: CommonSettingsViewModel, message: String?) {
    viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    // A null message falls back to the generic try-again string, so the toast always has text.
    viewModel.dispatchActionFromInner(
        SettingsEffect.ShowToast(
            ToastType.FAIL,
            message ?: ViewUtils.getString(R.string.something_wrong_try_again)
        )
    )
}
