/*
 * No-argument callback that asks the wrapped fragment to exit when invoked.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

internal class CheckOrFetchDismissAction(
    private val fragment: OcrCameraWithIqaFragment,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        fragment.onFragmentExitRequested()
    }
}
