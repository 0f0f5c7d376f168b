/*
 * Action that forwards a NextClicked event to the fragment's ViewModel.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import kyc.ocr.flow.OcrEvent

class DefaultActionCallback(private val fragment: CameraStyleTwoFragment) : NoArgAction {
    override fun invoke() {
        fragment.viewModel.sendAction(OcrEvent.NextClicked)
    }
}
