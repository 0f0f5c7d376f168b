package com.briretia.core.utils

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils

/**
 * Sets the view's start margin, given in dp. Its layout params must be MarginLayoutParams;
 * assigning them back makes the view lay out again.
 */
fun View.setMarginDp(start: Int) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.marginStart = SizeUtils.dp2px(start.toFloat())
    layoutParams = lp
}
