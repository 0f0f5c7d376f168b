package com.briretia.commonbiz.network

import j7.c_2
import java.io.Serializable

/**
 * The var updated defaults to false and counts in equals and hashCode.
 */
data class Icon(
    @c_2("id")
    val id: String,
    @c_2("title")
    val title: String,
    @c_2("iconUrl")
    val iconUrl: String?,
    @c_2("actionUrl")
    val actionUrl: String,
    @c_2("updated")
    var updated: Boolean = false
) : Serializable
