/*
 * Bundles the single and multi popup texts from one response, and either part may be null.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AuthorizationPopupTextDTO(
    @SerializedName("singleInfo")
    val singleInfo: AuthorizationSingleInfo?,
    @SerializedName("multiInfo")
    val multiInfo: AuthorizationMultiInfo?
) : Serializable
