/*
 * Reason codes that ImageCompressException carries.
 */
package com.briretia.paylater.moudle.credit.ui.camera

enum class ImageErrorCode {
    UNKNOWN, TOO_SMALL, TOO_LARGE, FACE_NOT_FOUND
}
