/*
 * Serializable holder for hot-search query strings plus nullable version and extra text.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class HotSearch(
    val queries: List<String>?,
    val version: String?,
    val extra: String?
) : Serializable
