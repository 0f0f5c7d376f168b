/*
 * Routes a failed verify-next call, with its URL and error body, to the activity's process
 * handler.
 */
package com.briretia.paylater.moudle.kyc.ocr

internal class VerifyNextErrorHandler(
    private val activity: VerifyIdentityActivity,
) {
    suspend operator fun invoke(e: Throwable, url: String?, errorBody: String?) {
        // The failure callback keeps the original throwable so the activity receives it.
        activity.processHandler.callHandleError(
            activity.kycViewModel,
            e,
            url,
            errorBody,
            onFailed = VerifyNextErrorMessageAction(activity, e)
        )
    }
}
