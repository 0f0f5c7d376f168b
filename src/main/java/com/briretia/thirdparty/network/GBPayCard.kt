/*
 * Immutable Serializable card details with every field nullable; token defaults to null, so
 * constructors may omit it.
 */
package com.briretia.thirdparty.network

import java.io.Serializable

data class GBPayCard(
    val expirationMonth: String?,
    val expirationYear: String?,
    val name: String?,
    val number: String?,
    val securityCode: String?,
    val token: String? = null
) : Serializable
