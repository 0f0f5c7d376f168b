/*
 * Hands a credit application result and the view model to the activity's process handler, with a
 * success action that advances the flow.
 */
package com.briretia.paylater.moudle.kyc.ocr

import com.briretia.commonbiz.network.CreditApplicationResult

internal class VerifyNextResultHandler(
    private val activity: VerifyIdentityActivity,
) {
    suspend operator fun invoke(result: CreditApplicationResult?) {
        // A null result is dropped without any call.
        result?.let {
            activity.processHandler.callHandleSuccess(
                activity.kycViewModel,
                result,
                onSuccess = VerifyNextSuccessAction(activity)
            )
        }
    }
}
