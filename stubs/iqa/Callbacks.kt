// Stand-in for the IQA vendor SDK's view-layer callbacks (the vendor library is not served): what IqaCameraPresenter
// implements and hands to IqaCameraView. Only the members the app's code calls or overrides.
package callback

import ai.advance.sdk.global.iqa.lib.code.ErrorCode
import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode
import result.AuthCheckResult
import result.ScanEvent
import result.CaptureResult

/** Licence check and upload steps of a detection. */
interface CameraLifecycleHook {
    fun onAuthCheckStart()
    fun onAuthCheckFinish(authResult: AuthCheckResult?)
    fun onUploadDataStart()
    fun onUploadDataFinish(event: ScanEvent?)
}

/** Frame warnings and the end of a scan without a picture. */
interface CameraStateListener {
    fun onScanWarn(warnCode: ImageWarnCode?)
    fun onScanFailed(errorCode: ErrorCode?)
}

/** The end of a manual photo capture. */
interface PhotoCaptureCallback {
    fun onTakePhotoCaptureFinish(result: CaptureResult?)
}

/** The display rotation the camera preview is shown at. */
interface CameraDisplayCallback {
    fun setDisplayRotation(value: Int)
}
