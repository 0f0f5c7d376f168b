/*
 * Gson fills this Serializable record from JSON keys of the same names; missing keys leave null.
 */
package com.briretia.commonbiz.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhotoResponse(
    @SerializedName("url") val url: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("ocrResult") val ocrResult: OcrResult? //ocr识别结果
) : Serializable
