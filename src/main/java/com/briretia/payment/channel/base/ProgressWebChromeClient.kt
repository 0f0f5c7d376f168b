/*
 * Passes each progress update on to the callback after the base client has handled it, with the
 * same view.
 */
package com.briretia.payment.channel.base

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hands the page's load progress (0 to 100) on.
 */
class ProgressWebChromeClient(private val onProgress: (WebView, Int) -> Unit) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgress(view, newProgress)
    }
}
