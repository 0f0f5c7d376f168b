/*
 * Camera error handler that accepts any CameraException and does nothing with it.
 */
package com.briretia.paylater.moudle.kyc.weboffline

import io.fotoapparat.exception.camera.CameraException

object OcrModuleActivityIgnoreCameraError : ((CameraException) -> Unit) {
  override fun invoke(exception: CameraException) {
  }
}
