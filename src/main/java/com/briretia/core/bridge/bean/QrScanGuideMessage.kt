/*
 * Serializable guide message whose header, body, desc and buttons all default to null.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class QrScanGuideMessage(
    val header: String? = null,
    val body: List<QrScanGuideBody>? = null,
    val desc: String? = null,
    val buttons: List<QrScanGuideButton>? = null

) : Serializable
