/*
 * Hides loading, then emits GotoNextFragment with the OCR result and the view model's photo map.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.mvi.base.ViewAction
import kyc.ocr.flow.OcrEffect

internal suspend fun handleOcrResult(model: CameraViewModel, result: Map<String, Any?>) {
    model.sendCommonEvent(ViewAction.ShowLoading(false))
    model.emit(OcrEffect.GotoNextFragment(result, model.getPhotoMap()))
}
