/*
 * Logs the account-state failure; a fail toast appears only when the message is non-null.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.core.utils.ToastType
import timber.log.Timber

fun CommonSettingsViewModel.ensureAccountStateOnFailure(error: Throwable, message: String?) {
    Timber.e(error)
    message?.let {
        dispatchActionFromInner(SettingsEffect.ShowToast(ToastType.FAIL, it))
    }
}
