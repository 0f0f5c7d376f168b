/*
 * Carries one non-null signId and is Java-serializable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SendESignOTPResp(
    val signId: String,
): Serializable
