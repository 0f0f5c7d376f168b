package com.garrovo.pgw.sdk.android.callback

/**
 * T is the type onResponse receives; failures arrive through onFailure as a Throwable instead.
 */
interface APIResponseCallback<T> {
    /**
     * Interface to handle API's response by [T].
     */
    fun onFailure(throwable: Throwable)
    fun onResponse(response: T)
}
