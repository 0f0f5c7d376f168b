package com.briretia.core.utils

import android.view.View
import com.blankj.utilcode.util.BarUtils

/**
 * Moves the view's content below the status bar, for a screen drawn behind it: the status bar's
 * height is added to the view's top padding.
 */
fun View.fitStatusBar() {
    setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}
