/*
 * Creates a new empty ".jpg" file in the default temporary directory.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import java.io.File

internal suspend fun createTempJpegFile(): File {
    return File.createTempFile("temp", ".jpg")
}
