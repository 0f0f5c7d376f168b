package com.briretia.paylater.datacollect.data

import android.content.Context
import com.briretia.paylater.datacollect.DataCollector

/**
 * 数据采集基类，支持suspend方式采集
 * 支持key、value方式拼装输出
 */
abstract class ObjectData : DataCollector {

    /**
     * Kept across collect calls; a repeated key overwrites its earlier value, and insertion order
     * is preserved.
     */
    private val collected = LinkedHashMap<String, Any?>()

    @Throws(IllegalAccessException::class, NoSuchFieldException::class, NoSuchMethodException::class)
    final override suspend fun collect(context: Context): Map<String, Any?> {
        val key = getKey()
        // With an empty key, generateData is skipped and the map is returned unchanged.
        if (key.isNotEmpty()) {
            collected[key] = generateData(context)
        }
        return collected
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class, NoSuchMethodException::class)
    abstract suspend fun generateData(context: Context): Any?
    abstract fun getKey(): String
}
