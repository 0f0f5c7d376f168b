/*
 * Nullable options parsed from the PPOB fragment's optional extra JSON.
 */
package com.briretia.paylater.moudle.stylewebview.ppob

import androidx.annotation.Keep

@Keep
data class PpobExtra(
    val orderHistoryUrl: String?,
    val orderHistoryBadge: Boolean?
)
