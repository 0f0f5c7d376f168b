/*
 * Serializable record of five nullable string fields for a card's statuses and identifiers.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class AtomeCardInfo(
    val status: String?,
    val appliedStatus: String?,
    val cardStatus: String?,
    val autoFillCardId: String?,
    val productLine: String?
): Serializable
