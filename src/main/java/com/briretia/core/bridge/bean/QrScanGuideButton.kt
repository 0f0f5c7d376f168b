/*
 * Serializable button text with an action URL that defaults to null.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class QrScanGuideButton(
    val text: String?,
    val actionUrl: String? = null
) : Serializable
