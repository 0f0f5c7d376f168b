/*
 * Request data that pairs a required passcode with an optional mobile number and an optional user
 * ID, both defaulting to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ForgetSecurePasscodeReq(
    val mobileNumber: String? = null,
    val userId: String? = null,
    val passcode: String,
) : Serializable
