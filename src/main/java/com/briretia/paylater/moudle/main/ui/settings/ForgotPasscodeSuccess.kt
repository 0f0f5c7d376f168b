/*
 * Hides the loading indicator after the forgot-passcode OTP response arrives; a null response is
 * handled the same way.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.network.SendSecurePasscodeForgetOTPResponse

class ForgotPasscodeSuccess(private val viewModel: CommonSettingsViewModel) {
    suspend operator fun invoke(it: SendSecurePasscodeForgetOTPResponse?) {
        viewModel.dispatchActionFromInner(SettingsEffect.ShowLoading(false))
    }
}
