/*
 * Passes a failed submit request to processHandler, with the url as error code and
 * submitRequestErrorAction(e) as follow-up.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

internal suspend fun OcrCameraWithIqaFragment.submitRequestError(e: Throwable, url: String, message: String) =
    processHandler.handleError(
        kycViewModel = kycViewModel,
        throwable = e,
        errorCode = url,
        errorMsg = message,
        action = { submitRequestErrorAction(e) })
