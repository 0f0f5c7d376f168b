package com.garrovo.pgw.sdk.android.proguard

import java.io.IOException

/** Sends one request and returns its response. */
interface HttpClient {
    @Throws(IOException::class)
    fun execute(request: HttpRequest): HttpResponse
}
