/*
 * Wraps the SDK detection view behind the project's LivenessView interface and turns detector
 * events into LivenessCallback calls. An anonymous DetectorListener does the mapping: stage
 * changes and frame warnings become FrameDetectionCode values, and detection failures become
 * ErrorCode values. The upload outcome is read back from DetectResults and reported as either a
 * result or a failure. startAnimation starts detection with the config given at construction and
 * with this listener, while stopAnimation and reset both stop it. Set the callback through
 * setLivenessCallBack before events arrive, because each event is forwarded only when the callback
 * is non-null.
 */
package app.liveness

import aai.liveness.configs.LivenessConfig
import aai.liveness.enums.DetectionFailedType
import aai.liveness.enums.LivenessStage
import aai.liveness.enums.WarnCode
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.liveness.core.DetectResults
import app.liveness.detector.DetectorListener
import app.liveness.view.BaseLivenessView
import app.liveness2.LivenessCallback
import com.teldezo.library_base_liveness.ErrorCode
import com.teldezo.library_base_liveness.FrameDetectionCode
import com.teldezo.library_base_liveness.InitErrorCode
import com.teldezo.library_base_liveness.LivenessActionType

/**
 * One instance is both the Android view that the SDK base class draws and detects in, and the
 * handle the caller controls through the project interface.
 */
class LivenessView(context: Context, attrs: AttributeSet?, private val config: LivenessConfig) : BaseLivenessView(context, attrs), app.liveness2.LivenessView {

    private var callback: LivenessCallback? = null

    private val listener = object : DetectorListener {

        // Only the three action stages are reported. Any other stage, including null, produces no
        // callback.
        override fun onLivenessStageChanged(stage: LivenessStage?) {
            when (stage) {
                LivenessStage.BLINK -> {
                    getCallback()?.onDetectionFrameStateChanged(FrameDetectionCode.BLINK, null)
                }

                LivenessStage.MOUTH -> {
                    getCallback()?.onDetectionFrameStateChanged(FrameDetectionCode.MOUTH, null)
                }

                LivenessStage.POS_YAW -> {
                    getCallback()?.onDetectionFrameStateChanged(FrameDetectionCode.POS_YAW, null)
                }

                else -> {}
            }
        }

        override fun onActionRemainingTimeChanged(remainingTime: Long) {
            getCallback()?.onActionRemainingTimeChanged(remainingTime)
        }

        // Only FACEMISSING and MULTIPLEFACE have their own ErrorCode; any other type, or null,
        // becomes UNKNOWN. The SDK type name goes in the last argument so the original reason is
        // still visible.
        override fun onDetectionFailed(type: DetectionFailedType?, stage: LivenessStage?) {
            val code = when (type) {
                DetectionFailedType.FACEMISSING -> ErrorCode.FACEMISSING
                DetectionFailedType.MULTIPLEFACE -> ErrorCode.MULTIPLEFACE
                else -> ErrorCode.UNKNOWN
            }
            getCallback()?.onDetectionFailed(code, null, type?.name)
        }

        override fun onDetectionFrameStateChanged(stage: LivenessStage?, code: WarnCode?) {
            // For FACEINACTION the stage decides the code: FACEINACTION during MOUTH gives MOUTH.
            // Any other warning, such as FACESMALL, ignores the stage and goes through
            // toFrameDetectionCode.
            val stageCode = if (code == WarnCode.FACEINACTION) when (stage) {
                LivenessStage.BLINK -> {
                    FrameDetectionCode.BLINK
                }

                LivenessStage.MOUTH -> {
                    FrameDetectionCode.MOUTH
                }

                LivenessStage.POS_YAW -> {
                    FrameDetectionCode.POS_YAW
                }

                else -> null
            } else null
            // This falls back to UNKNOWN when code is null, or when FACEINACTION arrives in a
            // stage outside the three actions and the warning mapping has no branch for it.
            getCallback()?.onDetectionFrameStateChanged(stageCode ?: code?.toFrameDetectionCode()
            ?: FrameDetectionCode.UNKNOWN, code?.name)
        }

        override fun onDetectorInitComplete(success: Boolean, errorDetail: String?, errorMessage: String?) {
            if (success) {
                getCallback()?.onLivenessCancelled()
            } else {
                // On failure the message is passed before the detail, the reverse of the order in
                // which they arrive here.
                getCallback()?.onLivenessInitFailed(InitErrorCode.LIVENESS_INIT_ERROR, errorMessage, errorDetail)
            }
        }

        override fun onDetectorInitStart() {
            getCallback()?.onLivenessStarted()
        }

        // Reads the outcome from DetectResults once the upload finishes. SDK success with a
        // non-empty liveness id gives a result, and success with an empty id gives
        // LIVENESS_ID_INVALID. An SDK failure is passed on as LIVENESS_SDK_UPLOAD_ERROR with the
        // SDK's message and code.
        override fun onUploadFaceDataComplete() {
            val livenessId = DetectResults.getLivenessId()
            if (DetectResults.isSuccess()) {
                if (livenessId.isNotEmpty()) {
                    // Each audit image becomes a map with base64Image and timestamp keys. An empty
                    // image list yields an empty list.
                    val list = DetectResults.getAuditImageList().map {
                        mapOf("base64Image" to it.base64Image, "timestamp" to it.timestamp)
                    }
                    getCallback()?.onLivenessResult(
                        livenessId,
                        DetectResults.getLivenessBitmap(),
                        null,
                        null,
                        null,
                        list
                    )
                } else {
                    getCallback()?.onDetectionFailed(ErrorCode.LIVENESS_ID_INVALID, null, null)
                }
            } else {
                getCallback()?.onDetectionFailed(ErrorCode.LIVENESS_SDK_UPLOAD_ERROR, DetectResults.getErrorMsg(), DetectResults.getErrorCode())
            }
        }

        override fun onUploadFaceDataStart() {
            // Completion is reported when the upload begins, before its outcome is known.
            getCallback()?.onLivenessCompleted()
        }
    }

    override fun setVisible(visible: Boolean) {
        // ignore
    }

    override fun attachTo(viewGroup: ViewGroup) {
        // Removes the view from any current parent first, since adding a view that already has a
        // parent throws. The -1 values mean MATCH_PARENT for both width and height.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
        viewGroup.addView(this, FrameLayout.LayoutParams(-1, -1))
    }

    override fun startAnimation() {
        // Detection is started with the construction-time config and the listener above. This is
        // the only way detector events reach the callback.
        startDetection(config, listener)
    }

    override fun animateEllipse(interpolator: TimeInterpolator, duration: Long) {
        playEllipseAnimation(interpolator, duration)
    }

    override fun stopAnimation() {
        stopDetection()
    }

    override fun reset() {
        // This does the same as stopAnimation. The callback and config are left as they are.
        stopDetection()
    }

    override fun getDetectionType(): LivenessActionType? = null

    override fun setCustomDashedEllipseColor(color: Int) {
        setDashedEllipseColor(color)
    }

    override fun setCustomOvalColor(color: Int) {
        setOvalColor(color)
    }

    override fun setLivenessCallBack(callback: LivenessCallback?) {
        this.callback = callback
        // The flow lambda reads the callback through getCallback on every value, so a later call
        // with a different callback also redirects the visibility updates.
        setOnGetLivenessFlowCallback {
            getCallback()?.onFaceVisibilityChanged(it)
        }
    }

    private fun getCallback() = callback
}
