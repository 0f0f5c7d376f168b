/*
 * Serializable text line whose color and action URL default to null.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class QrScanGuideBody(
    val text: String?,
    val color: String? = null,
    val actionUrl: String? = null
) : Serializable
