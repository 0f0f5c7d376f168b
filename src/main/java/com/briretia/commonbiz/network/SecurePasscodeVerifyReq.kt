/*
 * Serializable pair of a token and a passcode, both non-null strings.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SecurePasscodeVerifyReq(val token: String, val passcode: String) : Serializable
