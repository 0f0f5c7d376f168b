/*
 * Receives page start, page finish and URL override events, each with its URL.
 */
package com.garrovo.pgw.sdk.android.callback

interface PGWWebViewClientCallback {
    fun onPageFinished(url: String)
    fun onPageStarted(url: String)
    fun shouldOverrideUrlLoading(url: String)
}
