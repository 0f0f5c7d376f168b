/*
 * Serializable deal list, which may be null, paired with a hasMore flag.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class DealBlock(
        val hasMore: Boolean,
        val deals: List<Deals>?
) : Serializable
