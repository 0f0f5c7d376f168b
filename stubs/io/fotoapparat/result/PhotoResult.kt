// Stand-in for the Fotoapparat camera library (see io/fotoapparat/Fotoapparat.kt): a picture being taken.
package io.fotoapparat.result

import android.graphics.Bitmap
import java.util.concurrent.ExecutionException

data class BitmapPhoto(@JvmField val bitmap: Bitmap, @JvmField val rotationDegrees: Int)

class PendingResult<T> internal constructor(private val value: T?, private val error: Throwable?) {
    /** Blocks until the result is there; a failed result throws. */
    fun await(): T {
        if (error != null) throw ExecutionException(error)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}

class PhotoResult private constructor(private val photo: BitmapPhoto?, private val error: Throwable?) {
    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult(photo, error ?: IllegalStateException("No photo").takeIf { photo == null })

    companion object {
        @JvmStatic
        fun fromError(error: Throwable): PhotoResult = PhotoResult(null, error)

        @JvmStatic
        fun fromPhoto(photo: BitmapPhoto): PhotoResult = PhotoResult(photo, null)
    }
}
