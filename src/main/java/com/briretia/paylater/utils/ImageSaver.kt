package com.briretia.paylater.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import timber.log.Timber

/**
 * Saves a bitmap into the device's pictures through MediaStore, as the page's saveImage asks.
 * The result's "isSuccess" says whether the image was written; "uri" names it when it was.
 */
class ImageSaver {
    fun saveToGallery(
        context: Context,
        bitmap: Bitmap,
        quality: Int,
        fileName: String,
        extension: String,
    ): Map<String, Any?> {
        val isPng = extension.trimStart('.').equals("png", ignoreCase = true)
        val format = if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.${extension.trimStart('.')}")
            put(MediaStore.Images.Media.MIME_TYPE, if (isPng) "image/png" else "image/jpeg")
        }
        return try {
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return mapOf("isSuccess" to false)
            val written = resolver.openOutputStream(uri)?.use { bitmap.compress(format, quality, it) } ?: false
            if (!written) resolver.delete(uri, null, null)
            mapOf("isSuccess" to written, "uri" to if (written) uri.toString() else null)
        } catch (e: Exception) {
            Timber.e(e)
            mapOf("isSuccess" to false)
        }
    }
}
