package com.briretia.core.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    visibility = View.GONE
}

/** Visible when the condition holds, gone otherwise. */
fun View.visibleIf(condition: Boolean) = setVisible(condition)

/** Gone when the condition holds, visible otherwise. */
fun View.goneIf(condition: Boolean) = setGone(condition)

/** Runs block for a click at most once every 500 ms (see setThrottledClickListener). */
fun View.throttleClick(block: (View) -> Unit) = setThrottledClickListener(block = block)

/**
 * The app's font styles on the system's sans-serif family: "bold", "medium" and "regular" (any other
 * name is regular).
 */
fun getTypeface(context: Context?, style: String?): Typeface = when (style) {
    "bold" -> Typeface.create("sans-serif", Typeface.BOLD)
    "medium" -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
    else -> Typeface.create("sans-serif", Typeface.NORMAL)
}

fun TextView.setFontStyle(style: String?) {
    typeface = getTypeface(context, style)
}

fun TextView.loadTypeface(style: String?) = setFontStyle(style)

/** Gives the text the app's regular font. */
fun TextView.applyTextStyle() = setFontStyle("regular")

fun Int.resString(): String = Utils.getApp().getString(this)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)
fun View.setViewVisible(visible: Boolean) = setVisible(visible)
fun View.setHidden(hidden: Boolean) = setGone(hidden)
fun View.clickWithDebounce(block: (View) -> Unit) = setThrottledClickListener(block = block)
