/*
 * Only title is required; type defaults to -1, and the mutable updatedCnt defaults to 0.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MHItemTypeTitle(
    val title: String,
    val type: Int? = -1,
    val hasMore: Boolean = false,
    var updatedCnt: Int = 0,
    val hasPriceWarnings: Boolean = false,
) : Serializable
