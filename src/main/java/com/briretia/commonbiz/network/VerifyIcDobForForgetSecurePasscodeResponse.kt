/*
 * Holds a single non-null stageToken, which Gson reads from the stageToken key.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyIcDobForForgetSecurePasscodeResponse(
    @SerializedName("stageToken") val stageToken: String
) : Serializable
