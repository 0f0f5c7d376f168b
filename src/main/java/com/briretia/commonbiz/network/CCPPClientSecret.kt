/*
 * Holds one nullable client secret string and nothing else.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class CCPPClientSecret(
    val clientSecret: String?
) : Serializable
