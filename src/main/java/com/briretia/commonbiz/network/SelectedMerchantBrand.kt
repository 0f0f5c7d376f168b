/*
 * Serializable brand record where id, displayName and redirectType are required, while both action
 * URLs, imageUrl and logoUrl may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SelectedMerchantBrand(
    val id: String,
    val displayName: String,
    val redirectType: String,
    val actionUrl: String?,
    val actionUrl2: String?,
    val imageUrl: String?,
    val logoUrl: String?
) : Serializable
