package com.briretia.core.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lays the content out under a transparent status bar (full screen, stable layout).
 */
fun Activity.enterImmersiveMode() {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    window.statusBarColor = Color.TRANSPARENT
}

/** True once enterImmersiveMode has laid the content out under the status bar. */
fun Activity.isImmersiveMode(): Boolean =
    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
