package com.garrovo.pgw.sdk.android.proguard

/** Gives the [HttpClient] that a request goes through. */
fun interface HttpClientFactory {
    fun get(): HttpClient
}
