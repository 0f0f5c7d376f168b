/*
 * Action that asks the fragment's ViewModel to retake only the back photo, by sending ReTakePhoto
 * with RetakeType.BACK.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import kyc.ocr.flow.OcrEvent

class BackRetakeCallback(private val fragment: CameraStyleTwoFragment) : NoArgAction {
    override fun invoke() {
        fragment.viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.BACK))
    }
}
