/*
 * Unpaid bills trigger a Refresh effect instead of hiding loading; a null user, credit info or
 * flag counts as no unpaid bills.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.user.UserInfo

fun CommonSettingsViewModel.ensureAccountStateOnUserInfo(it: UserInfo?) {
    if (it?.creditInfoNewFlow?.hasUnpaidBills == true) {
        dispatchActionFromInner(SettingsEffect.Refresh)
    } else {
        dispatchActionFromInner(SettingsEffect.HideLoading)
    }
}
