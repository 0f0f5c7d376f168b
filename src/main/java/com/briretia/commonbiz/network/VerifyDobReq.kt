/*
 * Pairs a date-of-birth string with a token; the date format is not checked here.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyDobReq(
    val dateOfBirth: String,
    val token: String
) : Serializable
