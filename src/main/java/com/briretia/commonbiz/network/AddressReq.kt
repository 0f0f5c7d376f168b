/*
 * Groups contact and address fields as ten non-null Strings, so Kotlin callers must supply every
 * one.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class AddressReq(
    val givenName: String,
    val familyName: String,
    val tel: String,
    val email: String,
    val addressLine1: String,
    val addressLine2: String,
    val addressLevel1: String,
    val addressLevel2: String,
    val country: String,
    val postalCode: String
) : Serializable
