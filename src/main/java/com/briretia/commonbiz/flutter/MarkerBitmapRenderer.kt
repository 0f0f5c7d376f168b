/*
 * Draws a map marker pin into PNG bytes. A count of 1 shows a merchant logo fetched with Glide,
 * and any other count shows the number in a coloured circle. render checks the inputs and loads
 * the logo synchronously, and renderMarker picks the large or small pin by selection, draws it,
 * and adds the logo or the number. A null result means there is nothing to draw or a resource
 * could not be loaded.
 */
package com.briretia.commonbiz.flutter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.VectorDrawable
import androidx.core.content.ContextCompat
import com.briretia.commonbiz.R
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.SizeUtils
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/**
 *  画布大小这里写死了，因此如果以后样式有变可能引起BUG，需要注意。
 */
class MarkerBitmapRenderer {

    /**
     * Reused across calls; each branch sets color and style before drawing, and textSize and
     * typeface matter only for the number text.
     */
    private val paint = Paint()

    fun render(
        param: Params,
    ): ByteArray? {
        val count = param.count ?: return null
        val isSelected = param.isSelected ?: false
        // This returns null when count is null, or when count is 1 with no logo URL. A count of 0
        // or more than 1 renders a number, whatever the URL.
        if (count != 1 || (param.displayLogoUrl ?: "").isNotEmpty()) {
            var displayLogoBitmap: Bitmap? = null
            var logoTarget: FutureTarget<Bitmap>? = null
            try {
                // 只有 count 为 1 时才需要 logo
                if (count == 1) {
                    // get() blocks the calling thread until Glide delivers a 32dp bitmap, and
                    // Glide rejects this wait on the main thread.
                    logoTarget = Glide
                        .with(Utils.getApp())
                        .asBitmap()
                        .load(
                            param.displayLogoUrl
                        )
                        .submit(
                            SizeUtils.dp2px(32f),
                            SizeUtils.dp2px(32f)
                        )
                    displayLogoBitmap = logoTarget.get() ?: return null
                }
                return renderMarker(
                    count = count,
                    isSelected,
                    displayLogoBitmap
                )
            } finally {
                // The target is cleared only after renderMarker has drawn the logo, so the bitmap
                // is still valid while it is used.
                if (logoTarget != null) {
                    Glide.with(Utils.getApp()).clear(logoTarget)
                }
            }
        }
        return null
    }

    private fun renderMarker(
        count: Int,
        isSelected: Boolean,
        displayLogoBitmap: Bitmap?,
    ): ByteArray? {
        val width: Int
        val height: Int
        val markerResource: VectorDrawable
        val markerOffsetSize: Int
        val textSize: Int
        // Selected pins are 42x60 dp with a 17dp circle; unselected pins are 26x32 dp with a 10dp
        // circle.
        if (isSelected) {
            width = SizeUtils.dp2px(42f)
            height = SizeUtils.dp2px(60f)
            markerResource =
                loadVectorMarker(R.drawable.ic_map_marker_big, width, height) ?: return null
            markerOffsetSize = SizeUtils.dp2px(17f)
            textSize = SizeUtils.dp2px(16f)
        } else {
            width = SizeUtils.dp2px(26f)
            height = SizeUtils.dp2px(32f)
            markerResource =
                loadVectorMarker(R.drawable.ic_map_marker_small, width, height) ?: return null
            markerOffsetSize = SizeUtils.dp2px(10f)
            textSize = SizeUtils.dp2px(10f)
        }
        val newPic = Bitmap.createBitmap(
            width,
            height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(newPic)
        markerResource.draw(canvas)
        // != 1 -> 数字，==1 merchant头像
        if (count == 1) {
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
        } else {
            paint.color = Color.parseColor("#FFFF5A3D")
            paint.style = Paint.Style.FILL
        }
        // The circle is centred at (width/2, width/2), in the square top part of the pin above the
        // point.
        canvas.drawCircle(width / 2f, width / 2f, markerOffsetSize.toFloat(), paint)
        // 画logo
        if (displayLogoBitmap != null) {
            // 为什么-1，因为有白色border 的宽度
            val offset = markerOffsetSize - 1f
            val halfSize = width / 2f
            val logoSrcRect = Rect(
                0,
                0,
                displayLogoBitmap.width,
                displayLogoBitmap.height
            )
            val logoDstRect = Rect(0, 0, (offset * 2f).toInt(), (offset * 2f).toInt())
            val clipPath = Path().apply {
                this.addCircle(
                    halfSize,
                    halfSize,
                    offset,
                    Path.Direction.CCW
                )
            }
            canvas.clipPath(clipPath)
            // Example: width 52px and radius 20px give offset 19 and halfSize 26. The 38px target
            // square is moved to (7,7), so it spans 7 to 45, centred on 26 and inside the clip
            // circle.
            canvas.translate(
                halfSize - offset,
                halfSize - offset
            )
            canvas.drawBitmap(displayLogoBitmap, logoSrcRect, logoDstRect, null)
        } else {
            // 画数字
            paint.textSize = textSize.toFloat()
            paint.color = Color.WHITE
            paint.typeface = Typeface.DEFAULT_BOLD

            // 150 becomes "99+" and 7 becomes "7".
            val text = if (count > 99) "99+" else count.toString()
            val x: Float = (width - paint.measureText(text)) / 2
            // width / 2 is integer division. Adding half of ascent minus descent puts the glyphs'
            // visual middle on the circle's centre; for a 52px width the centre is 26.
            val y: Float = width / 2 + (abs(paint.fontMetrics.ascent) - paint.fontMetrics.descent) / 2
            canvas.drawText(text, x, y, paint)
            canvas.save()
        }
        return newPic.toPngBytes()
    }

    /**
     * Returns null when the resource is not a VectorDrawable, and renderMarker then returns null.
     * The bounds stretch the vector to the whole bitmap.
     */
    private fun loadVectorMarker(
        vectorResource: Int,
        width: Int,
        height: Int,
    ): VectorDrawable? =
        ContextCompat.getDrawable(Utils.getApp(), vectorResource).let { drawable ->
            (drawable as? VectorDrawable)?.apply {
                bounds = Rect(
                    0,
                    0,
                    width,
                    height
                )
            }
        }

    private fun Bitmap.toPngBytes(): ByteArray {
        val outputStream = ByteArrayOutputStream()
        try {
            // PNG is lossless, so the quality argument of 90 is ignored. If compression throws,
            // the bitmap is recycled and the stream closed before the error is rethrown.
            this.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
            return outputStream.toByteArray()
        } catch (e: Exception) {
            this.recycle()
            outputStream.close()
            throw e
        }
    }
}
