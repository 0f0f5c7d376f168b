/*
 * Stores log entries as JSON strings in a dedicated MMKV store, under keys whose time and sid are
 * parsed by LogKeyUtils. put writes an entry and trims the store back to maxCount when it grows
 * past that limit. takeOldest groups keys by sid, picks the group with the earliest time and
 * returns up to count of its entries in time order. removeKeys then deletes whichever keys the
 * caller has handled.
 */
package com.briretia.paylater.utils.log

import com.briretia.log_sdk.Log
import com.briretia.log_sdk.LogCache
import com.briretia.log_sdk.utils.LogKeyUtils
import com.blankj.utilcode.util.GsonUtils
import storage.MmkvManager
import java.util.LinkedHashMap
import java.util.LinkedList

class UnsafeLogCacheImpl(private var maxCount: Int, private val extraLimit: Int = -1) : LogCache {

    /**
     * The store is opened on first use, not at construction.
     */
    private val mmkv by lazy {
        MmkvManager.getInstance().getMmkv("UnsafeLogCacheImpl")
    }

    /**
     * 按 key 中的时间升序排序
     */
    private class NewestKeyComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val t1 = LogKeyUtils.parseTime(o1)
            val t2 = LogKeyUtils.parseTime(o2)
            return compareValues(t1, t2)
        }
    }

    private class OldestKeyComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            val t1 = LogKeyUtils.parseTime(o1)
            val t2 = LogKeyUtils.parseTime(o2)
            return compareValues(t1, t2) // 升序：old -> new
        }
    }

    /**
     * Malformed JSON yields null instead of throwing, so one bad entry cannot stop a read.
     */
    private fun parseLog(item: String): Log? {
        return runCatching {
            GsonUtils.fromJson<Log>(item, Log::class.java)
        }.getOrNull()
    }

    override fun takeOldest(count: Int): List<Pair<String, Log>> {
        if (count <= 0) return emptyList()

        val out = ArrayList<Pair<String, Log>>()
        val keys = mmkv.allKeys() ?: return out

        // key: sid ，value: keys
        val groups: MutableMap<String, MutableList<String>> = LinkedHashMap()
        keys.forEach { key ->
            val sid = LogKeyUtils.parseSid(key)
            groups.getOrPut(sid) { mutableListOf() }.add(key)
        }

        // For example, group A with times {5, 9} and group B with times {3, 20} give B, because
        // its minimum of 3 is the smallest. Only that one group is read, even when count exceeds
        // its size.
        val targetGroup = groups.values.minByOrNull { group -> group.minOf { LogKeyUtils.parseTime(it) } } ?: return out

        val sorted = targetGroup.sortedWith(OldestKeyComparator())
        for (key in sorted.take(count)) {
            // Keys whose value is missing or cannot be parsed are skipped, so the result can be
            // shorter than count.
            val value = mmkv.o(key) ?: continue
            val log = parseLog(value) ?: continue
            out.add(key to log)
        }

        return out
    }

    override fun removeKeys(keys: Set<String>) {
        mmkv.removeValuesForKeys(keys.toTypedArray())
    }

    override fun put(key: String, log: Log) {
        mmkv.A(key, log.toJson())

        // Trimming runs only when the value from c() exceeds maxCount.
        if (mmkv.c() > maxCount) {
            trimToCount(maxCount)
        }
    }

    /**
     * 仅保留指定数量的日志，优先删除最旧的
     *
     * @param toCacheCount 缓存日志数
     */
    private fun trimToCount(toCacheCount: Int) {
        val keyLimit = LinkedList<String>()
        val keys = mmkv.allKeys()


        // A null key array leaves keyLimit empty, so nothing is removed.
        if (keys?.size ?: 0 > 1) {
            keys?.sortWith(NewestKeyComparator())
        }
        keyLimit.addAll(keys ?: emptyArray())

        // Keys are polled from the head of the time-ascending list. With 12 keys and toCacheCount
        // of 10, the two earliest keys are removed.
        while (keyLimit.size > toCacheCount) {
            val value = keyLimit.poll()
            if (value != null) {
                mmkv.remove(value)
            }
        }
    }

    private fun Log.toJson(): String {
        return GsonUtils.toJson(this)
    }


    companion object

}
