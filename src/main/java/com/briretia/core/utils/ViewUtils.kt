/*
 * Resource, Lottie and view helpers. Resource lookups go through the application context from
 * Utils.getApp(), so they use its configuration rather than an activity theme. The throttled click
 * listener stores its delay and the last click time as view tags, and checkClickInterval reads
 * them back on each click. The ViewUtils object repeats the helpers as @JvmStatic members for Java
 * callers.
 */
package com.briretia.core.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.briretia.core.R
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipInputStream
import timber.log.Timber

fun getColor(colorResId: Int): Int = ContextCompat.getColor(Utils.getApp(), colorResId)

fun getColorStateList(colorResId: Int): ColorStateList? = ContextCompat.getColorStateList(Utils.getApp(), colorResId)

fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), resId)

/**
 * The argument is looked up as a mipmap resource name, and getIdentifier returns 0 when no such
 * resource exists.
 */
fun getMipmapResId(url: String?): Int {
    return if (url.isNullOrBlank()) {
        0
    } else {
        Utils.getApp().resources.getIdentifier(url, "mipmap", Utils.getApp().packageName)
    }
}

fun createLottieDrawable(
    context: Context,
    resId: Int,
): LottieDrawable {
    val lottieDrawable = LottieDrawable()
    // Parses the raw resource on the calling thread before returning.
    val task = LottieCompositionFactory.fromRawResSync(context, resId)
    lottieDrawable.setComposition(task.value)
    return lottieDrawable
}

fun createLottieDrawableFromFile(filePath: String): LottieDrawable? {
    return try {
        // The file suffix, matched case-sensitively, picks the loader. Any other suffix, or any
        // exception such as a missing file, gives null.
        when {
            filePath.endsWith(".zip") -> {
                LottieDrawable().apply {
                    val fileInputStream = FileInputStream(File(filePath))
                    val zipInputStream = ZipInputStream(fileInputStream)
                    val task = LottieCompositionFactory.fromZipStreamSync(zipInputStream, filePath)
                    this.setComposition(task.value)
                }
            }
            filePath.endsWith(".json") -> {
                LottieDrawable().apply {
                    val fileInputStream = FileInputStream(File(filePath))
                    val task = LottieCompositionFactory.fromJsonInputStreamSync(fileInputStream, filePath)
                    this.setComposition(task.value)
                }
            }
            else -> null
        }
    } catch (e: Throwable) {
        return null
    }
}

fun getString2(
    @StringRes id: Int,
    vararg any: Any?,
): String {
    // With no arguments the string is read as is, so a '%' in it is not treated as a format sign.
    return if (any.isEmpty()) {
        Utils.getApp().getString(id)
    } else {
        Utils.getApp().getString(id, *any)
    }
}

fun ImageView.loadImageRes(
    @DrawableRes image: Int,
) {
    // Glide.with(this) binds the load to the lifecycle of the view's host, and into replaces any
    // earlier load on this view.
    Glide.with(this)
        .load(image)
        .into(this)
}

fun View.setBottomMargin(
    bottomMargin: Int,
) {
    // Throws ClassCastException unless the parent gave the view margin layout params. Setting
    // layoutParams again makes the change take effect.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.bottomMargin = bottomMargin
    layoutParams = lp
}

private fun getTriggerDelay(view: View): Long {
    // Returns -1 when no delay tag is set, which lets every click through.
    return if (view.getTag(R.id.triggerDelayKey) != null) {
        view.getTag(R.id.triggerDelayKey) as Long
    } else -1
}

private fun setTriggerDelay(
    view: View,
    triggerDelay: Long,
) {
    // The delay and the last click time use separate tag ids, so both can live on one view.
    view.setTag(R.id.triggerDelayKey, triggerDelay)
}

fun View.setThrottledClickListener(
    throttleDelay: Long = 500L,
    block: (View) -> Unit,
) {
    // Calling this again replaces both the stored delay and the listener.
    setTriggerDelay(this, throttleDelay)
    setOnClickListener {
        if (checkClickInterval(this)) {
            block(this)
        }
    }
}

