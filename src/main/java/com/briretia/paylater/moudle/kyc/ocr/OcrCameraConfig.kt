/*
 * Serializable settings for an OCR camera session; currentTime defaults to the object's creation
 * time in milliseconds.
 */
package com.briretia.paylater.moudle.kyc.ocr

import java.io.Serializable

data class OcrCameraConfig(
    val region: String,
    val isScanMode: Boolean,
    val isFront: Boolean,
    val idType: String,
    val scanTimeout: Int,
    val pictureMaxSize: Int,
    val currentTime: Long = System.currentTimeMillis()
) : Serializable
