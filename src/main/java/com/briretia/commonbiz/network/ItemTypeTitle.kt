/*
 * Serializable title entry whose type defaults to -1 and hasMore to false, though type may still
 * be set to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ItemTypeTitle(
    val title: String,
    val type: Int? = -1,
    val hasMore: Boolean = false,
) : Serializable
