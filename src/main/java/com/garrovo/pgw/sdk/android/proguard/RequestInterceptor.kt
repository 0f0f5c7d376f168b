package com.garrovo.pgw.sdk.android.proguard

/** Called for each request before it is sent, to add headers. */
fun interface RequestInterceptor {
    fun intercept(request: RequestFacade)

    interface RequestFacade {
        fun addHeader(name: String, value: String)
    }
}
