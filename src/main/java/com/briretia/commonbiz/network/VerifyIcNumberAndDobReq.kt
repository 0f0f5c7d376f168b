/*
 * Combines the IC number and date-of-birth fields with a token in one request.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyIcNumberAndDobReq(
    val icNumber: String,
    val dateOfBirth: String,
    val token: String
) : Serializable
