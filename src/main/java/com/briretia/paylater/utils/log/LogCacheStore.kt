/*
 * Caches log records as JSON strings in an MMKV store, one entry per key, and hands them out in
 * timestamp order for upload. putLog writes an entry and evicts the oldest keys once the store
 * holds more than maxEntries, using the timestamp LogKeyHelper parses from each key. fetch groups
 * keys by their ampersand-free form, picks the group holding the earliest timestamp, and returns
 * up to limit of its entries, oldest first. delete removes the keys that the uploader reports as
 * sent.
 */
package com.briretia.paylater.utils.log

import com.briretia.log_sdk.Log
import com.briretia.log_sdk.LogUploader
import com.briretia.log_sdk.utils.LogKeyHelper
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV
import app.storage3.MmkvManager
import java.util.LinkedList

class LogCacheStore(
    private var maxEntries: Int,
    private val __reserved: Int = -1,
) : LogUploader {

    private val storeLazy by lazy { createStore() }

    private fun createStore(): MMKV {
        return MmkvManager.getInstance().openMmkv("UnsafeLogCacheImpl")
    }

    private fun parseLog(raw: String?): Log? = raw?.let { runCatching { GsonUtils.fromJson(it, Log::class.java) }.getOrNull() }

    private val store
        get() = storeLazy

    private fun serializeLog(log: Log): String = GsonUtils.toJson(log)

    /**
     * Sorts keys in ascending order of the timestamp parsed from each key; KeyTimeOrderComparator
     * below compares in exactly the same way.
     */
    private class KeyTimeSortComparator : Comparator<String> {
        override fun compare(a: String, b: String): Int {
            val ta = LogKeyHelper.parseTimestamp(a)
            val tb = LogKeyHelper.parseTimestamp(b)
            return ta.compareTo(tb)
        }
    }

    private class KeyTimeOrderComparator : Comparator<String> {
        override fun compare(a: String, b: String): Int {
            val ta = LogKeyHelper.parseTimestamp(a)
            val tb = LogKeyHelper.parseTimestamp(b)
            return ta.compareTo(tb)
        }
    }

    /**
     * 淘汰最旧的若干条目，直到总数不超过 maxSize。
     */
    private fun evictOldest(maxSize: Int) {
        // A LinkedList lets the loop below pop the earliest key from the front of the sorted list.
        val keys = LinkedList<String>()
        (store.allKeys() ?: emptyArray()).let { all ->
            if (all.size > 1) java.util.Arrays.sort(all, KeyTimeSortComparator())
            keys.addAll(all)
        }
        // Removes keys from the front until maxSize remain, e.g. 105 keys with maxSize 100 drop
        // the five earliest.
        while (keys.size > maxSize) {
            val key = keys.poll() ?: continue
            store.remove(key)
        }
    }

    override fun fetch(limit: Int): List<Pair<String, Log>> {
        if (limit <= 0) return emptyList()

        // 1) 收集缓存数据
        val cache = ArrayList<Pair<String, Log>>()
        val keys = store.allKeys()
        if (keys.isNullOrEmpty()) return cache

        // 以 removeAmpersand(key) 作为分组键
        val groups = keys
            .groupBy { k -> LogKeyHelper.removeAmpersand(k) }
            .values
            .toList()

        if (groups.isEmpty()) return cache

        // 2) 选出“整组”含有最小 timestamp 的分组
        fun minTimestamp(group: List<String>): Long =
            group.minOfOrNull { k -> LogKeyHelper.parseTimestamp(k) } ?: Long.MAX_VALUE

        // A linear scan finds the group whose earliest timestamp is smallest. The strict
        // comparison keeps the earlier group on ties, in groupBy's first-seen key order.
        var targetGroup = groups[0]
        var targetMin = minTimestamp(targetGroup)
        for (i in 1 until groups.size) {
            val currentGroup = groups[i]
            val currentMin = minTimestamp(currentGroup)
            if (targetMin > currentMin) {
                targetMin = currentMin
                targetGroup = currentGroup
            }
        }

        // 3) 在该组内按 timestamp 升序排序，取前 n 条返回
        val sortedGroupKeys = targetGroup.sortedWith(KeyTimeOrderComparator())
        // take(limit) runs before parsing, so entries that are missing or fail to parse are
        // skipped and fewer than limit pairs can come back.
        sortedGroupKeys
            .take(limit)
            .forEach { key ->
                val raw = store.decodeString(key)
                parseLog(raw)?.let { parsed -> cache += key to parsed }
            }
        return cache
    }

    /**
     * 删除指定 key 的日志。
     */
    override fun delete(keys: Set<String>) {
        // Removes all the given keys in a single MMKV call; keys that are absent are simply part
        // of the array.
        store.removeValuesForKeys(keys.toTypedArray())
    }

    /**
     * 写入缓存后检查条目数是否超过上限，若超过则执行清理。
     */
    override fun putLog(
        key: String,
        log: Log,
    ) {
        val entry = serializeLog(log)
        store.encode(key, entry)

        // Eviction runs only after a write pushes the count above maxEntries, and it trims back to
        // exactly maxEntries.
        val count = store.count()
        if (count > maxEntries) {
            evictOldest(maxEntries)
        }
    }

    companion object
}
