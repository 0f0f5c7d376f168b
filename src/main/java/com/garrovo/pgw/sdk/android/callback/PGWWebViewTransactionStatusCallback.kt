/*
 * Receives inquiry text, delivered as a single string through onInquiry.
 */
package com.garrovo.pgw.sdk.android.callback

interface PGWWebViewTransactionStatusCallback {
    fun onInquiry(inquiry: String)
}
