/*
 * Holds a channel's code, name and icon URL, all nullable, under matching JSON keys.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ShareChannelDTO(
    @SerializedName("channelCode") val channelCode: String?,
    @SerializedName("channelName") val channelName: String?,
    @SerializedName("iconUrl") val iconUrl: String?
):Serializable
