/*
 * Holds a list of tags plus an optional shop view message.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class TagInfo(val shopViewMessage: String?, val tags: List<String>) : Serializable{
    /**
     * Recomputed on each read: appends "#" plus the message when it is non-empty, e.g. [a] with
     * "x" gives [a, #x].
     */
    val allTags: List<String>
        get() = if (!shopViewMessage.isNullOrEmpty()) {
            tags + "#$shopViewMessage"
        } else {
            tags
        }
}
