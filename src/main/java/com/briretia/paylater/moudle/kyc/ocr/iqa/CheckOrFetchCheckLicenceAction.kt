/*
 * Wraps a fragment and its camera config as a no-argument callback that, when run, has the
 * fragment check or fetch its Iqa service licence.
 */
package com.briretia.paylater.moudle.kyc.ocr.iqa

import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig

internal class CheckOrFetchCheckLicenceAction(
    private val fragment: OcrCameraWithIqaFragment,
    private val ocrCameraConfig: OcrCameraConfig,
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        fragment.checkOrFetchIqaServiceLicence(ocrCameraConfig)
    }
}
