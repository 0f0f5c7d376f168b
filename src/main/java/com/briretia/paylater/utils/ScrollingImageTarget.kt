package com.briretia.paylater.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.briretia.paylater.widget.ScrollingImageView

class ScrollingImageTarget(
    private val imageView: ScrollingImageView,
    private val scrollOnLoad: Boolean
) : d4.d_2<ScrollingImageView, Bitmap>(imageView) {

    override fun d(resource: Bitmap, transition: e4.b_2<in Bitmap>?) {
        // A bitmap that arrives while the view is already running is dropped, so an active scroll
        // is never swapped out.
        if (imageView.isRunning) {
            return
        }

        imageView.apply {
            // Only the first bitmap is kept; later loads leave it in place.
            if (!hasValidBitmap()) {
                setBitmap(resource)
            }
            background = null
            if (scrollOnLoad) {
                start()
            }
        }
    }

    override fun k(errorDrawable: Drawable?) {
        imageView.background = errorDrawable
    }

    override fun l(placeholder: Drawable?) {
        // Nothing to clear here.
    }

    override fun m(placeholder: Drawable?) {
        imageView.background = placeholder
    }
}
