/*
 * Five Double values for position, size and corner radius, plus optional title and message text.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class GuideAreaDisplayInfo(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val cornerRadius: Double,
    val title: String?,
    val message: String?
) : Serializable
