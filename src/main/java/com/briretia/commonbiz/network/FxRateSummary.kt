/*
 * Holds two nullable display strings: a descriptive text and a formatted amount.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FxRateSummary(
    val displayText: String?,
    val amountFormatted: String?,
) : Serializable
