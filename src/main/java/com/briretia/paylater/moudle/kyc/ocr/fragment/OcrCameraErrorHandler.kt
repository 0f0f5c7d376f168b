/*
 * Serves as the camera error callback; its empty body drops every CameraException passed to it.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import io.fotoapparat.exception.camera.CameraException

internal object OcrCameraErrorHandler : (CameraException) -> Unit {
    // Camera errors are ignored.
    override fun invoke(error: CameraException) {
    }
}
