/*
 * Reads the list of views held by the platform's hidden WindowManagerGlobal singleton through
 * reflection. The class, its instance and its fields are each resolved once, on first use and
 * without locking. getViews chains these lookups, and any missing piece or failure becomes an
 * empty list.
 */
package com.briretia.paylater.utils

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import java.lang.reflect.Field

object Window {
    /**
     * A missing class is logged and stored as null, and that null makes every lookup below it null
     * as well.
     */
    private val windowManagerClass by lazy(LazyThreadSafetyMode.NONE) {
        runCatching {
            Class.forName("android.view.WindowManagerGlobal")
        }.onFailure {
            Log.w("WindowManagerSpy", it)
        }.getOrNull()
    }
    private val windowManagerInstance by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.getMethod("getInstance")?.invoke(null)
    }
    private val mViewsField: Field? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.getDeclaredField("mViews")?.apply {
            isAccessible = true
        }
    }

    private val mParams: Field? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.getDeclaredField("mParams")?.apply {
            isAccessible = true
        }
    }

    @SuppressLint("PrivateApi", "ObsoleteSdkInt", "DiscouragedPrivateApi")
    fun getViews(): List<View> {
        // Any reflection error or failed cast is logged and turned into an empty list, so callers
        // never receive an exception.
        return runCatching {
            val windowManager = windowManagerInstance
            (if (windowManager != null) {
                mViewsField?.let {
                    // The list read from the field is returned as it is, not copied.
                    val array = it.get(windowManager)
                    @Suppress("UNCHECKED_CAST")
                    array as ArrayList<View>
                    array
                }
            } else {
                null
            }) ?: ArrayList()
        }.onFailure {
            Log.w("WindowManagerSpy", it)
        }.getOrElse {
            ArrayList()
        }
    }
}
