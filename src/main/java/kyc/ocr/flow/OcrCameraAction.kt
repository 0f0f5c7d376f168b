/*
 * Defines the intents that drive the OCR camera page as a sealed MviIntent hierarchy. Eight
 * variants carry the OcrCameraService, so the handler can act on that camera directly.
 */
package kyc.ocr.flow

import android.graphics.Bitmap
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import prisano.OcrCameraService
import java.io.File

sealed class OcrCameraAction : MviIntent {
    data class Init(val ocrCameraService: OcrCameraService) : OcrCameraAction()
    data class OnRetry(val ocrCameraService: OcrCameraService) : OcrCameraAction()
    data class ManualCaptureBtnClicked(val ocrCameraService: OcrCameraService) : OcrCameraAction()
    data class PermissionGranted(val ocrCameraService: OcrCameraService) : OcrCameraAction()
    /**
     * This is a plain class, unlike its data-class neighbours, so two instances with the same flag
     * are not equal.
     */
    class PermissionResult2(private val granted: Boolean) : OcrCameraAction()
    /**
     * The failure code is nullable, so handlers must accept a capture failure that has no code.
     */
    data class OnCaptureFail(val ocrCameraService: OcrCameraService, val code: String?) : OcrCameraAction()
    data class ReTakePhoto(val retakeType: RetakeType, val ocrCameraService: OcrCameraService) : OcrCameraAction()
    data class IdTypeBottomSheetAction(val isVisible: Boolean, val idTypeName: String?, val ocrCameraService: OcrCameraService) : OcrCameraAction()
    object OcrCameraOnStart : OcrCameraAction()
    // Named by the IQA camera page (sent by its fragment / handled by its view model)
    data class CameraPermissionDenied(val noAskAgain: Boolean) : OcrCameraAction()
    object RetryAnalysis : OcrCameraAction()
    data class StartScan(val ocrCameraService: OcrCameraService) : OcrCameraAction()
    object OcrCameraOnPhotoCaptured : OcrCameraAction()
    /**
     * Bitmap and file are both nullable, and both size pairs are star-projected, so their element
     * types must be cast.
     */
    data class CropAndCompressPhoto(val bitmap: Bitmap?, val file: File?, val cvSize: Pair<*, *>, val maskSize: Pair<*, *>) : OcrCameraAction()
}
