/*
 * Holds card details as nullable strings: expiry month and year, name, number and security code,
 * plus an optional token that defaults to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GBPayCard(
    val expirationMonth: String?,
    val expirationYear: String?,
    val name: String?,
    val number: String?,
    val securityCode: String?,
    val token: String? = null
) : Serializable
