/*
 * IVS verification listener that finishes the screen when the result map reports an ERROR code.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.paylater.challenge.IVSManager

class SecurePasscodeChangeVerificationCallback(private val viewModel: CommonSettingsViewModel) :
    IVSManager.VerificationListener {
    override fun onResult(map: Map<*, *>) {
        // Any other code, or a missing code key, does nothing.
        if (map["code"] == "ERROR") {
            viewModel.dispatchActionFromInner(SettingsEffect.Finish)
        }
    }
}
