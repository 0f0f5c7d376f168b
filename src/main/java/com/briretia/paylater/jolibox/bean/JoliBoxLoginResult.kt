/*
 * Serializable login result: required code, with optional message, authCode and state.
 */
package com.briretia.paylater.jolibox.bean

import java.io.Serializable

data class JoliBoxLoginResult(
    val code: String,
    val message: String? = null,
    val authCode: String? = null,
    val state: String? = null,
) : Serializable
