/*
 * Bundles a liveness id and source with untyped image maps; token defaults to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class LivenessDataUploadReq(
    val livenessId: String,
    val source: String,
    val images: List<Map<Any, Any>>,
    val token: String? = null
) : Serializable
