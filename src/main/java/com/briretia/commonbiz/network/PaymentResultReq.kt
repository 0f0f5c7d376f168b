/*
 * Serializable value carrying displayName, logoUrl and storePIUrl, all non-null strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentResultReq(
    val displayName: String,
    val logoUrl: String,
    val storePIUrl: String
) : Serializable
