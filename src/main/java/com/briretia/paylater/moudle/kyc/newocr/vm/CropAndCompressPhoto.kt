/*
 * Crops a camera bitmap to the mask region and writes it as a JPEG. The JPEG quality comes from
 * the country in BridgeConfig. The Boolean reports success, and the bitmap and file are returned
 * alongside it.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import android.graphics.Bitmap
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.moudle.credit.ui.camera.ImageUtil
import java.io.File
import java.io.FileOutputStream

internal suspend fun cropAndCompressPhoto(bitmap: Bitmap, cvSize: Pair<Int, Int>, maskSize: Pair<Int, Int>, file: File): Triple<Boolean, Bitmap?, File?> {
    val croppedBitmap = ImageUtil.croppedBitmap(
        bitmap,
        cvSize.first,
        cvSize.second,
        maskSize.first,
        maskSize.second,
        // minSize, maxSize: the country's crop offsets (0) ask for neither
        null,
        null
    )
    val pictureFile = ImageUtil.getOutputMediaFile(1, file)
    if (pictureFile == null) {
        return Triple(false, null, null)
    }
    // runCatching turns a failure to open the stream into null, so the caller gets a failure
    // triple instead of an exception.
    val fos = runCatching { FileOutputStream(pictureFile) }.getOrNull()
    if (fos == null) {
        return Triple(false, null, null)
    } else {
        // use closes the stream even if compress throws.
        val compressed = fos.use {
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, BridgeConfig.getInstance().country.jpegQuality(), it)
        }
        // The cropped bitmap and file are returned even when compress reports false, so callers
        // must check the first value.
        return Triple(compressed, croppedBitmap, pictureFile)
    }
}
