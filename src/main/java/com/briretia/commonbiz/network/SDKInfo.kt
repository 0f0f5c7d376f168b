/*
 * Serializable pair of an SDK type string and its URL.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SDKInfo(
    val sdkType: String?,
    val url: String?
) : Serializable
