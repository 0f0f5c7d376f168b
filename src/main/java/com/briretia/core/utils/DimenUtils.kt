package com.briretia.core.utils

import android.content.res.Resources

/** Density-independent pixels to whole pixels on this device's display, rounded to nearest. */
private fun toPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dp: Int get() = toPx(this.toFloat())

val Int.dpFloat: Int get() = toPx(this.toFloat())

val Double.dp: Int get() = toPx(this.toFloat())

val Double.dpDouble: Int get() = toPx(this.toFloat())

fun Int.dpToPx(): Int = toPx(this.toFloat())

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = toPx(dp.toFloat())

fun dp2px(dp: Int): Int = toPx(dp.toFloat())

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
fun getScreenHeight(): Int = screenHeight()
fun getScreenWidth(): Int = screenWidth()

/** The dp helpers as members of one object, as callers reach them (DimenUtils.dpToPx(16)). */
object DimenUtils {
    @JvmStatic
    fun dp(value: Number): Int = toPx(value.toFloat())

    @JvmStatic
    fun dpToPx(dp: Int): Int = toPx(dp.toFloat())

    @JvmStatic
    fun dp2px(dp: Int): Int = toPx(dp.toFloat())

    @JvmStatic
    fun dpToPxF(dp: Float): Float = dp.toPx()
}
