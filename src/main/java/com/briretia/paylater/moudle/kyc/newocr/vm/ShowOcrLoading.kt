package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.mvi.base.ViewAction
import kotlinx.coroutines.delay
import kyc.ocr.flow.OcrAnalysisEffect

/**
 * The loading shown here is hidden by handleOcrResult or handleOcrError.
 */
internal suspend fun showOcrLoading(model: CameraViewModel) {
    model.sendCommonEvent(ViewAction.ShowLoading(true))
}

internal suspend fun IqaCameraViewModel.showOcrLoading() {
    // The front photo goes to the state machine with the rest of its data (its declared update).
    stateMachine.update(buildStateMachineData())
    // The loading effect appears only when OCR is required, after a one-second delay.
    if (requiresOcrAnalysis) {
        delay(1000)
        emitEffect(OcrAnalysisEffect.OcrAnalysisLoading)
    }
}
