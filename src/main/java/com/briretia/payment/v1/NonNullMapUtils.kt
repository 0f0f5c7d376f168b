/*
 * Copies a nullable map into a read-only map with string keys, dropping null keys and values.
 */
package com.briretia.payment.v1

object NonNullMapUtils {
    @JvmStatic
    fun toNonNullMap(map: Map<*, *>?): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        map?.forEach { (k, v) ->
            if (k != null && v != null) {
                // Keys that match after toString collide, and the later entry wins.
                result[k.toString()] = v
            }
        }
        return result.toMap()
    }
}
