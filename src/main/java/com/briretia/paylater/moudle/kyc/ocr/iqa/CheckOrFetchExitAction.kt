/*
 * Callback that, like the dismiss action, forwards to the fragment's exit request.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

internal class CheckOrFetchExitAction(
    private val fragment: OcrCameraWithIqaFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        fragment.onFragmentExitRequested()
    }
}
