/*
 * Serializable value holder of five boolean page flags and a nullable photo-source string,
 * compared by value.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

import java.io.Serializable

data class OcrPageActionData(
    val toOcrReview: Boolean,
    val showLadingPage: Boolean,
    val isFullPhoto: Boolean,
    val isEnableIqa: Boolean,
    val icPhotoSource: String?,
    val backToPreviousPage: Boolean
) : Serializable
