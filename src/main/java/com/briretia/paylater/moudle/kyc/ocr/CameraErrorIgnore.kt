/*
 * Lets the activity receive camera exceptions and take no action on them.
 */
package com.briretia.paylater.moudle.kyc.ocr

import io.fotoapparat.exception.camera.CameraException

fun VerifyIdentityActivity.onError(e: CameraException) {
}
