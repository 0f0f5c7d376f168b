/*
 * Declares the user intents of the OCR screen as a sealed MviIntent class: choosing an ID type,
 * confirming, cropping a captured photo, back, shutter, next and retake.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType
import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import flowengine.FlowManager
import io.fotoapparat.result.PhotoResult
import java.io.File

sealed class OcrEvent : MviIntent {
    data class ChangedIdType(val idType: IDType) : OcrEvent()
    /**
     * Carries the FlowManager and the optional flow and page data with the click itself, so the
     * handler receives all of them together.
     */
    data class ConfirmBtnClicked(
        val flowEngine: FlowManager,
        val flowData: FlowData?,
        val flowPageData: FlowPageData?,
    ) : OcrEvent()

    /**
     * needDetectFace comes from the configured country's face detection setting whenever the
     * caller omits it. cvSize holds Int values while maskSize holds Float values.
     */
    data class CropAndCompressPhoto(
        val photoResult: PhotoResult?,
        val file: File?,
        val cvSize: Pair<Int, Int>,
        val maskSize: Pair<Float, Float>,
        val needDetectFace: Boolean = BridgeConfig.instance.country.isFaceDetectionEnabled(),
    ) : OcrEvent()

    object BackClicked : OcrEvent()
    object TakePhotoClicked : OcrEvent()
    object NextClicked : OcrEvent()
    data class ReTakePhoto(val retakeType: RetakeType) : OcrEvent()
}
