/*
 * Authorization response fields; with no SerializedName annotations, Gson would match JSON keys to
 * these exact property names.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class MyInfoAuthorizeResp(
    val authorizationUrl: String?,
    val requestUri: String?,
    val state: String?
) : Serializable
