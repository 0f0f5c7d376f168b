/*
 * Serializable icon display settings: type, width, height and a resource value, all nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class IconConfig(
    val type: String?,
    val width: Int?,
    val height: Int?,
    val resourceValue: String?
) : Serializable
