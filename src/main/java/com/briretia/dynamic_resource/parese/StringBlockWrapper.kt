package com.briretia.dynamic_resource.parese

/**
 * One of an AssetManager's string blocks, read by reflection (its native handle `mNative`).
 */
class StringBlockWrapper(private val block: Any?) {

    /** A block that is null or whose native handle can't be read (or is 0) can't be used. */
    fun isUnavailable(): Boolean {
        if (block == null) return true
        val field = generateSequence<Class<*>>(block.javaClass) { it.superclass }
            .mapNotNull { runCatching { it.getDeclaredField("mNative") }.getOrNull() }
            .firstOrNull() ?: return true
        val value = ClassCompat.getFieldValue(field, block)
        return value == null || value == 0L || value == 0
    }
}
