/*
 * Handles the reminder response from the payment-code check. It hides the loading indicator and
 * removes passcode-related options from the list the caller passes in. It then publishes that list
 * into view state with the page's title and logo flags.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ReminderResp
import com.briretia.core.data.SettingOption
import com.briretia.core.data.SettingOptionsType
import com.briretia.core.data.SettingPage

fun CommonSettingsViewModel.checkPaymentCodeHandleReminder(
    resp: ReminderResp?,
    optionList: MutableList<Any>,
    data: SettingPage?,
) {
    dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    // A null response or a missing securePasscode entry counts as not displayed, so the passcode
    // option is removed.
    val isShowSecurePassword = resp?.securePasscode?.isDisplay ?: false
    if (!isShowSecurePassword) {
        optionList.removeAll { option ->
            option is SettingOption && option.type == SettingOptionsType.SECURE_PASSCODE
        }
    }
    val securePasscode = if (isShowSecurePassword) {
        // User info is read only when the option is shown; null user info or a passcode that does
        // not exist also removes the biometrics switch below.
        userRepo.getUserInfo()?.securePasscode
    } else {
        null
    }
    // Biometrics depend on an existing passcode, so both options go when there is none
    if (!isShowSecurePassword || securePasscode == null || !securePasscode.exist) {
        optionList.removeAll { option ->
            option is SettingOption && (option.type == SettingOptionsType.BIOMETRICS_SWITCH ||
                option.type == SettingOptionsType.SECURE_PASSCODE)
        }
    }
    // biometricsEnabled is true only when device binding exists and device biometrics were
    // enabled; a null user or binding gives false.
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
