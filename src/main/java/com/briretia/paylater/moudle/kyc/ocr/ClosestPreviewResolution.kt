/*
 * Picks, from the preview resolutions offered, the one whose pixel area is nearest the ideal area
 * given at construction.
 */
package com.briretia.paylater.moudle.kyc.ocr

import io.fotoapparat.parameter.Resolution

class ClosestPreviewResolution(private val idealPreviewResolution:Int) :
    (Iterable<Resolution>) -> Resolution? {
    override fun invoke(previewResolutions: Iterable<Resolution>): Resolution? {
        // An empty input returns null. A single entry is returned unchanged, since the lambda only
        // runs when there are at least two entries.
        return previewResolutions.reduceOrNull { accumulated, iterated ->
            val accuratedDistance =
                Math.abs(accumulated.area - idealPreviewResolution)
            val iteratedDistance =
                Math.abs(iterated.area - idealPreviewResolution)

            // Ideal 1080 with area values 720 and 1440 gives distances 360 and 360, so 720 stays.
            if (accuratedDistance > iteratedDistance) {
                iterated
            } else {
                accumulated
            }
        }
    }
}
