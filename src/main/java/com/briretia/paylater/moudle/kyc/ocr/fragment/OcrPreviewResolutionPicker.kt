/*
 * Chooses the preview resolution in one pass over the camera's candidates, keeping whichever has
 * the smallest absolute area difference from idealResolution.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

// Picks the resolution whose area is closest to the ideal value.
internal class OcrPreviewResolutionPicker(private val idealResolution: Int) : (Iterable<Resolution>) -> Resolution? {
    override fun invoke(resolutions: Iterable<Resolution>): Resolution? {
        return with(resolutions.iterator()) {
            if (!hasNext()) {
                // An empty candidate list yields null instead of throwing.
                null
            } else {
                var result = next()
                var minDeltaRatio = abs(result.area - idealResolution)
                while (hasNext()) {
                    val candidate = next()
                    val candidateDR = abs(candidate.area - idealResolution)
                    // Strict comparison keeps the earliest candidate on ties: with ideal 100 and
                    // areas 90 then 110, both differ by 10, so 90 stays.
                    if (minDeltaRatio > candidateDR) {
                        result = candidate
                        minDeltaRatio = candidateDR
                    }
                }
                result
            }
        }
    }
}
