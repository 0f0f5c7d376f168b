/*
 * Enumerates the three display styles, bottom sheet or pop-up.
 */
package com.briretia.commonbiz.widget

enum class DisplayStyle {
    BOTTOM_SHEET, PUP_UP, SPECIAL_PUP_UP
}
