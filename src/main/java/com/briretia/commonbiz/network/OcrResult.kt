/*
 * Serializable OCR output of three identity fields, each nullable.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OcrResult(
    val idNumber: String?,
    val icNumber: String?,
    val fullName: String?,
):Serializable
