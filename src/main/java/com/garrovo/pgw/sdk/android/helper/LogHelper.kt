/*
 * Wraps android.util.Log so that no call writes anything unless enable is set, and it starts
 * false. Overloads without a tag use a fixed default tag, and the Throwable overload logs the
 * stack trace under a fixed message.
 */
package com.garrovo.pgw.sdk.android.helper

import android.util.Log

object LogHelper {
    /**
     * Read on every call, so changing it takes effect immediately.
     */
    var enable = false

    @JvmStatic
    fun d(tag: String, message: String) {
        if (enable) Log.d("$tag", "$message")
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        if (enable) Log.e("$tag", "$message")
    }

    @JvmStatic
    fun i(tag: String, message: String) {
        if (enable) Log.i("$tag", "$message")
    }

    @JvmStatic
    fun d(message: String) {
        d("PGWSDK LogHelper", "$message")
    }

    @JvmStatic
    fun e(tag: String, e: Throwable?) {
        if (enable) Log.e("$tag", "exeption:", e)
    }

    @JvmStatic
    fun i(message: String) {
        i("PGWSDK LogHelper", "$message")
    }

    @JvmStatic
    fun e(message: String) {
        e("PGWSDK LogHelper", "$message")
    }
}
