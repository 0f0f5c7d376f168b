/*
 * Configures the shared passcode screen for creating a secure passcode: texts come from string
 * resources, the simple-passcode check is off and the Next button is shown.
 */
package com.briretia.paylater.moudle.passcode.module

import com.briretia.commonbiz.R
import com.briretia.core.utils.resString
import com.briretia.paylater.moudle.passcode.PasscodeConfig
import com.briretia.paylater.moudle.passcode.PasscodeEvent
import com.briretia.paylater.moudle.passcode.PasscodeNewViewModel

class SecureCreateViewModel :
    PasscodeNewViewModel(
        PasscodeConfig(
            pageTitle = resString(R.string.create_secure_passcode),
            description = resString(R.string.to_better_protect_your_account_6_digi_passcode),
            nextButtonText = resString(R.string.next),
            checkIfPasscodesAreTheSimple = false,
            shouldShowNextButton = true,
        )
    ) {
    /**
     * No check runs here: any passcode, whatever its digits, posts Success.
     */
    override fun onPasscodeEntered(passcode: String) {
        postEvent(PasscodeEvent.Success)
    }
}
