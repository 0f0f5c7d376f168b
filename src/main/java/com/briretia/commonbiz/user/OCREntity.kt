/*
 * Serializable holder for a single nullable photoSource string.
 */
package com.briretia.commonbiz.user

import java.io.Serializable

data class OCREntity(
    val photoSource: String?
) : Serializable
