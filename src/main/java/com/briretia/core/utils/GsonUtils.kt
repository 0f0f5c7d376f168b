/*
 * Wraps one shared default Gson in top-level extension functions and object members for parsing
 * and writing JSON, next to a character sanitizer, URL decoding and an email regex. The GsonUtils
 * object only forwards to the top-level code, so Kotlin and Java callers reach the same Gson and
 * get the same output.
 */
package com.briretia.core.utils

import androidx.core.util.PatternsCompat
import com.google.gson.Gson
import java.lang.reflect.Type
import java.net.URLDecoder
import java.util.regex.Pattern

private val gson = Gson()

val emailPattern: Pattern = PatternsCompat.EMAIL_ADDRESS

/**
 * The result is typed Any?, so callers must cast it to clazz themselves.
 */
fun String.fromJson(clazz: Class<*>): Any? {
    return gson.fromJson(this, clazz)
}

fun String.fromJsonType(typeOfT: Type): Any? {
    return gson.fromJson(this, typeOfT)
}

fun toJson3(value: Any?): String {
    return gson.toJson(value)
}

fun replaceNonPrintable(value: String?): String? {
    if (value == null) {
        return null
    } else {
        val result = StringBuffer()
        for (i in value.indices) {
            val ch = value[i]
            // Tab and codes 32 through 126 are kept and every other char becomes '_', so "a\nb"
            // gives "a_b" and the length never changes.
            if (ch == '\t' || ch >= ' ' && ch.toInt() < 127) {
                result.append(ch)
            } else {
                result.append("_")
            }
        }

        return result.toString()
    }
}

/**
 * URLDecoder turns '+' into a space and decodes %XX escapes as bytes in charsetName, so "a+b%20c"
 * gives "a b c".
 */
fun String.urlDecode(charsetName: String? = "utf-8"): String {
    return URLDecoder.decode(this, charsetName)
}

/**
 * The JSON helpers as members of one object, as callers reach them (GsonUtils.fromJson(json,
 * Foo::class.java), GsonUtils.toJson(value)), sharing the one Gson above.
 */
object GsonUtils {
    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    val emailPattern: Pattern get() = com.briretia.core.utils.emailPattern

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun fromJsonType(json: String, typeOfT: Type): Any? = json.fromJsonType(typeOfT)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJson3(value: Any?): String = com.briretia.core.utils.toJson3(value)

    @JvmStatic
    fun urlDecode(value: String, charsetName: String? = "utf-8"): String = value.urlDecode(charsetName)
}

fun Any?.toJson(): String = gson.toJson(this)
