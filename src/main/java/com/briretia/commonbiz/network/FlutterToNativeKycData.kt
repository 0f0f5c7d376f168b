/*
 * Bundles a nullable action, a nullable type and an optional API-wrapped NDID credit application
 * result into one Serializable value.
 */
package com.briretia.commonbiz.network

import com.briretia.core.network.data.ApiResponse
import java.io.Serializable

data class FlutterToNativeKycData(
    val action: String?,
    val type: String?,
    val value: ApiResponse<NDIDCreditApplicationResult>?
) : Serializable
