/*
 * Serializable request carrying a required token and an optional dvToken.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class IvsLicenseReq(
    val token: String,
    val dvToken: String?
) : Serializable
