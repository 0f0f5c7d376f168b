/*
 * Mirrors GBPayRequestData, but the card may be null and a non-null resultCode string is required.
 */
package com.briretia.thirdparty.network

import java.io.Serializable

data class GBPayTokenResponse(
    val card: GBPayCard?,
    val rememberCard: Boolean,
    val resultCode: String
) : Serializable
