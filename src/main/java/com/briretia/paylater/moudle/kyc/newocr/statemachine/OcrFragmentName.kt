/*
 * Names five OCR screens; each OcrPageState object except Initial carries one.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

enum class OcrFragmentName {
    OCR_REVIEW_VERIFY,
    OCR_LANDING_PAGE,
    OCR_IQA,
    OCR_CAMERA_STYLE_ONE,
    OCR_CAMERA_STYLE_TWO
}
