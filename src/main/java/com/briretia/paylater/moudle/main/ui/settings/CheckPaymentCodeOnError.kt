/*
 * Error path of the payment-code check: it hides loading and publishes the option list without
 * filtering it, so passcode and biometrics entries stay as the caller built them, with the same
 * title, logo and biometrics rules as the reminder path.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.core.data.SettingPage

fun CommonSettingsViewModel.checkPaymentCodeOnError(
    optionList: MutableList<Any>,
    data: SettingPage?,
) {
    dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    updateStateFromInner {
        copy(
            title = data?.titleStringId ?: R.string.settings,
            options = optionList.normalizeOptionList(),
            showLogoAndVersion = data?.showLogoAndVersion ?: false,
            biometricsEnabled = userRepo.getUserInfo()
                ?.deviceBindingInfo
                ?.hadEnabledDeviceBio == true &&
                userRepo.getUserInfo()?.deviceBindingInfo?.exist == true
        )
    }
}
