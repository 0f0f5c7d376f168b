/*
 * Pairs a liveness id with a token; both fields are required and read-only.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyFaceReq(
    val livenessId: String,
    val token: String
) : Serializable
