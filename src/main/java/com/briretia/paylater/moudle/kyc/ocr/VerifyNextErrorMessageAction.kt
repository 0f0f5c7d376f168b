/*
 * Failure callback that passes the captured throwable and error message to the activity, ignoring
 * the title.
 */
package com.briretia.paylater.moudle.kyc.ocr

internal class VerifyNextErrorMessageAction(
    private val activity: VerifyIdentityActivity,
    private val error: Throwable,
) : Function2<String, String, Unit> {
    override fun invoke(title: String, errMsg: String) {
        activity.handleFailed(error, errMsg)
    }
}
