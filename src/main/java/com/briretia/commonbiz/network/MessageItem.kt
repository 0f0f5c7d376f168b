/*
 * Models one message record mapped by Gson, plus an enum view derived from its type string.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageItem(
    @SerializedName("messageId") var messageId: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("createTime") var createTime: Long? = null,
    @SerializedName("isRead") var isRead: Boolean? = null,
    @SerializedName("actionsUrl") var actionsUrl: String? = null,
    @SerializedName("type") var type: String? = null
) : Serializable {

    enum class EMessageType { MESSAGE_DETAIL, OPERATION }

    /**
     * Has no backing field and is recomputed from type on each read, so it follows later changes
     * to the mutable type.
     */
    val eMessageType: EMessageType
        get() {
            // Only the exact, case-sensitive "OPERATION" gives OPERATION; null, "operation" or any
            // other value gives MESSAGE_DETAIL.
            return if ("OPERATION" == type) EMessageType.OPERATION else EMessageType.MESSAGE_DETAIL
        }
}
