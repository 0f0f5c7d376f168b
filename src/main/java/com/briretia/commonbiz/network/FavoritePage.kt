/*
 * Describes a favorite page where only merchantBrandId is required, and createTime is 0 unless
 * passed.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class FavoritePage(
    val id: String?,
    val merchantBrandId: String,
    val displayName: String?,
    val url: String?,
    val actionUrl: String?,
    val title: String?,
    val imageUrl: String?,
    val createTime: Long = 0,
) : Serializable
