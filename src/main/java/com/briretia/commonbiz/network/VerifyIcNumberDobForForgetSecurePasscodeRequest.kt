/*
 * Request with a required stageToken and four nullable strings; no property has @SerializedName.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class VerifyIcNumberDobForForgetSecurePasscodeRequest(
    val stageToken: String,
    val mobileNumber: String?,
    val userId: String?,
    val ic: String?,
    val dob: String?,
) : Serializable
