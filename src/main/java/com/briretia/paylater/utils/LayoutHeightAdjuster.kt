package com.briretia.paylater.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * In full screen the window no longer resizes for the keyboard: the attached view takes the
 * keyboard's height (and, if asked, the status bar's) as padding instead.
 */
object LayoutHeightAdjuster {

    fun attach(view: View, padStatusBar: Boolean) {
        val baseTop = view.paddingTop
        val baseBottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val statusBar = if (padStatusBar) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0
            v.setPadding(v.paddingLeft, baseTop + statusBar, v.paddingRight, baseBottom + ime)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
