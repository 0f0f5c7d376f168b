/*
 * A WebView subclass that applies one fixed setup when it is built, so layouts can use it with no
 * further configuration.
 */
package com.briretia.paylater.moudle.stylewebview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView for different style
 * Simplify WebView config logic
 */
@SuppressLint("SetJavaScriptEnabled")
class StyleWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        // A plain WebViewClient makes links load inside this view instead of being handed to
        // another app.
        webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
        // This lets loaded pages run scripts and use DOM storage.
        this.settings.javaScriptEnabled = true
        this.settings.domStorageEnabled = true
    }
}
