/*
 * Holds the activity and client model for its subclasses and pushes page events through dsbridge
 * callHandler: onResume, onPause and onSubFlowResult.
 */
package com.briretia.paylater.widget.webview2.handler

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import app.webview.model.BaseWebViewModel
import wendu.dsbridge.DWebView

abstract class WebViewHandlerBase(
    protected val activity: FragmentActivity,
    protected val clientModule: BaseWebViewModel,
) {

    open fun saveState(bundle: Bundle) {}

    fun notifyResumed(json: String?, webView: DWebView) {
        // A null json sends no arguments; non-null text must parse as a JSON object, or JSONObject
        // throws.
        webView.callHandler("onResume", json?.let { arrayOf(JSONObject(it)) })
    }

    fun notifyPaused(webView: DWebView) {
        webView.callHandler("onPause", null)
    }

    fun sendSubFlowResult(webView: DWebView, json: String?) {
        webView.callHandler("onSubFlowResult", json?.let { arrayOf(JSONObject(it)) })
    }
}
