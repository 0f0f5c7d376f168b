/*
 * Defines five status constants: INITIAL, PROCESSING, SUCCESS, FAIL and REJECTED.
 */
package com.briretia.paylater.widget.webview.ui.vm

enum class ApplyCardStatus {
    INITIAL,
    PROCESSING,
    SUCCESS,
    FAIL,
    REJECTED
}
