package com.briretia.paylater.moudle.passcode.module

import com.briretia.commonbiz.R
import com.briretia.core.utils.getString2
import com.briretia.paylater.moudle.passcode.BasePasscodeViewModel
import com.briretia.paylater.moudle.passcode.PasscodeEvent
import com.briretia.paylater.moudle.passcode.PasscodeUiState

internal class CreateSecurePasscodeViewModel : BasePasscodeViewModel(
    initialState = PasscodeUiState(
        title = getString2(R.string.create_secure_passcode),
        subtitle = getString2(R.string.to_better_protect_your_account_6_digi_passcode),
        rightText = getString2(R.string.next),
        showRetry = false,
        showBack = true,
    ),
) {

    /**
     * Confirm submits nothing here. It only emits Retry, leaving the next step to whoever handles
     * that event.
     */
    override fun onConfirmClick(passcode: String) {
        sendEvent(PasscodeEvent.Retry)
    }
}
