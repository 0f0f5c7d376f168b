/*
 * Wraps an untyped, nullable data payload, which callers must cast to the type they expect.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ProxyResponse(
    val data: Any?,
) : Serializable
