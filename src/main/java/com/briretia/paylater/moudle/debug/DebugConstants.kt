/*
 * Holds a shared debug switch, a base URL and an ordered set of query parameters, and toMockUrl
 * joins the URL and parameters into one string.
 */
package com.briretia.paylater.moudle.debug

import androidx.lifecycle.MutableLiveData

object DebugConstants {
    val baseUrl = MutableLiveData<String>()
    val params: MutableMap<String, String> = linkedMapOf()

    private var _isEnabled: Boolean = false

    var isEnabled: Boolean
        get() = _isEnabled
        set(value) {
            _isEnabled = value
        }

    fun toMockUrl(): String {
        // For base "h" and params a=1, b=2 this builds "h?a=1&b=2&"; a null base value is printed
        // as "null".
        val body = "${baseUrl.value}?" + params.keys.joinToString("") { key ->
            "$key=${params[key]}&"
        }
        // The trailing ampersand is dropped; with no params the string ends in "?" and is returned
        // as is.
        return if (body.endsWith("&")) {
            body.removeRange(body.lastIndex, body.length)
        } else body
    }
}
