/*
 * Value type pairing a text resource with its color resource, size and typeface name.
 */
package com.briretia.core.utils

data class StyledTextConfig(val resId: Int, val colorResId: Int, val textSize: Float, val typeface: String)
