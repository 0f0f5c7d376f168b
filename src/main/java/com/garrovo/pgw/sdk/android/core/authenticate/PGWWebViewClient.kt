/*
 * Keeps payment pages in one WebView: each URL the page opens is reported to the client callback
 * and then loaded in the same view, and page start and finish are passed on. When a page starts at
 * an inquiry or app-scheme URL, the status callback receives onInquiry with the payment token, or
 * with an empty string. Null callbacks are skipped.
 */
package com.garrovo.pgw.sdk.android.core.authenticate

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback

import java.util.regex.Pattern

internal class PGWWebViewClient(transactionStatusCallback: PGWWebViewTransactionStatusCallback?, clientCallback: PGWWebViewClientCallback?) : WebViewClient() {

    private val clientCallback: PGWWebViewClientCallback?
    private val transactionStatusCallback: PGWWebViewTransactionStatusCallback?
    private val inquiryUrlPattern  = "(?i)^https://([a-zA-Z0-9\\-]+).paygate.example/payment/(.*)/#/info/(.*)"
    /**
     * This pattern is used with matches(), so the whole URL must be this scheme and host with
     * nothing after it.
     */
    private val schemeUrlPattern  = "(?i)^pgw(.*)://paygate.example"

    init {
        this.transactionStatusCallback = transactionStatusCallback;
        this.clientCallback = clientCallback;
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        clientCallback?.shouldOverrideUrlLoading(url);
        view.loadUrl(url);
        // Returning true tells the WebView the load was handled here, which is why the URL is
        // loaded by hand.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

        if (request.url != null && request.url.toString().isNotEmpty()) {
            clientCallback?.shouldOverrideUrlLoading(request.url.toString());
            view.loadUrl(request.url.toString());
        } else {
            // A missing or empty request URL still reaches the callback, as an empty string, but
            // nothing is loaded.
            clientCallback?.shouldOverrideUrlLoading("");
        }
        return true;
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        clientCallback?.onPageFinished(url);
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        clientCallback?.onPageStarted(url);

        val isUrlMatchInquiry = Pattern.compile(inquiryUrlPattern, Pattern.CASE_INSENSITIVE).matcher(url).matches();
        val isUrlMatchScheme = Pattern.compile(schemeUrlPattern, Pattern.CASE_INSENSITIVE).matcher(url).matches();

        // browser need to inquiry payment.
        if (isUrlMatchInquiry || isUrlMatchScheme) {

            if (this.transactionStatusCallback != null) {
                var paymentToken = ""
                if (isUrlMatchInquiry) {
                    try {
                        val m = Pattern.compile(inquiryUrlPattern, Pattern.CASE_INSENSITIVE).matcher(url)
                        // The pattern is anchored and greedy, so find() matches once and the loop
                        // keeps that single token.
                        while (m.find()) {
                            paymentToken = m.group(3) ?: "";
                        }
                    } catch (ex : Exception) {}
                }
                this.transactionStatusCallback.onInquiry(paymentToken);
            }
        }
    }
}
