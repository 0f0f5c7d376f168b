package com.briretia.commonbiz.network

import j7.c_2
import java.io.Serializable

data class MultiContainer(
    @c_2("actionText")
    val actionText: String?,
    @c_2("actionUrl")
    val actionUrl: String?,
    @c_2("contents")
    var contents: List<MultiContent>?,
    @c_2("id")
    val id: String?,
    @c_2("title")
    val title: String?,
    @c_2("type")
    var type: String?,
    @c_2("version")
    var version: String?,

    var firstComplete: Int = 0,
    var lastComplete: Int = 0,
    var firstAssist: Int = -1,
    var lastAssist: Int = -1
) : Serializable {

    /**
     * Assist positions start at -1, so this is null until both ends are set.
     */
    fun assistIndex(): Pair<Int, Int>? {
        return if (firstAssist == -1 || lastAssist == -1) {
            null
        } else {
            firstAssist to lastAssist
        }
    }

    /**
     * Complete positions start at 0, so this yields 0 to 0 before any update.
     */
    fun completeIndex(): Pair<Int, Int>? {
        return if (firstComplete == -1 || lastComplete == -1) {
            null
        } else {
            firstComplete to lastComplete
        }
    }

    /**
     * Pass -1 for either end to clear that range.
     */
    fun setVisibleItemPosition(
        firstComplete: Int,
        lastComplete: Int,
        firstAssist: Int,
        lastAssist: Int
    ) {
        this.firstComplete = firstComplete
        this.lastComplete = lastComplete
        this.firstAssist = firstAssist
        this.lastAssist = lastAssist
    }
}
