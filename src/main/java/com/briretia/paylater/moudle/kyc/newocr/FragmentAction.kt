/*
 * Defines the serializable result messages that OCR flow fragments send back to their host, with
 * one data class each for the landing, camera and review pages. The camera action also carries a
 * nested navigation choice. Being Serializable lets every action travel inside a Bundle, which is
 * how OcrFragmentNavigator reads them back.
 */
package com.briretia.paylater.moudle.kyc.newocr

import com.briretia.commonbiz.user.OCREntity
import com.briretia.core.bridge.bean.IDType
import java.io.Serializable

sealed class FragmentAction : Serializable {

    data class LandingPageAction(
        val ocr: OCREntity?,
        val gotoNextPage: Boolean,
        val goBack: Boolean,
    ) : FragmentAction()

    data class CameraPageAction(
        val idType: IDType,
        val navigationAction: NavigationAction,
        val ocrAnalysis: Map<String, Any?>?,
        val ocrData: Map<String, Any?>?,
    ) : FragmentAction()

    data class ReviewPageAction(
        val goBack: Boolean,
        val submitSuccess: Boolean,
        val showTopProgress: Int,
        val showNavigationBar: Int,
        val isChangePhoto: Boolean,
        val icPhotoSource: String?
    ) : FragmentAction()

    sealed class NavigationAction : Serializable {
        object ToNextPage : NavigationAction() {
            /**
             * Returns the single instance when deserialized, so Java serialization never creates a
             * second ToNextPage and checks against the object still match.
             */
            private fun readResolve(): Any = ToNextPage
        }

        data class SwitchFragment(
            val previous: Boolean = false,
            val next: Boolean = false,
            val close: Boolean = false,
        ) : NavigationAction()

    }
}
