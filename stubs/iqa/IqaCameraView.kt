// Stand-in for the IQA vendor SDK's camera view (the vendor library, its camera and native detector are not served).
// It has no camera and no detector, so it never finds a card: every start reports the detector as unavailable
// (ErrorCode.MODEL_ERROR), a photo capture fails with that code and an upload fails without a picture.
package camera

import ai.advance.sdk.global.iqa.lib.CardConfig
import ai.advance.sdk.global.iqa.lib.ScanOptions
import ai.advance.sdk.global.iqa.lib.code.ErrorCode
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import callback.CameraLifecycleHook
import callback.CameraStateListener
import callback.PhotoCaptureCallback
import result.AuthCheckResult
import result.CaptureResult
import result.ScanEvent
import java.util.UUID

class IqaCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var stopped = false

    /** Starts an automatic scan; returns the event id of this detection. */
    fun <T> startDetection(options: ScanOptions, listener: T): String
            where T : CameraLifecycleHook, T : CameraStateListener {
        stopped = false
        post {
            if (stopped) return@post
            listener.onAuthCheckStart()
            listener.onAuthCheckFinish(AuthCheckResult(false, ErrorCode.MODEL_ERROR.name))
            listener.onScanFailed(ErrorCode.MODEL_ERROR)
        }
        return UUID.randomUUID().toString()
    }

    /** Prepares a manual capture; returns the event id of this detection. */
    fun startManualCapture(config: CardConfig, listener: CameraLifecycleHook): String {
        stopped = false
        post {
            if (stopped) return@post
            listener.onAuthCheckStart()
            listener.onAuthCheckFinish(AuthCheckResult(false, ErrorCode.MODEL_ERROR.name))
        }
        return UUID.randomUUID().toString()
    }

    fun takePhoto(callback: PhotoCaptureCallback) {
        post { callback.onTakePhotoCaptureFinish(CaptureResult(false, ErrorCode.MODEL_ERROR.name)) }
    }

    /** Uploads the captured picture and reports the result: here there is never a picture to upload. */
    fun listenDetection(listener: CameraLifecycleHook) {
        post {
            listener.onUploadDataFinish(ScanEvent(false, ErrorCode.MODEL_ERROR.name, "IQA detector unavailable", null, null, null))
        }
    }

    fun reset() {}

    fun stopDetection() {
        stopped = true
    }

    fun release() {
        stopped = true
    }
}
