package com.garrovo.pgw.sdk.android.proguard

/** A request as the [HttpClient] sends it: method, full URL, headers and an optional body. */
class HttpRequest(
    val method: String,
    val url: String,
    val headers: List<HttpHeader>,
    val body: RequestBody2?
)
