/*
 * Holds a separate title and subtitle for each of the gps, sms and applist permissions, and all
 * six may be null.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName key must match the response's JSON field name exactly, or that field stays
 * null.
 */
@Keep
data class AuthorizationSingleInfo(
    @SerializedName("gpsTitle")
    val gpsTitle: String?,
    @SerializedName("gpsSubtitle")
    val gpsSubtitle: String?,
    @SerializedName("smsTitle")
    val smsTitle: String?,
    @SerializedName("smsSubtitle")
    val smsSubtitle: String?,
    @SerializedName("applistTitle")
    val applistTitle: String?,
    @SerializedName("applistSubtitle")
    val applistSubtitle: String?
) : Serializable
