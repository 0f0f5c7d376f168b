/*
 * Handles a failed submit request by hiding the loading indicator, then picking one outcome: a
 * toast for non-HTTP errors, an upload-again dialog for the listed OCR error codes, or, for any
 * other HTTP error, the view model's response handler, which gets the flow engine and page data.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import callback.SuspendErrorHandler5

import flowengine.FlowManager

import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ToastType
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler
import com.briretia.paylater.moudle.kyc.task.FlowPageData

import kyc.ocr.flow.OcrEffect

internal class SubmitRequestFailureHandler(
    private val model: CameraViewModel,
    private val flowEngine: FlowManager,
    private val flowPageData: FlowPageData
) : SuspendErrorHandler5 {

    override suspend fun invoke(throwable: Throwable, errorCode: String?, errorMessage: String?, errorData: Any?) {
        // Loading is hidden first so it is cleared on every path, including both early returns.
        model.sendCommonEvent(ViewAction.ShowLoading(false))
        if (throwable !is AtomeHttpException) {
            model.sendCommonEvent(ViewAction.ShowToast(ToastType.FAIL, errorMessage))
            return
        }

        // OCR-related errors ask the user to upload the photo again
        if (listOf(
                "IC_NUMBER_ERROR_BY_OCR",
                "OCR_SCAN_FAILED",
                "IC_NUMBER_DO_NOT_MATCH_BY_ID_TYPE"
            ).contains(errorCode)
        ) {
            model.emit(OcrEffect.UploadAgainDialog(errorMessage))
            return
        }

        val handler: KycSubmissionResponseHandler = model.getResponseHandler()
        // Only HTTP errors get this far, so the third argument is always true.
        handler.handleFailed(
            flowEngine,
            flowPageData,
            throwable is AtomeHttpException,
            errorCode,
            errorMessage,
            errorData
        )
    }
}
