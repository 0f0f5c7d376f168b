/*
 * A Glide bitmap transformation that caps an image's height-to-width ratio at maxRatio. The output
 * box is always outWidth wide, and its height is outWidth times the smaller of the image ratio and
 * maxRatio. fitCenter then scales the image to fit inside that box. Equality, hash and disk cache
 * key all depend only on maxRatio, so transformations with the same ratio share cached results.
 */
package com.briretia.core.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import timber.log.Timber
import java.security.MessageDigest

class MaxHeightTransformation(
    private val maxRatio: Float,
) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val srcWidth = source.width
        val srcHeight = source.height
        Timber.tag("dev").d("MaxHeightTransformation transform")
        Timber.tag("dev").d("outWidth=$outWidth, outHeight=$outHeight")
        Timber.tag("dev").d("srcWidth=$srcWidth, srcHeight=$srcHeight")
        val imageScale = (source.height.toFloat() / source.width)
        // For example, with maxRatio 1.5 and outWidth 600, a 100x300 image (ratio 3) gets a
        // 600x900 box and comes out 300x900. A 200x100 image (ratio 0.5) gets a 600x300 box.
        val result = if (imageScale > maxRatio) {
            TransformationUtils.fitCenter(pool, source, outWidth, (outWidth * maxRatio).toInt())
        } else {
            TransformationUtils.fitCenter(pool, source, outWidth, (outWidth * imageScale).toInt())
        }
        return result
    }

    /**
     * The key combines the fixed identifier with maxRatio, so results for different ratios are
     * cached separately.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(maxRatio.toString().toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        if (other !is MaxHeightTransformation) return false
        return maxRatio == other.maxRatio
    }

    /**
     * Stays consistent with equals because it hashes only maxRatio.
     */
    override fun hashCode(): Int {
        return 1503776031 + maxRatio.hashCode()
    }

    companion object {
        private const val ID = "com.example.transformations.MaxHeightTransformation"
        /**
         * The identifier is encoded once and reused for every cache key update.
         */
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
