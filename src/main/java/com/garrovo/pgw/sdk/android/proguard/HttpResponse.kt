package com.garrovo.pgw.sdk.android.proguard

/** A response as the [HttpClient] received it. */
class HttpResponse(
    val url: String,
    val status: Int,
    val reason: String,
    val headers: List<HttpHeader>,
    val body: ResponseBody2?
)
