/*
 * Picks the photo resolution whose area is closest to idealSize. On equal distance the earlier
 * resolution wins, and an empty iterable gives null.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

class OcrModuleActivityPhotoConfiguration(
  private val idealSize: Int,
) : (Iterable<Resolution>) -> Resolution? {

  override fun invoke(photoResolution: Iterable<Resolution>): Resolution? {
    return photoResolution.
    minByOrNull {
      abs(it.area - idealSize)
    }
  }
}