private fun getTriggerLastTime(view: View): Long {
    // Returns 0 when unset, so the first click passes.
    return if (view.getTag(R.id.triggerLastTimeKey) != null) {
        view.getTag(R.id.triggerLastTimeKey) as Long
    } else 0
}

private fun setTriggerLastTime(
    view: View,
    triggerLastTime: Long,
) {
    view.setTag(R.id.triggerLastTimeKey, triggerLastTime)
}

private fun checkClickInterval(view: View): Boolean {
    val currentTime = System.currentTimeMillis()
    Timber.d("click time diff ${currentTime - getTriggerLastTime(view)}")
    // With a 500 ms delay and a last click at 1000, a click at 1300 is rejected. The time is
    // stored anyway, so a click at 1700 is rejected too, and one at 1800 passes.
    val isOk = (currentTime - getTriggerLastTime(view) >= getTriggerDelay(view))
    setTriggerLastTime(view, currentTime)
    return isOk
}

/** setThrottledClickListener with its default delay, handing the view back as its own type. */
fun <T : View> T.setThrottledClickListenerDefault(onClick: (T) -> Unit) =
    setThrottledClickListener { onClick(this) }

/**
 * Same as getString2, except that its arguments may not be null.
 */
fun getResString(@StringRes id: Int, vararg any: Any): String = getString2(id, *any)

fun getResColor(colorResId: Int): Int = getColor(colorResId)

fun getResDrawable(resId: Int): Drawable? = getDrawable(resId)

fun View.setTopMargin(
    topMargin: Int,
) {
    // Same cast rule as setBottomMargin.
    val lp = (layoutParams as ViewGroup.MarginLayoutParams)
    lp.topMargin = topMargin
    layoutParams = lp
}

/**
 * The helpers above as members of one object, as Java code and qualified Kotlin calls reach them
 * (ViewUtils.getString(...), ViewUtils.setThrottledClickListener(view) { }).
 */
object ViewUtils {
    /**
     * getString and getString2 both forward to the top-level getString2.
     */
    @JvmStatic
    fun getString(@StringRes id: Int, vararg any: Any?): String = com.briretia.core.utils.getString2(id, *any)

    @JvmStatic
    fun getString2(@StringRes id: Int, vararg any: Any?): String = com.briretia.core.utils.getString2(id, *any)

    @JvmStatic
    fun getColor(colorResId: Int): Int = com.briretia.core.utils.getColor(colorResId)

    @JvmStatic
    fun getColorStateList(colorResId: Int): ColorStateList? = com.briretia.core.utils.getColorStateList(colorResId)

    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = com.briretia.core.utils.getDrawable(resId)

    @JvmStatic
    fun getMipmapResId(url: String?): Int = com.briretia.core.utils.getMipmapResId(url)

    /** The drawable of that name, or 0 for null, blank or unknown names (as getMipmapResId). */
    @JvmStatic
    fun getDrawableId(name: String?): Int {
        return if (name.isNullOrBlank()) {
            0
        } else {
            Utils.getApp().resources.getIdentifier(name, "drawable", Utils.getApp().packageName)
        }
    }

    @JvmStatic
    fun createLottieDrawable(context: Context, resId: Int): LottieDrawable =
        com.briretia.core.utils.createLottieDrawable(context, resId)

    @JvmStatic
    fun createLottieDrawableFromFile(filePath: String): LottieDrawable? =
        com.briretia.core.utils.createLottieDrawableFromFile(filePath)

    @JvmStatic
    @JvmOverloads
    fun setThrottledClickListener(view: View, throttleDelay: Long = 500L, onClick: (View) -> Unit) =
        view.setThrottledClickListener(throttleDelay, onClick)

    @JvmStatic
    fun <T : View> setThrottledClickListenerDefault(view: T, onClick: (T) -> Unit) =
        view.setThrottledClickListenerDefault(onClick)

    /** A click listener that lets one click through per default delay. */
    fun View.setSingleClick(onClick: (View) -> Unit) = setThrottledClickListener(block = onClick)

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Int) = view.setTopMargin(topMargin)

    /**
     * Same cast rule as the setBottomMargin extension.
     */
    @JvmStatic
    fun setBottomMargin(view: View, bottomMargin: Int) = view.setBottomMargin(bottomMargin)
}
