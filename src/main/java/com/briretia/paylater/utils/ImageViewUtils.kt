/*
 * Image helpers for ImageView: a plain resource setter, and a Glide bitmap load that applies
 * exactly one crop chosen from the circle flag and the corner radius.
 */
package com.briretia.paylater.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.AttemptResult
import app.image.asBitmapRequest
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Set image resource extension.
 */
fun ImageView.setImageResourceExt(imageResource: Int) {
    this.setImageResource(imageResource)
}

fun ImageView.loadRoundedImage(
    url: String?,
    withCircleCrop: Boolean? = false,
    radius: Int? = 0,
    cornerType: RoundedCornersTransformation.CornerType? = RoundedCornersTransformation.CornerType.ALL,
    placeholderResId: Drawable? = null,
    fallBackResId: Drawable?
) {
    // Whatever into returns, or the caught error, is wrapped in an AttemptResult at the end.
    var target: Any? = null
    var error: Throwable? = null
    try {
        val request = asBitmapRequest()
            .load(url)
            .placeholder(placeholderResId)
            .error(fallBackResId ?: placeholderResId)
        val r = radius ?: 0
        // Circle crop wins over radius: radius 12 with withCircleCrop true still gives a circle,
        // and a null or zero radius gives a plain centre crop.
        if (withCircleCrop == true) {
            request.circleCrop()
        } else if (r > 0) {
            // Centre-crops first, then rounds the chosen corners with zero margin.
            request.transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        r,
                        0,
                        cornerType ?: RoundedCornersTransformation.CornerType.ALL
                    )
                )
            )
        } else {
            request.centerCrop()
        }
        target = request.into(this)
    } catch (e: Throwable) {
        error = e
    }
    AttemptResult(target, error)
}
