/*
 * Carries an IC number with a token; no field has a default value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyIcNumberReq(
    val icNumber: String,
    val token: String
) : Serializable
