/*
 * Holds a broadcast's cta body as Gson reads it: content text, type and display, with optional
 * title, icon URL and buttons; a missing allowDismiss stays null, not false.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BroadcastContent(
    @SerializedName("type") val type: String,
    @SerializedName("display") val display: String,
    @SerializedName("allowDismiss") val allowDismiss: Boolean?,
    @SerializedName("content") val content: String,
    @SerializedName("title") val title: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("buttons") val buttons: List<BroadcastButton>?
) : Serializable
