/*
 * Serializable request holding a single non-null passcode string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ChangeSecurePasscodeRequest(
    val passcode: String
) : Serializable
