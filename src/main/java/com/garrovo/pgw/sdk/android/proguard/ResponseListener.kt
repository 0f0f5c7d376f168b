package com.garrovo.pgw.sdk.android.proguard

/** Receives the outcome of one API call on the callback executor: the parsed answer or the failure. */
interface ResponseListener<T> {
    fun onResponse(response: HttpResponse, apiResponse: T)

    fun onFailure(e: ApiException)
}
