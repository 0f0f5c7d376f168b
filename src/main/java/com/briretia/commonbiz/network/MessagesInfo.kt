/*
 * Groups a list of MessageItem entries with a nullable scroll string, both from same-named JSON
 * keys.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessagesInfo(
    @SerializedName("messages") val messages: List<MessageItem>,
    @SerializedName("scroll") val scroll: String?
) : Serializable
