/*
 * Request holding a full URL plus an entry point defaulting to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CheckPaymentReq(
    val fullUrl: String,
    val entryPoint: String? = null
) : Serializable
