/*
 * Copies each Bundle key and its value into a new map.
 */
package com.briretia.paylater.utils

import android.os.Bundle

fun Bundle.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    for (key in this.keySet()) {
        map[key] = get(key)
    }
    return map
}
