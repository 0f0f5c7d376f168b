package com.briretia.paylater.moudle.kyc.newocr.vm

import kotlinx.coroutines.delay
import kyc.ocr.flow.OcrAnalysisEffect

internal suspend fun IqaCameraViewModel.showOcrLoading() {
    stateMachine.dispatch(frontPhoto)
    // The loading effect appears only when OCR is required, after a one-second delay.
    if (isOcrRequired) {
        delay(1000)
        emitEffect(OcrAnalysisEffect.OcrAnalysisLoading)
    }
}
