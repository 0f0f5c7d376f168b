/*
 * Serializable result of a request: optional payload, optional headers and a timeout flag.
 */
package com.briretia.offlinepackage.request

import java.io.Serializable

data class Response<T>(
    var data: T? = null,
    val headers: Map<String, String>? = null,
    val isTimeOut:Boolean = false
) : Serializable
