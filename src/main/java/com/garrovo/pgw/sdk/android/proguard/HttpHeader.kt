package com.garrovo.pgw.sdk.android.proguard

/** One HTTP header of a request or response. */
data class HttpHeader(val name: String, val value: String)
