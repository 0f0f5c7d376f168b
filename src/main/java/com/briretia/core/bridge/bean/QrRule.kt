/*
 * Serializable pairing of a business type with a regex, both nullable.
 */
package com.briretia.core.bridge.bean

import java.io.Serializable

data class QrRule(
    val bizType: String?,
    val regex: String?
) : Serializable
