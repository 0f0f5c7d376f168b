/*
 * Success callback that moves the activity to whatever page nextPage() returns.
 */
package com.briretia.paylater.moudle.kyc.ocr

internal class VerifyNextSuccessAction(
    private val activity: VerifyIdentityActivity,
) : Function0<Unit> {
    override fun invoke() {
        activity.goNextStep(nextPage = activity.nextPage())
    }
}
