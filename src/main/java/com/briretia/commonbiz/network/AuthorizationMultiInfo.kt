/*
 * Carries the text for one popup that covers the gps, sms and applist permissions together.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AuthorizationMultiInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("gpsText")
    val gpsText: String?,
    @SerializedName("smsText")
    val smsText: String?,
    @SerializedName("applistText")
    val applistText: String?
) : Serializable
