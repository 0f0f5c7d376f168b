/*
 * Defines two merchant channel constants: AF_MERCHANT and REGULAR_MERCHANT.
 */
package com.briretia.paylater.widget.webview.ui.vm

enum class MerchantChanel {
    AF_MERCHANT,
    REGULAR_MERCHANT
}
