/*
 * An exception that carries an ImageErrorCode and an optional message.
 */
package com.briretia.paylater.moudle.credit.ui.camera

data class ImageCompressException(
    val code: ImageErrorCode,
    val errorMessage: String?
) : Exception(errorMessage)
