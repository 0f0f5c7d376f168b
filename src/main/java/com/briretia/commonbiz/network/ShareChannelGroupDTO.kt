/*
 * Holds one group of share channels read from JSON, and every field may be null.
 */
package com.briretia.commonbiz.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinking from renaming fields that Gson reads.
 */
@Keep
data class ShareChannelGroupDTO(
    @SerializedName("type")
    val type: String?,

    @SerializedName("lineNumber")
    val lineNumber: Int?,

    @SerializedName("shareChannels")
    val shareChannels: List<ShareChannelDTO>?
) : Serializable
