/*
 * Handles a failed OCR request by hiding the loading indicator first and then choosing a failure
 * effect from the type of the throwable.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.getString2
import kyc.ocr.flow.OcrAnalysisEffect

internal fun IqaCameraViewModel.handleOcrRequestError(
    code: String?,
    errorMessage: String?,
    throwable: Throwable
) {
    sendCommonEvent(ViewAction.ShowLoading(false))
    // Only HTTP exceptions show a failure dialog, using the error message or a fallback string;
    // other errors put the screen back to idle.
    if (throwable is AtomeHttpException) {
        emitEffect(
            OcrAnalysisEffect.OcrAnalysisFailedDialog(
                errorMessage ?: getString2(R.string.ocr_recoginze_failed)
            )
        )
    } else {
        emitEffect(OcrAnalysisEffect.OcrAnalysisIdle)
    }
}
