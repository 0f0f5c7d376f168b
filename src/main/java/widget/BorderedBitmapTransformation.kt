/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle and strokes a border
 * along its edge. The output keeps the input bitmap's size. Corner radius and stroke width come
 * from the campaign style multiplied by scale. With no style, both are zero and the stroke colour
 * is transparent, so the image is copied with square corners and no visible border.
 */
package widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import com.moengage.inapp.internal.engine.f1_2

import model.CampaignConditions

import java.security.MessageDigest

internal class BorderedBitmapTransformation(
    private val style: CampaignConditions?,
    private val scale: Float
): BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        bitmap: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return drawBorderedBitmap(bitmap, style, scale)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Nothing is added to the disk cache key.
    }

    private fun drawBorderedBitmap(
        bitmap: Bitmap,
        style: CampaignConditions?,
        scale: Float
    ): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // A null style or radius yields 0; for example, radius 8.0 with scale 2.5 gives 20 px
        // corners.
        val cornerRadius = (style?.radius ?: 0.0) * scale
        val strokeWidth = (style?.width ?: 0.0) * scale

        val paint = Paint()

        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        // The white rounded rectangle acts as a mask: with SRC_IN the bitmap is drawn only where
        // the mask already has alpha, so the corners outside it stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        // When the style or its colour is null, the stroke colour is 0, which is fully transparent
        // in ARGB.
        paint.color = style?.color?.let { f1_2.D0(it) } ?: 0
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        // SRC_IN is still set, so the stroke is also kept inside the rounded mask, and because a
        // stroke is centred on the edge, only the inner half of its width shows.
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)

        return output
    }
}
