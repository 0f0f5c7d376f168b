/*
 * Serializable OCR request for a credit application; only the two type fields default to null.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class OcrAnalysisReq(
    val creditApplicationId: String,
    val identityType: String? = null,
    val idType: String? = null,
    val icFrontPhotoPath: String?,
    val icBackPhotoPath: String?
): Serializable
