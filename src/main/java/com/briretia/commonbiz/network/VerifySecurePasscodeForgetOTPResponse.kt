/*
 * Holds a single non-null stageToken that Gson reads from the stageToken key.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifySecurePasscodeForgetOTPResponse(
    @SerializedName("stageToken") val stageToken: String
) : Serializable
