/*
 * Response that holds an optional card, the remember flag and a required result code string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GBPayTokenResponse(
    val card: GBPayCard?,
    val rememberCard: Boolean,
    val resultCode: String
) : Serializable
