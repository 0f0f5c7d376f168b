/*
 * Wraps a single non-null token string in a Serializable request object.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SendOptReq(
    val token: String,
) : Serializable
