/*
 * Defines two payment option constants, whose ordinals follow declaration order.
 */
package com.briretia.paylater.widget.webview.ui

enum class WebViewPaymentOption {
    PAY_WITH_ATOME,
    PAY_WITH_CARD,
}
