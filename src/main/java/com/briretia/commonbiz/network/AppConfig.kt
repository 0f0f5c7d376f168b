/*
 * Holds two nullable config values that Gson reads by the keys given in SerializedName.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppConfig(
    @SerializedName("flutterSwitch")
    val flutterSwitch: AndroidAppConfig?,
    @SerializedName("iqaScanTimeout")
    val iqaScanTimeout: Int?,
) : Serializable
