package com.briretia.core.utils

import android.view.View
import android.widget.TextView

/** The font weight by the app's style names ("bold", "medium", "regular"). */
fun TextView.setFontWeight(style: String?) = setFontStyle(style)

/** Minimum height in dp. */
fun View.setMinHeight(heightDp: Int) {
    minimumHeight = heightDp.dp
}

/** Turns the view upside down (an arrow pointing the other way) or back. */
fun View.setRotated(rotated: Boolean) {
    rotation = if (rotated) 180f else 0f
}
