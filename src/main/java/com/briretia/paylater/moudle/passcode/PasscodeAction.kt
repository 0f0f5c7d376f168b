/*
 * Intents sent to BasePasscodeViewModel.handleAction: two carry the typed passcode, one toggles
 * the confirm button.
 */
package com.briretia.paylater.moudle.passcode

import com.briretia.commonbiz.mvi.base.MviIntent

sealed class PasscodeAction : MviIntent {
    data class OnInputComplete(val passcode: String) : PasscodeAction()
    data class ConfirmClick(val passcode: String) : PasscodeAction()
    data class UpdateConfirmButtonEnable(val isEnable: Boolean) : PasscodeAction()
}
