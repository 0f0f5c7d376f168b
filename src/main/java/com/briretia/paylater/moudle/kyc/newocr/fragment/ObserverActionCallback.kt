/*
 * Sends the same NextClicked event as DefaultActionCallback to the fragment's ViewModel, so the
 * two act alike.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import kyc.ocr.flow.OcrEvent

class ObserverActionCallback(private val fragment: CameraStyleTwoFragment) : NoArgAction {
    override fun invoke() {
        fragment.viewModel.sendAction(OcrEvent.NextClicked)
    }
}
