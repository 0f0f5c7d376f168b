/*
 * Sealed set of page singletons, each tied to an OcrFragmentName except Initial, whose
 * fragmentName is null. Every object defines readResolve so Java deserialization returns the
 * existing instance, keeping identity checks and when-branches valid after a state is restored.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

import java.io.Serializable

sealed class OcrPageState(val fragmentName: OcrFragmentName?) : Serializable {
    /**
     * Initial is the only state with no fragment to show.
     */
    object Initial : OcrPageState(null) {
        // Keeps the singleton on deserialization
        private fun readResolve(): Any = Initial
    }

    object LandingPage : OcrPageState(OcrFragmentName.OCR_LANDING_PAGE) {
        private fun readResolve(): Any = LandingPage
    }

    object Iqa : OcrPageState(OcrFragmentName.OCR_IQA) {
        private fun readResolve(): Any = Iqa
    }

    object CameraStyleOne : OcrPageState(OcrFragmentName.OCR_CAMERA_STYLE_ONE) {
        private fun readResolve(): Any = CameraStyleOne
    }

    object ReviewVerify : OcrPageState(OcrFragmentName.OCR_REVIEW_VERIFY) {
        private fun readResolve(): Any = ReviewVerify
    }

    object CameraStyleTwo : OcrPageState(OcrFragmentName.OCR_CAMERA_STYLE_TWO) {
        private fun readResolve(): Any = CameraStyleTwo
    }
}
