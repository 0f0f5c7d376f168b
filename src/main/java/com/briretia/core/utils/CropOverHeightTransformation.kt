/*
 * A Glide bitmap transformation that keeps the full width and cuts off the bottom of any image
 * taller than widthRatio:heightRatio. Shorter images keep their own size. transform computes the
 * output height, takes a bitmap of that size from the pool and draws the source into it from the
 * top-left corner. equals, hashCode and updateDiskCacheKey all depend only on the two ratios, so
 * Glide treats instances with equal ratios as one transformation.
 */
package com.briretia.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import java.util.concurrent.locks.ReentrantLock
import jp.wasabeef.glide.transformations.BitmapTransformation

class CropOverHeightTransformation(
    private val widthRatio: Int,
    private val heightRatio: Int,
) : BitmapTransformation() {
    private val transformLock = ReentrantLock()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The ratios are part of the key, so each pair caches separately. CACHE_KEY carries
        // VERSION, so raising VERSION stops old disk entries from matching.
        messageDigest.update("$CACHE_KEY:$widthRatio:$heightRatio".toByteArray(Key.CHARSET))
    }

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap {
        val originalWidth = toTransform.width
        val originalHeight = toTransform.height
        // Integer math truncates here. With widthRatio 3 and heightRatio 4, a 1080-wide source
        // gives 1440, so the 1080x1920 example below comes out 1080x1440.
        val heightScale = originalWidth * heightRatio / widthRatio
        // Both divisions are floating-point divisions, so a ratio below 1 is kept. For example, a
        // 1080x1920 source gives scaleHeight about 1.78.
        val scaleHeight = originalHeight.toFloat() / originalWidth
        val ratio = heightRatio.toFloat() / widthRatio
        // Sources taller than the target ratio get the target height; shorter sources keep their
        // height. A widthRatio of 0 throws ArithmeticException.
        val outputHeight = if (scaleHeight > ratio) heightScale else originalHeight
        val bitmap = pool.get(originalWidth, outputHeight, getSafeConfig(toTransform))
        transformLock.lock()
        try {
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // The source is drawn unscaled at its own size, so clipping to heightScale drops every
            // row below it.
            if (scaleHeight > ratio) {
                val rect = Rect(0, 0, originalWidth, heightScale)
                canvas.clipRect(rect)
            }
            canvas.drawBitmap(
                toTransform,
                null,
                Rect(0, 0, originalWidth, originalHeight),
                paint,
            )
            // Detaches the canvas so it holds no reference to the pooled bitmap that is returned.
            canvas.setBitmap(null)
        } finally {
            transformLock.unlock()
        }
        return bitmap
    }

    private fun getSafeConfig(bitmap: Bitmap): Bitmap.Config {
        return if (Bitmap.Config.RGBA_F16 == bitmap.config) {
            Bitmap.Config.RGBA_F16
        } else {
            Bitmap.Config.ARGB_8888
        }
    }

    /**
     * Instances with the same ratios compare equal and share one cache key.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
            (other is CropOverHeightTransformation &&
                other.widthRatio == widthRatio &&
                other.heightRatio == heightRatio)
    }

    override fun hashCode(): Int {
        return (CACHE_KEY.hashCode() * 31 + widthRatio) * 31 + heightRatio
    }

    companion object {
        private const val VERSION = 1

        private val CACHE_KEY =
            "com.briretia.core.utils.CropOverHeightTransformation.$VERSION"
    }
}
