/*
 * Hides the loading indicator and hands a credit application result to the view model's
 * KycSubmissionResponseHandler, together with the KYC source, flow engine and page data.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import flowengine.FlowManager
import kyc.ocr.flow.OcrEffect

internal suspend fun processSubmitResult(model: CameraViewModel, flowEngine: FlowManager, flowPageData: FlowPageData, result: CreditApplicationResult, kycSource: Any?, token: String?) {
    model.sendCommonEvent(ViewAction.ShowLoading(false))
    val handler: KycSubmissionResponseHandler = model.getResponseHandler()
    // OcrFinished is emitted only if the handler calls this trailing lambda.
    handler.handleResponse(result, kycSource, flowEngine, flowPageData) {
        model.emit(OcrEffect.OcrFinished)
    }
}
