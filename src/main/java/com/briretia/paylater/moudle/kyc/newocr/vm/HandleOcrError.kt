/*
 * Maps an OCR failure to a view effect after hiding the loading indicator.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ViewUtils
import kyc.ocr.flow.OcrEffect

internal suspend fun handleOcrError(model: CameraViewModel, throwable: Throwable, errorCode: String?, message: String?) {
    model.sendCommonEvent(ViewAction.ShowLoading(false))
    // Only AtomeHttpException shows the failure dialog, with the given message or the default
    // recognition-failed string when the message is null. Any other throwable emits CloseEffect.
    if ((throwable is AtomeHttpException)) {
        model.emit(
            OcrEffect.AnalysisFailedDialog(
                message
                    ?: ViewUtils.getString(R.string.ocr_recoginze_failed)
            )
        )
    } else {
        model.emit(OcrEffect.CloseEffect)
    }
}
