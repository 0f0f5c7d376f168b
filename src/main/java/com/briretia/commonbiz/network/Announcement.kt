/*
 * Holds an announcement's title and content, each of which may be null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class Announcement(
    val title: String?,
    val content: String?
) : Serializable
