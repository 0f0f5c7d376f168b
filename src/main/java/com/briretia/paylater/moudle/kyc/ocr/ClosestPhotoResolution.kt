/*
 * Picks, from the photo resolutions offered, the one whose area is nearest a target area, in the
 * function shape a camera resolution selector takes.
 */
package com.briretia.paylater.moudle.kyc.ocr

import io.fotoapparat.parameter.Resolution

class ClosestPhotoResolution(val idealPreviewResolution:Int) : (Iterable<Resolution>) -> Resolution? {
    override fun invoke(photoResolutions: Iterable<Resolution>): Resolution? {
        // An empty input gives null. On equal distance the earlier entry stays, so the first
        // nearest resolution in iteration order wins.
        return  photoResolutions.reduceOrNull { accumulated, iterated ->
            val accuratedDistance =
                Math.abs(accumulated.area - idealPreviewResolution)
            val iteratedDistance =
                Math.abs(iterated.area - idealPreviewResolution)

            // Ideal 1000 with area values 900 and 1050 gives distances 100 and 50, so 1050 wins.
            if (accuratedDistance > iteratedDistance) {
                iterated
            } else {
                accumulated
            }
        }
    }
}
