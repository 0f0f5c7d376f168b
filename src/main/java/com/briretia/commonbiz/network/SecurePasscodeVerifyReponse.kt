/*
 * Serializable holder for a single non-null token string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SecurePasscodeVerifyReponse(val token: String) : Serializable
