/*
 * Ends a successful OCR request by hiding the loading indicator and then emitting a move to the
 * next step with the ID card map and the built OCR data.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.mvi.base.ViewAction
import kyc.ocr.flow.OcrAnalysisEffect

internal fun IqaCameraViewModel.completeOcrRequest(idCard: Map<String, Any>?) {
    sendCommonEvent(ViewAction.ShowLoading(false))
    emitEffect(OcrAnalysisEffect.GotoNextFragment(idCard, buildOcrData()))
}
