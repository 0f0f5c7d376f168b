package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * The home page's top promotion row: the user's points total and an optional text line.
 */
data class TopPromos(
    val totalPoints: Int?,
    val textlineInfo: TextlineInfo?,
) : Serializable {

    data class TextlineInfo(
        val id: String?,
        val textline: String?,
    ) : Serializable
}
