/*
 * Two passes onto one pooled ARGB_8888 bitmap the size of the source: the image is painted through
 * a clamped shader into a rounded rect, then an optional border is stroked over it. The disk cache
 * key, equals and hashCode are all built from the same three parameters, so Glide treats two
 * instances as one only when radius, width and colour all match.
 */
package com.briretia.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the bitmap's corners by cornerRadius and draws a border of borderWidth in borderColor
 * along the rounded edge.
 */
class RoundedBorderTransformation(
    private val cornerRadius: Float,
    private val borderWidth: Float,
    private val borderColor: Int,
) : BitmapTransformation() {

    /**
     * The result keeps the source's own size; outWidth and outHeight are not read.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marked as having alpha so the corners outside the rounded rect stay transparent.
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, imagePaint)
        // A width of zero or less draws no border. With width 4, half is 2, so a 100×100 bitmap
        // gets its border path from 2 to 98.
        if (borderWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half the width to keep
            // the whole border inside the bitmap.
            val half = borderWidth / 2
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth
                color = borderColor
            }
            canvas.drawRoundRect(
                RectF(half, half, width - half, height - half),
                cornerRadius, cornerRadius, borderPaint,
            )
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class ID leads the key so it cannot clash with other transformations. For example,
        // radius 8, width 2 and colour -1 give "…RoundedBorderTransformation8.0/2.0/-1".
        messageDigest.update("$ID$cornerRadius/$borderWidth/$borderColor".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedBorderTransformation && other.cornerRadius == cornerRadius &&
            other.borderWidth == borderWidth && other.borderColor == borderColor

    /**
     * Hashes the same text as the cache key, so it agrees with equals.
     */
    override fun hashCode(): Int = "$ID$cornerRadius/$borderWidth/$borderColor".hashCode()

    private companion object {
        const val ID = "com.briretia.core.utils.RoundedBorderTransformation"
    }
}
