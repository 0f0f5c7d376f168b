/*
 * Seven named constants with no fields or behaviour, told apart only by identity and ordinal.
 */
package com.briretia.paylater.widget.webview.ui

enum class WebViewBottomBarPaymentOption {
    MHP_PAY_WITH_ATOME,
    MHP_PAY_WITH_ATOME_CARD,
    MHP_APPLY_FOR_ATOME_CARD,
    MHP_PAY_WITH_ATOME_VA_PAYLATER,
    MHP_APPLY_FOR_ATOME_VA_PAYLATER,
    MHP_APPLY_FOR_BMI_CARD,
    MHP_PAY_WITH_BMI_CARD,
}
