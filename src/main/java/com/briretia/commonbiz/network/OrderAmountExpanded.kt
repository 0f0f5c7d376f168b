/*
 * Serializable holder for an order's optional list of SubAmount parts.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderAmountExpanded(
    val subAmounts: List<SubAmount>?
) : Serializable
