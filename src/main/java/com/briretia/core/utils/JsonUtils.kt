package com.briretia.core.utils

import java.util.regex.Pattern
import org.json.JSONObject

/** JSON helpers on the app's one Gson (GsonUtils), plus reading one field of a JSON text. */
object JsonUtils {
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = GsonUtils.fromJson(json, clazz)

    @JvmStatic
    fun toJson(value: Any?): String = GsonUtils.toJson(value)

    @JvmStatic
    fun json(value: Any?): String = GsonUtils.toJson(value)

    @JvmStatic
    fun emailPattern(): Pattern = com.briretia.core.utils.emailPattern

    /** The key's value as text, or null when the text is no JSON object or has no such key. */
    @JvmStatic
    fun getString(json: String?, key: String): String? =
        runCatching { JSONObject(json ?: return null).opt(key)?.takeIf { it != JSONObject.NULL }?.toString() }.getOrNull()
}
