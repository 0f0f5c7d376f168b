/*
 * Pairs a nullable license string with a nullable token as one serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class LicenseResult(
    val license: String?,
    val token: String?
) : Serializable
