/*
 * Passes a credit application result, with the KYC view model, to the fragment's process handler;
 * a null result does nothing.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import com.briretia.commonbiz.network.CreditApplicationResult

internal fun handleSubmitResult(
    fragment: OcrCameraWithIqaFragment,
    creditApplicationResult: CreditApplicationResult?,
) {
    creditApplicationResult?.let {
        // onNext runs SubmitNextAction, which signals the host activity to advance.
        fragment.processHandler.processResult(
            fragment.kycViewModelOf(),
            it,
            onNext = SubmitNextAction(fragment)
        )
    }
}
