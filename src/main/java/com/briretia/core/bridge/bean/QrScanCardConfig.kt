/*
 * Serializable QR scan card content, with an optional header and description and item and button
 * lists that default to empty.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class QrScanCardConfig(
    val header: String? = null,
    val desc: String? = null,
    val items: List<QrScanCardConfigItem> = emptyList(),
    val buttons: List<QrScanGuideButton> = emptyList()
) : Serializable
