package com.briretia.paylater.datacollect.data

import android.content.Context
import com.briretia.paylater.datacollect.DataCollector

abstract class ArrayData : DataCollector {

    /**
     * Kept across calls, so each collect on one instance appends to earlier results.
     */
    private val dataList = mutableListOf<Any>()

    override suspend fun collect(context: Context): Any? {
        // Without a key nothing is loaded
        if (getKey().isEmpty()) {
            return mapOf(getKey() to dataList)
        }
        val list = loadData(context)
        // A null load yields a null value only when allowed; otherwise it adds nothing.
        if (list == null && allowNullResult()) {
            return mapOf(getKey() to null)
        }
        if (list != null) {
            dataList.addAll(list)
        }
        return mapOf(getKey() to dataList)
    }

    abstract suspend fun loadData(context: Context): List<Any>?
    abstract fun getKey(): String
    open fun allowNullResult() = false
}
