/*
 * Static logging helpers over android.util.Log, with "Dynamic-Resource" as the default tag.
 */
package com.briretia.dynamic_resource

import android.util.Log
import java.lang.ref.Reference

abstract class Logger {

    companion object {
        private var reference: Reference<*>? = null

        fun logDebug(tag: String = "Dynamic-Resource", msg: String) {
            reference?.let { it.get() }
            Log.d(tag, msg)
        }

        fun logInfo(tag: String = "Dynamic-Resource", msg: String = "", e: Throwable? = null) {
            reference?.let { it.get() }
            Log.i(tag, msg, e)
        }

        fun logError(tag: String = "Dynamic-Resource", msg: String = "", throwable: Throwable? = null) {
            reference?.let { it.get() }
            Log.e(tag, msg, throwable)
        }

        fun sendDebugEvent(map: Map<String, String>) {
            reference?.let { it.get() }
            // Example: a map of a=1 and b=2 logs "debug event: \n{a:1}, \n{b:2}", since
            // joinToString separates entries with ", ".
            Log.d("Dynamic-Resource", "debug event: ${map.entries.map { "\n{${it.key}:${it.value}}" }.joinToString { it }}")
        }
    }
}
