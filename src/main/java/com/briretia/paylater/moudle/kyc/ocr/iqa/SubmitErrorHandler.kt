/*
 * Error callback that ignores the key and forwards the captured throwable and message to the
 * fragment's submit-error handler.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

internal class SubmitErrorHandler(
    private val fragment: OcrCameraWithIqaFragment,
    private val error: Throwable,
) : kotlin.jvm.functions.Function2<String?, String?, Unit> {
    override fun invoke(key: String?, message: String?) {
        fragment.onSubmitError(error, message)
    }
}
