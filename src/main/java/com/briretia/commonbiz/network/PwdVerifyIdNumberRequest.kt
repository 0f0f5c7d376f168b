/*
 * Carries a required idNumber and stageToken, which Gson writes under the JSON keys "idNumber" and
 * "stageToken".
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PwdVerifyIdNumberRequest(
    @SerializedName("idNumber")
    val idNumber: String,
    @SerializedName("stageToken")
    val stageToken: String,
) : Serializable
