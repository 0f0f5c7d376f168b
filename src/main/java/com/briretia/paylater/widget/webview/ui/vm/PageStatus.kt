/*
 * Defines four page states; MerchantUIModel parcels them by name, so renaming one breaks restoring
 * saved state.
 */
package com.briretia.paylater.widget.webview.ui.vm

enum class PageStatus {
    NORMAL,
    SAVED,
    REMOVED,
    UNKNOWN
}
