/*
 * Copies each Bundle entry into a JSONObject and returns its JSON text. Any entry whose put throws
 * is logged and skipped.
 */
@file:JvmName("BundleJsonUtils")

package com.briretia.core.utils

import android.os.Bundle
import org.json.JSONObject
import timber.log.Timber

fun bundleToJson(newBundle: Bundle): String {
    val keys: Set<String> = newBundle.keySet()
    val jo = JSONObject()
    for (key in keys) {
        try {
            jo.put(key, newBundle[key])
        } catch (e: Throwable) {
            Timber.e("t $e")
        }
    }
    return jo.toString()
}
