/*
 * Carries identity-document details, each field optional, as a Serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class UserInformation(
    val module: String?,
    val idNumber: String?,
    val fullName: String?,
    val idFrontPhoto: String?,
    val idHoldingPhoto: String?
) : Serializable
