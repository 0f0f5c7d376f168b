package com.briretia.paylater.moudle.kyc.newocr.vm

import java.io.File
import timber.log.Timber

internal fun deletePhoto(file: File) {
    try {
        // A false return is ignored, and thrown exceptions are only logged.
        file.delete()
    } catch (e: Exception) {
        Timber.a.c(e)
    }
}
