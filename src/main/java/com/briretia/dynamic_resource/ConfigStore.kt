/*
 * Caches config elements per namespace as a map of maps that lives for the whole process.
 * loadNamespace creates the namespace's map on first use and walks its configElements array.
 * Entries in API_ERROR_CODE are parsed into ApiCodeData under a "path$code" key, and every other
 * entry is stored as a plain string pair. A bad entry or a failure partway through is swallowed,
 * and whatever was added before it stays.
 */
package com.briretia.dynamic_resource

import com.briretia.dynamic_resource.data.ApiCodeData
import com.google.gson.Gson
import org.json.JSONObject

object ConfigStore {
    /**
     * Never cleared; loading a namespace again merges into the existing map, and a key that is
     * already present is overwritten.
     */
    private val cache = mutableMapOf<String, MutableMap<String, Any>>()


    private fun parseEntry(
        map: MutableMap<String, Any>,
        entry: JSONObject
    ) {
        try {
            val keyOb = entry.optJSONObject("key")
            val valueOb = entry.optJSONObject("value")

            val path = keyOb?.optString("path")
            val code = keyOb?.optString("code")

            // org.json's optString returns an empty string rather than null for a missing name, so
            // path and code are null only when "key" is absent.
            if (path != null && code != null && valueOb != null) {
                // A value that Gson cannot map throws here; the catch below skips just this entry.
                val value: ApiCodeData = Gson().fromJson(valueOb.toString(), ApiCodeData::class.java)
                map[path.appendCode(code)] = value
            }

        } catch (ignore: Throwable) {
            //ignore this entity
        }
    }


    private fun String.appendCode(code: String): String {
        // Example: path "a/b" with code "100" gives the key "a/b$100".
        return this + "$" + code
    }


    fun loadNamespace(
        nameSpace: String,
        parent: JSONObject
    ) {
        if (!cache.containsKey(nameSpace)) {
            cache[nameSpace] = mutableMapOf()
        }

        try {
            // If the array is missing, the namespace keeps the map created above, which may be
            // empty.
            val array = parent.optJSONArray("configElements") ?: return
            val length = array.length()
            val map = cache[nameSpace]!!
            val isApiErrorCodeClass = nameSpace == "API_ERROR_CODE"

            for (i in 0 until length) {
                // Elements that are not objects are skipped.
                val entry = array.optJSONObject(i) ?: continue
                if (isApiErrorCodeClass) {
                    parseEntry(map, entry)
                } else {
                    //array直接当做普通k-v结构解析
                    val k = entry.optString("key")
                    val v = entry.optString("value")
                    map[k] = v
                }
            }
        } catch (ignore: Throwable) {
        }
    }
}
