package ocrstate

import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageActionData
import com.briretia.paylater.moudle.kyc.newocr.statemachine.OcrPageState
import kotlinx.coroutines.flow.StateFlow

/** The OCR page's state machine as iqa.camera.OcrPageStateMachine implements it. */
interface OcrPageController {
    val state: StateFlow<OcrPageState>

    fun transition(data: OcrPageActionData)

    fun setState(state: OcrPageState)
}
