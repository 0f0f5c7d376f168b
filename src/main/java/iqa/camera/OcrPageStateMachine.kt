/*
 * Drives the OCR page flow as a state machine. Callers pass action data to transition, which picks
 * the next page from the current state and publishes it on a state flow that starts at Initial. An
 * invalid move throws instead of changing state. setState forces a page directly.
 */
package iqa.camera

import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageActionData
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageState
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageStateException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ocrstate.OcrPageController

internal class OcrPageStateMachine : OcrPageController {

    private val stateFlow = MutableStateFlow<OcrPageState>(OcrPageState.Initial)

    override val state: StateFlow<OcrPageState>
        get() = stateFlow

    @Throws(
        OcrPageStateException.BackToPreviousPageException::class,
        OcrPageStateException.PageStateException::class
    )
    override fun transition(data: OcrPageActionData) {
        val toReview = data.toOcrReview
        val enableCountrySelectionPage = data.showLadingPage
        val isFullPhoto = data.isFullPhoto
        val icPhotoSource = data.icPhotoSource
        val backToPreviousPage = data.backToPreviousPage
        // The whole when is evaluated before the assignment, so if a branch throws, the published
        // state stays as it was.
        stateFlow.value = when (state.value) {
            is OcrPageState.Initial -> {
                // Order matters: review wins over the landing page, which wins over IQA. For
                // example, toReview false, isFullPhoto false, showLadingPage false and isEnableIqa
                // true gives Iqa.
                if (toReview || isFullPhoto) {
                    OcrPageState.ReviewVerify
                } else if (enableCountrySelectionPage) {
                    OcrPageState.LandingPage
                } else if (data.isEnableIqa) {
                    OcrPageState.Iqa
                } else {
                    OcrPageState.CameraStyleTwo
                }
            }
            is OcrPageState.LandingPage -> {
                if (data.isEnableIqa) {
                    OcrPageState.Iqa
                } else {
                    OcrPageState.CameraStyleTwo
                }
            }
            is OcrPageState.CameraStyleTwo -> {
                // Going back from the camera page reaches the landing page only when it is
                // enabled. Otherwise BackToPreviousPageException is thrown for the caller to
                // handle.
                if (backToPreviousPage) {
                    if (enableCountrySelectionPage) {
                        OcrPageState.LandingPage
                    } else {
                        throw OcrPageStateException.BackToPreviousPageException()
                    }
                } else {
                    OcrPageState.ReviewVerify
                }
            }
            is OcrPageState.Iqa -> {
                // Same back rule as the camera page, and forward likewise leads to review.
                if (backToPreviousPage) {
                    if (enableCountrySelectionPage) {
                        OcrPageState.LandingPage
                    } else {
                        throw OcrPageStateException.BackToPreviousPageException()
                    }
                } else {
                    OcrPageState.ReviewVerify
                }
            }
            is OcrPageState.ReviewVerify -> {
                // Going back from review returns to the landing page if it is enabled. Otherwise
                // it goes to the capture page matching icPhotoSource: "IQA_SCAN" gives Iqa, and
                // "TAKE_PICTURE" or any other value gives CameraStyleTwo.
                if (backToPreviousPage) {
                    if (enableCountrySelectionPage) {
                        OcrPageState.LandingPage
                    } else if (icPhotoSource == "TAKE_PICTURE") {
                        OcrPageState.CameraStyleTwo
                    } else if (icPhotoSource == "IQA_SCAN") {
                        OcrPageState.Iqa
                    } else {
                        OcrPageState.CameraStyleTwo
                    }
                } else {
                    // Review has no forward page, so an action that is not a back action throws.
                    throw OcrPageStateException.PageStateException()
                }
            }
            else -> throw OcrPageStateException.PageStateException()
        }
    }

    /**
     * Sets the state with no transition check.
     */
    override fun setState(state: OcrPageState) {
        stateFlow.value = state
    }
}
