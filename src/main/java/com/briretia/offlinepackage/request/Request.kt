/*
 * Serializable description of one request: URL, optional download path, mutable headers and
 * params, and method name.
 */
package com.briretia.offlinepackage.request

import java.io.Serializable

data class Request(
    val rURL: String,
    val rDownloadPath: String? = null,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val params: MutableMap<String, String> = mutableMapOf(),
    var methodType: String = "Get",
    val requestTimes: Int = 0,
    val maxRetry: Int = requestTimes
) : Serializable
