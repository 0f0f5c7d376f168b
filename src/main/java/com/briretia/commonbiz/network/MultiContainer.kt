/*
 * Gson-mapped section of a multi-section response that holds its contents and, as mutable state,
 * the item ranges last recorded as visible for it. setVisibleItemPosition stores both ranges, and
 * assistIndex and completeIndex read them back as pairs. Each reader returns null when either end
 * is -1. Being Serializable, the range travels with the data.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MultiContainer(
    @SerializedName("actionText")
    val actionText: String?,
    @SerializedName("actionUrl")
    val actionUrl: String?,
    @SerializedName("contents")
    var contents: List<MultiContent>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("version")
    var version: String?,

    var firstComplete: Int = 0,
    var lastComplete: Int = 0,
    var firstAssist: Int = -1,
    var lastAssist: Int = -1
) : Serializable {

    fun assistIndex(): Pair<Int, Int>? {
        // Assist ends default to -1, so this returns null until both are set; for example, (3, -1)
        // still gives null.
        return if (firstAssist == -1 || lastAssist == -1) {
            null
        } else {
            firstAssist to lastAssist
        }
    }

    fun completeIndex(): Pair<Int, Int>? {
        // Complete ends default to 0, so a fresh container reports (0, 0) rather than null.
        return if (firstComplete == -1 || lastComplete == -1) {
            null
        } else {
            firstComplete to lastComplete
        }
    }

    /**
     * All four values are overwritten together, so a caller must pass -1 to clear one range.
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
