/*
 * Shows a message popup from the camera view model; the licence handlers later dismiss popups.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.core.utils.showMessagePopup

internal fun IqaCameraViewModel.licencePopup() {
    showMessagePopup()
}
