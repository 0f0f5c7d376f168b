/*
 * Describes a bank that can be marked as selected in a list.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * isSelected is transient, so Java serialization skips it and a deserialized copy reads false.
 */
data class Bank(
    val bankCode: String?,
    val bankName: String?,
    val bankLogoUrl: String?,
    @Transient
    var isSelected: Boolean = false
) : Serializable
