package com.briretia.paylater.utils

import android.view.View

/**
 * The root views of the app's windows, oldest first, as the window manager holds them
 * (WindowManagerGlobal's view list); empty when it can't be read.
 */
object Encoder {
    @Suppress("UNCHECKED_CAST", "PrivateApi")
    fun getRootViews(): List<View> = runCatching {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        (field.get(instance) as List<View>).toList()
    }.getOrDefault(emptyList())
}
