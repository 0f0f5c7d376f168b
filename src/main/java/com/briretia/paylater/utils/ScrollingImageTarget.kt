/*
 * Glide target that puts a loaded Bitmap into a ScrollingImageView, starting it if scrollOnLoad is
 * set. Placeholder and error drawables are shown through the view's background.
 */
package com.briretia.paylater.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.briretia.paylater.widget.ScrollingImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ScrollingImageTarget(
    private val imageView: ScrollingImageView,
    private val scrollOnLoad: Boolean
) : CustomViewTarget<ScrollingImageView, Bitmap>(imageView) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // While the view is running, the new bitmap is dropped and the background left as it is.
        if (imageView.isRunning()) {
            return
        }

        imageView.apply {
            // A valid existing bitmap is kept. The background is cleared either way, so the
            // placeholder stops showing behind the image.
            if (!hasValidBitmap()) {
                bitmap = resource
            }
            background = null
            if (scrollOnLoad) {
                start()
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageView.background = errorDrawable
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // Nothing to clear here.
    }

    override fun onResourceLoading(placeholder: Drawable?) {
        imageView.background = placeholder
    }
}
