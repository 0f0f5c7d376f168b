/*
 * Chooses the preview resolution whose pixel area is nearest idealSize. If two are equally near,
 * the first in iteration order is kept, and no resolutions yields null.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

class OcrModuleActivityPreviewConfiguration(
  private val idealSize: Int,
) : (Iterable<Resolution>) -> Resolution? {

  /**
   * E.g. idealSize 1080, area values 720, 1280, 1000: 1000 wins at distance 80.
   */
  override fun invoke(previewResolution: Iterable<Resolution>): Resolution? {
    return previewResolution.
    minByOrNull {
      abs(it.area - idealSize)
    }
  }
}
