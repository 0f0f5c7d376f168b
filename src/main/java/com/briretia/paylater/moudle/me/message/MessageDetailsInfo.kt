package com.briretia.paylater.moudle.me.message

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The message that MessageDetailActivity shows, handed over as its "messageDetail" extra: title,
 * time, body and an optional action button (text and deep link).
 */
data class MessageDetailsInfo(
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("createTime") var createTime: Long? = null,
    @SerializedName("button") var button: Button? = null
) : Serializable
