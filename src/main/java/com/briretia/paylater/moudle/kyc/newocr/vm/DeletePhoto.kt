package com.briretia.paylater.moudle.kyc.newocr.vm

import java.io.File
import timber.log.Timber

internal suspend fun deletePhoto(file: File) {
    // File.delete reports failure only through its ignored boolean.
    try {
        file.delete()
    } catch (e: Exception) {
        // Exceptions go to Timber.e and are not rethrown.
        Timber.e(e)
    }
}
