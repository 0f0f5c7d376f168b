/*
 * Extension helpers that load images into ImageViews through Glide bitmap requests and into
 * LottieAnimationViews from local files. The Glide helpers build a request, optionally with
 * placeholder thumbnail and error requests and bitmap transforms, then start it with into(this).
 * Each wraps the build in a try that puts either the target or the caught Throwable into an
 * AttemptResult, so build-time errors never reach the caller. The Lottie helper picks a loader by
 * file extension and falls back to a placeholder resource.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.airbnb.lottie.LottieAnimationView
import com.briretia.core.utils.createLottieDrawable
import com.briretia.core.utils.createLottieDrawableFromFile
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.File

/**
 * Each call starts a fresh bitmap request builder tied to this view's lifecycle.
 */
internal fun ImageView.asBitmapRequest() = Glide.with(this).asBitmap()

internal fun Int.resourceUri() =
    "android.resource://${Utils.getApp().applicationContext.resources.run { "${getResourcePackageName(this@resourceUri)}/${getResourceTypeName(this@resourceUri)}/${getResourceEntryName(this@resourceUri)}" }}"

internal fun ImageView.loadWithPlaceholder(data: Any?, @DrawableRes placeHolderId: Int) {
    try {
        // The placeholder serves both as the thumbnail while loading and as the error image.
        // CenterCrop applies only to the main request, not to those two.
        AttemptResult(
            asBitmapRequest().load(data).thumbnail(asBitmapRequest().load(placeHolderId)).error(asBitmapRequest().load(placeHolderId)).transform(CenterCrop()).into(this),
            null
        )
    } catch (e: Throwable) {
        AttemptResult(null, e)
    }
}


internal fun LottieAnimationView.loadAnimation(localPath: String?, @DrawableRes placeHolderId: Int, videoPrefer: Boolean = false) {
    // A null or empty path goes straight to the fallback.
    if (localPath.isNullOrEmpty()) {
        loadFallbackResource(placeHolderId, videoPrefer)
    } else {
        when {
            // The extension checks are case-sensitive, so ".json" and ".zip" files are loaded as
            // Lottie, but a file ending in ".PNG" or ".webp" falls to the else branch.
            localPath.endsWith(".json") || localPath.endsWith(".zip") -> {
                val lottieDrawable = createLottieDrawableFromFile(localPath)
                if (lottieDrawable != null) {
                    setImageDrawable(lottieDrawable)
                    lottieDrawable.playAnimation()
                } else {
                    loadFallbackResource(placeHolderId, videoPrefer)
                }
            }
            localPath.endsWith(".png")
                    || localPath.endsWith(".jpg") -> {
                try {
                    setImageURI(Uri.fromFile(File(localPath)))
                } catch (e: Exception) {
                    loadFallbackResource(placeHolderId, videoPrefer)
                }
            }
            else -> {
                loadFallbackResource(placeHolderId, videoPrefer)
            }
        }
    }
}

internal fun LottieAnimationView.loadFallbackResource(placeHolderId: Int, videoPrefer: Boolean) {
    // With videoPrefer, the placeholder id is loaded as a Lottie resource and played; otherwise it
    // is set as a plain drawable.
    if (videoPrefer) {
        val lottieDrawable = createLottieDrawable(context, placeHolderId)
        setImageDrawable(lottieDrawable)
        lottieDrawable.playAnimation()
    } else {
        setImageResource(placeHolderId)
    }
}

/**
 * Unlike loadWithPlaceholder, the transforms also apply to the thumbnail and error requests, so
 * the placeholder takes the same shape as the loaded image.
 */
internal fun ImageView.loadWithSizedTransforms(data: Any?, @DrawableRes placeHolderId: Int, vararg transforms: Transformation<Bitmap>) {
    try {
        AttemptResult(
            asBitmapRequest().load(data)
                .thumbnail(asBitmapRequest().load(placeHolderId).transform(*transforms))
                .error(asBitmapRequest().load(placeHolderId).transform(*transforms))
                .transform(*transforms)
                .into(this),
            null
        )
    } catch (e: Throwable) {
        AttemptResult(null, e)
    }
}

/**
 * Has no placeholder or error image, so nothing new is shown while loading or after a failure.
 */
internal fun ImageView.loadWithTransforms(data: Any?, vararg transforms: Transformation<Bitmap>) {
    try {
        AttemptResult(
            asBitmapRequest().load(data).transform(*transforms).into(this),
            null
        )
    } catch (e: Throwable) {
        AttemptResult(null, e)
    }
}

/**
 * override(size, size) sizes the decode to a square target before the transforms run, so size 96
 * targets 96×96 px.
 */
internal fun ImageView.loadWithSizeAndTransforms(data: Any?, @Px size: Int, vararg transforms: Transformation<Bitmap>) {
    try {
        AttemptResult(
            asBitmapRequest().load(data).override(size, size).transform(*transforms).into(this),
            null
        )
    } catch (e: Throwable) {
        AttemptResult(null, e)
    }
}
