package com.briretia.core.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect

/**
 * Bitmap and window measures used by the bottom sheets and the camera pages.
 */
object StylizedBasicBuilder {

    /**
     * The height a bottom sheet may take: the window's visible area below the status bar; 0 before
     * the window has been laid out.
     */
    fun getMaxSheetHeight(activity: Activity): Int {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        return frame.height()
    }

    /** Rotates the bitmap by degrees; 0 hands it back as it is. */
    fun rotateBitmap(degrees: Int, bitmap: Bitmap): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
