/*
 * Nullable logo URL, selection flag and count, kept through code shrinking.
 */
package com.briretia.commonbiz.flutter

import androidx.annotation.Keep

@Keep
data class Params(
    val displayLogoUrl: String?,
    val isSelected: Boolean?,
    val count: Int?
)
