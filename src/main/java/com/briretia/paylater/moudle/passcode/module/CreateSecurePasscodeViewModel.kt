/*
 * Sets up the passcode screen for creating a new secure passcode, with options hidden and the
 * toolbar shown. Confirming ignores the entered passcode and only emits a Retry event, so the
 * handler of that event decides what happens next.
 */
package com.briretia.paylater.moudle.passcode.module

import com.briretia.commonbiz.R
import com.briretia.core.utils.getString2
import com.briretia.paylater.moudle.passcode.BasePasscodeViewModel
import com.briretia.paylater.moudle.passcode.PasscodeEvent
import com.briretia.paylater.moudle.passcode.PasscodeUiState

internal class CreateSecurePasscodeViewModel : BasePasscodeViewModel(
    uiState = PasscodeUiState(
        title = getString2(R.string.create_secure_passcode),
        promptText = getString2(R.string.to_better_protect_your_account_6_digi_passcode),
        confirmText = getString2(R.string.next),
        optionsVisible = false,
        toolbarVisible = true,
    ),
) {

    override fun onConfirmClick(passcode: String) {
        sendEvent(PasscodeEvent.Retry)
    }
}
