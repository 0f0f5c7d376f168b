package prisano

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig

/**
 * The ID-capture camera that the IQA OCR page drives (iqa.camera.IqaCameraPresenter implements
 * it). Written from that implementation's overrides; init must run before the other calls.
 */
interface OcrCameraService {
    fun init(activity: FragmentActivity)

    /** Hands the licence to the IQA engine and returns its check result, e.g. "SUCCESS". */
    fun setLicense(license: String): String

    fun startScanCapture(config: OcrCameraConfig)

    fun getPreviewSize(): Pair<Int, Int>

    fun done()

    fun setCameraCallback(cameraCallback: CameraCallback)

    fun attachView(viewGroup: ViewGroup, index: Int)

    fun manualCapture(config: OcrCameraConfig)

    fun setManualCaptureConfig(config: OcrCameraConfig)

    fun stopDetection()

    fun getScanFrameSize(): Pair<Int, Int>

    fun onDestroy()
}
