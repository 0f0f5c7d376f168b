/*
 * Models the camera lifecycle as four states, where only Start carries a capture configuration.
 */
package kyc.ocr.flow

import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig

sealed class CameraStatus {
    object CameraReleased : CameraStatus()
    object CameraIdle : CameraStatus()
    data class Start(val ocrCameraConfig: OcrCameraConfig) : CameraStatus()
    object CameraStop : CameraStatus()
}
