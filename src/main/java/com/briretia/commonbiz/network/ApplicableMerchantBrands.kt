/*
 * Names a merchant brand by a non-null id and name.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ApplicableMerchantBrands(
    val id: String,
    val name: String
) : Serializable
