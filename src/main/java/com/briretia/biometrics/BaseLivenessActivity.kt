/*
 * Runs a camera liveness check screen. The guide button and the retry action both go through
 * LivenessHelper permission checks. setLivenessView builds a LivenessView from the injected
 * service and registers this activity as its LivenessCallback, and the SDK callbacks then drive a
 * status view, message texts, the oval colour and the screen brightness. A successful result
 * stores the liveness id and image sequence, logs them and hands them to onSubmitLiveness or
 * onImageSequence, which subclasses override along with startLivenessCheck. The is3d flag, set by
 * onFaceVisibilityChanged, decides whether progress shows as a loading dialog or in the inline
 * status view.
 */
package com.briretia.biometrics

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.teldezo.library_base_liveness.ErrorCode
import com.teldezo.library_base_liveness.FrameDetectionCode
import com.teldezo.library_base_liveness.InitErrorCode
import com.teldezo.library_base_liveness.LivenessActionType
import com.briretia.commonbiz.mvvm.base.BaseProcessActivty
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.logEvent
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.JsonUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.liveness.LivenessServiceImpl
import com.briretia.core.utils.getScreenWidth
import com.briretia.paylater.utils.showSettingsDialog
import databinding.KycLivenessBinding
import databinding.LivenessContentBinding
import databinding.LivenessGuideBinding
import javax.inject.Inject
import app.liveness2.LivenessCallback
import app.liveness2.LivenessView
import permissions.dispatcher.PermissionRequest
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage.Status
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Open so that subclasses can supply startLivenessCheck and the two result hooks; all view access
 * goes through the single KycLivenessBinding returned by getBinding.
 */
open class BaseLivenessActivity : BaseProcessActivty(), LivenessCallback {

    /**
     * Set only in onLivenessResult. While it is null, resumeLiveness may restart the view
     * animation, so a check that has already succeeded is not restarted on resume.
     */
    private var livenessId: String? = null
    /**
     * Images from the last successful result, cast from the SDK's untyped list; subclasses read
     * them through getImageSequence.
     */
    private var imageSequence: List<Map<Any, Any>>? = null
    /**
     * Last value reported by onFaceVisibilityChanged. showLoading and restartDetection read it,
     * and onLivenessResult uses it to hide the success visuals.
     */
    private var is3d: Boolean = false

    /**
     * Used as the retry action in onDetectionFailed. It hides the old error texts first so the
     * next attempt starts without them, then repeats the permission check.
     */
    val retryClick: () -> Unit = {
        getBinding().includeLivenessContent.tvDetectMsg.visibility = View.GONE
        getBinding().includeLivenessContent.tvTryAgain.visibility = View.GONE
        LivenessHelper.retryLivenessWithPermissionCheck(this)
    }

    /**
     * lateinit, so reading it before injection throws; setLivenessView and checkDeviceSupport both
     * depend on it.
     */
    @Inject
    lateinit var iLivenessService: LivenessServiceImpl

    /**
     * Null until setLivenessView runs, or if creation returned null; every use goes through ?., so
     * calls made before then do nothing.
     */
    private var livenessController: LivenessView? = null

    /**
     * Casts the base class's dataBinding, so it is only usable after the layout has been inflated.
     */
    fun getBinding(): KycLivenessBinding = dataBinding as KycLivenessBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_liveness_new1
    }

    /**
     * Runs before inflation: on API 23 and later it asks for dark status bar icons, otherwise only
     * a stable layout, and in both cases the status bar is made transparent.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        val visibility: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.decorView?.systemUiVisibility = visibility
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Lets ARouter fill this activity's route-injected fields before any views are built.
        ARouter.getInstance().inject(this)
        return false
    }

    /**
     * Reached from checkDeviceSupport only when the device is supported; it is empty here, so a
     * subclass must start the actual flow.
     */
    open fun startLivenessCheck() {
    }

    /**
     * Runs once the camera may be used (LivenessHelper): checks the device, then starts.
     */
    open fun startLiveness() {
        checkDeviceSupport()
    }

    /**
     * Runs once the camera may be used (LivenessHelper): a new liveness view.
     */
    open fun retryLiveness() {
        resetLiveness()
    }

    /**
     * Detection has begun: the cover is hidden and brightness is forced to full (255 becomes 1.0f)
     * for the camera.
     */
    override fun onLivenessStarted() {
        getBinding().coverLayout.visibility = View.GONE
        setScreenBrightness(255)
    }

    override fun onDetectionFrameStateChanged(frameDetectionCode: FrameDetectionCode, message: String?) {
        showFrameDetectionMsg(frameDetectionCode)
    }

    fun onActionChanged(actionType: LivenessActionType) {
        showBlinkTip()
    }

    override fun onActionRemainingTimeChanged(remainingSeconds: Long) {
    }

    /**
     * Progress stays on screen and the oval turns green while the result is verified;
     * onLivenessResult or onDetectionFailed replaces this state.
     */
    override fun onLivenessCompleted() {
        showLoading()
        livenessController?.setCustomOvalColor(ResourceUtils.getColor(R.color.green))
        getBinding().includeLivenessContent.tvDetectMsg.visibility = View.VISIBLE
        getBinding().includeLivenessContent.tvDetectMsg.text = getString(R.string.string_liveness_verifying)
    }

    /**
     * Face missing or multiple faces give the face message; an upload error with failReason
     * "NO_RESPONSE" gives the bad-network message; every other code gives the generic failure
     * text. failReason is logged both as the reason and as the detection failed type.
     */
    override fun onDetectionFailed(errorCode: ErrorCode, message: String?, failReason: String?) {
        val msg = when (errorCode) {
            ErrorCode.FACEMISSING,
            ErrorCode.MULTIPLEFACE -> getString(R.string.string_liveness_face_failed)
            ErrorCode.LIVENESS_SDK_UPLOAD_ERROR -> {
                if (failReason == "NO_RESPONSE") getString(R.string.liveness_failed_reason_bad_network)
                else getString(R.string.string_liveness_verifying_failed)
            }
            else -> getString(R.string.string_liveness_verifying_failed)
        }
        reportFaceVerifyResult(false, failReason, message, failReason)
        showVerifyFailed(msg, onRetryClicked = retryClick)
    }

    override fun onLivenessResult(
        livenessId: String,
        bestImage: Bitmap?,
        video: Bitmap?,
        bestImage3d: Bitmap?,
        allImages: List<*>?,
        images: List<*>?
    ) {
        // Unchecked cast: a list whose elements are not maps fails only later, when an element is
        // read as a map.
        @Suppress("UNCHECKED_CAST")
        val data = images as List<Map<Any, Any>>?
        this.livenessId = livenessId
        this.imageSequence = data
        // The id is stored just above, so the success event already carries it.
        reportFaceVerifyResult(true)
        destroyLiveness()
        // 3D mode hides the success tick, best image and status view. 2D shows the best image if
        // one was given, the success tick and status mode -1.
        if (is3d) {
            getBinding().includeLivenessContent.ivSuccess.visibility = View.GONE
            getBinding().includeLivenessContent.ivBestImage.visibility = View.GONE
            getBinding().includeLivenessContent.statusView.visibility = View.GONE
        } else {
            if (bestImage != null) {
                getBinding().includeLivenessContent.ivBestImage.visibility = View.VISIBLE
                getBinding().includeLivenessContent.ivBestImage.setImageBitmap(bestImage)
            }
            getBinding().includeLivenessContent.ivSuccess.visibility = View.VISIBLE
            getBinding().includeLivenessContent.statusView.setMode(-1)
            getBinding().includeLivenessContent.tvTryAgain.visibility = View.GONE
            getBinding().includeLivenessContent.tvDetectMsg.visibility = View.GONE
        }
        getBinding().includeLivenessContent.tvBottomTip.visibility = View.GONE
        // Ends the progress started in onLivenessCompleted: it hides the dialog in 3D and stops
        // the sweep in 2D.
        restartDetection()
        // -1 hands brightness back to the system setting.
        setScreenBrightness(-1)
        // report the image sequence
        logEvent(
            Action.ATOME_APP_DEBUG,
            extras = mapOf("livenessImageSequence" to JsonUtils.toJson(data))
        )
        // A country setting decides whether subclasses receive only the id or the id plus the
        // images. In the second case a null id or list is replaced by an empty id or an empty
        // list.
        if (AppBridge.instance.country.submitLivenessIdOnly()) {
            onSubmitLiveness(this.livenessId)
        } else {
            onImageSequence(this.livenessId ?: "", data ?: emptyList())
        }
    }

    /**
     * 3D mode shows a grey oval with no status view; 2D mode shows the status view in mode 0. Both
     * cases are logged for debugging.
     */
    override fun onFaceVisibilityChanged(is3d: Boolean) {
        this.is3d = is3d
        if (is3d) {
            livenessController?.setCustomOvalColor(ResourceUtils.getColor(R.color.gray_eaeaea))
            getBinding().includeLivenessContent.statusView.visibility = View.GONE
        } else {
            getBinding().includeLivenessContent.statusView.visibility = View.VISIBLE
            getBinding().includeLivenessContent.statusView.setMode(0)
        }
        logEvent(Action.ATOME_APP_DEBUG, extras = mapOf("is3d" to is3d.toString()))
    }

    open fun onSubmitLiveness(livenessId: String?) {
    }

    open fun onImageSequence(livenessId: String, imageSequenceList: List<Map<Any, Any>>) {
    }

    protected fun getLivenessId(): String? {
        return livenessId
    }

    protected fun getImageSequence(): List<Map<Any, Any>>? {
        return imageSequence
    }

    override fun onLivenessCancelled() {
        getBinding().coverLayout.visibility = View.VISIBLE
    }

    /**
     * The error code, message and image sequence are ignored; the screen is uncovered and
     * brightened the same way as on start.
     */
    override fun onLivenessInitFailed(errorCode: InitErrorCode, message: String?, imageSequence: String?) {
        getBinding().coverLayout.visibility = View.GONE
        setScreenBrightness(255)
    }

    /**
     * Back first goes to tryHandleBack and only finishes the activity if that returns false. The
     * liveness content starts hidden behind the guide.
     */
    override fun initViewBinding(binding: ViewDataBinding) {
        binding as KycLivenessBinding
        getBinding().toolBar.setBackClickListener {
            if (!tryHandleBack()) {
                finish()
            }
        }

        val containerGuide = binding.includeLivenessGuide
        initGuideView(containerGuide)
        val containerLiveness = binding.includeLivenessContent
        adjustContentLayout(containerLiveness)
        binding.includeLivenessContent.root.visibility = View.GONE
    }

    fun adjustContentLayout(containerLiveness: LivenessContentBinding) {
        val layoutParams = containerLiveness.ivSuccess
            .layoutParams as ConstraintLayout.LayoutParams
        // Integer maths. For example, a 1080 px wide screen with dp2px(75) = 225 gives (1080 -
        // 225) / 2 = 427 px.
        layoutParams.topMargin = (getScreenWidth() - DimenUtils.dp2px(75)) / 2
        containerLiveness.ivSuccess.layoutParams = layoutParams
    }

    fun initGuideView(containerGuide: LivenessGuideBinding) {
        // The throttled listener stops rapid taps from starting several permission checks.
        ResourceUtils.setThrottledClickListener(containerGuide.tvStartVerify) {
            LivenessHelper.startLivenessWithPermissionCheck(this)
            logEvent(Action.StartVerifyClick)
        }
    }

    /**
     * The old view is reset before a new one is built and attached.
     */
    fun resetLiveness() {
        destroyLiveness()
        setLivenessView()
    }

    /**
     * Failures from reset are logged instead of thrown, so result handling and onDestroy carry on.
     */
    private fun destroyLiveness() {
        try {
            livenessController?.reset()
        } catch (t: Throwable) {
            logEvent(Action.ATOME_APP_DEBUG, extras = mapOf<String, Any?>("methodName" to "livenessDestroy", "errorMsg" to (t.message)))
        }
    }

    private fun resumeLiveness() {
        // Restarts the animation only when the content is shown, no result has arrived yet and no
        // retry prompt is visible.
        if (getBinding().includeLivenessContent.root.visibility == View.VISIBLE && livenessId == null && getBinding().includeLivenessContent.tvTryAgain.visibility != View.VISIBLE) {
            try {
                livenessController?.startAnimation()
            } catch (t: Throwable) {
                logEvent(Action.ATOME_APP_DEBUG, extras = mapOf<String, Any?>("methodName" to "livenessViewResume", "errorMsg" to (t.message)))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumeLiveness()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Paired with startAnimation in resumeLiveness; errors are logged so onPause still
            // completes.
            livenessController?.stopAnimation()
        } catch (t: Throwable) {
            logEvent(Action.ATOME_APP_DEBUG, extras = mapOf<String, Any?>("methodName" to "livenessViewOnPause", "errorMsg" to (t.message)))
        }
    }

    override fun onDestroy() {
        // The view is reset before the base class tears down the activity.
        destroyLiveness()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results are passed on to LivenessHelper, which chooses what follows.
        LivenessHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun showCameraPermissionDenied() {
        Toast.makeText(this, R.string.camera_permission_denied_hint, Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * For the never-ask-again case, a toast is shown and then a dialog that points to the app
     * settings.
     */
    fun showCameraPermissionNeverAsk() {
        Toast.makeText(this, R.string.camera_permission_never_ask_hint, Toast.LENGTH_SHORT)
            .show()
        showSettingsDialog(
            this, R.string.request_camera, R.string.camera_open_seting
        )
    }

    fun handlePermissionRequest(scope: PermissionRequest) {
        // Continues the request at once, without showing any rationale.
        scope.proceed()
    }

    private fun showFrameDetectionMsg(codeFrame: FrameDetectionCode?) {
        // FACENOTSTILL and FACECAPTURE share one message. Other codes, including null, leave the
        // current message unchanged.
        when (codeFrame) {
            FrameDetectionCode.FACEMISSING -> updateDetectMsg(
                ResourceUtils.getString(R.string.liveness_detcting_tip_face_missing)
            )
            FrameDetectionCode.FACELARGE -> updateDetectMsg(ResourceUtils.getString(R.string.liveness_face_large))
            FrameDetectionCode.FACESMALL -> updateDetectMsg(ResourceUtils.getString(R.string.liveness_face_small))
            FrameDetectionCode.FACENOTCENTER -> updateDetectMsg(
                ResourceUtils.getString(R.string.liveness_face_not_center)
            )
            FrameDetectionCode.FACENOTFRONTAL -> updateDetectMsg(
                ResourceUtils.getString(R.string.liveness_not_frontal)
            )
            FrameDetectionCode.FACENOTSTILL -> updateDetectMsg(
                ResourceUtils.getString(R.string.liveness_face_still_captaure)
            )
            FrameDetectionCode.FACECAPTURE -> updateDetectMsg(
                ResourceUtils.getString(R.string.liveness_face_still_captaure)
            )
            FrameDetectionCode.WARN_MOUTH_OCCLUSION -> updateDetectMsg(getString(R.string.liveness_face_occlusion))
            else -> {
            }
        }
    }

    /**
     * Status mode 2 with the error colour for errors, mode 0 with the dark colour otherwise; the
     * success tick is always hidden. A null message shows as blank.
     */
    private fun updateDetectMsg(msg: String?, error: Boolean = false) {
        getBinding().includeLivenessContent.statusView.setMode(if (error) 2 else 0)
        getBinding().includeLivenessContent.ivSuccess.visibility = View.GONE
        getBinding().includeLivenessContent.tvDetectMsg.visibility = View.VISIBLE
        getBinding().includeLivenessContent.tvDetectMsg.text = msg ?: ""
        getBinding().includeLivenessContent.tvDetectMsg.setTextColor(
            ContextCompat.getColor(
                this,
                if (error) R.color.text_error else R.color.text_dark
            )
        )
    }

    private fun showBottomTip(msg: String?) {
        getBinding().includeLivenessContent.tvBottomTip.apply {
            visibility = View.VISIBLE
            text = msg
        }
    }

    fun setLivenessView() {
        try {
            // Clears any result or error state from a previous attempt before the new view is
            // added.
            getBinding().includeLivenessContent.tvDetectMsg.visibility = View.GONE
            getBinding().includeLivenessContent.tvBottomTip.visibility = View.GONE
            getBinding().includeLivenessContent.tvTryAgain.visibility = View.GONE
            getBinding().includeLivenessContent.ivBestImage.visibility = View.GONE

            if (getBinding().includeLivenessContent.flLivenessContainer.childCount > 0) {
                getBinding().includeLivenessContent.flLivenessContainer.removeAllViews()
            }

            // If createLivenessClient returns null, attachTo is skipped and all later calls on the
            // controller do nothing.
            livenessController = iLivenessService.createLivenessClient(this).apply {
                this?.attachTo(getBinding().includeLivenessContent.flLivenessContainer)
            }
            livenessController?.setLivenessCallBack(this)
            livenessController?.setVisible(false)

            livenessController?.animateEllipse(
                AccelerateDecelerateInterpolator(),
                500L
            )

            livenessController?.startAnimation()
        } catch (t: Throwable) {
            logEvent(Action.ATOME_APP_DEBUG, extras = mapOf<String, Any?>("methodName" to "setLivenessView", "errorMsg" to (t.message)))
        }
    }

    /**
     * For example, 128 gives 128/255 ≈ 0.50, 0 or a negative value is raised to 1/255, and -1
     * clears the override.
     */
    private fun setScreenBrightness(brightness: Int) {
        with(window) {
            val lp = attributes
            if (brightness == -1) {
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            } else {
                lp.screenBrightness = (if (brightness <= 0) 1 else brightness) / 255f
            }
            attributes = lp
        }
    }

    private fun restartDetection() {
        if (is3d) {
            LoadingDialogUtils.hide()
        } else {
            getBinding().includeLivenessContent.statusView.stopSweep()
        }
    }

    /**
     * Order: stop progress, show the error message, show the bottom tip (the default content tip
     * unless one is given), attach the retry action, then turn the oval red.
     */
    fun showVerifyFailed(tip: String?, bottom: String? = ResourceUtils.getString(R.string.string_liveness_content_default_tip), onRetryClicked: () -> Unit) {
        restartDetection()
        updateDetectMsg(tip, true)
        showBottomTip(bottom)
        showRetryButton(onRetryClicked)
        livenessController?.setCustomOvalColor(ResourceUtils.getColor(R.color.text_error))
    }

    private fun showLoading() {
        if (is3d) {
            LoadingDialogUtils.show(this)
        } else {
            getBinding().includeLivenessContent.statusView.setMode(1)
            getBinding().includeLivenessContent.statusView.startSweep()
        }
    }

    private fun showRetryButton(onRetryClicked: (() -> Unit)?) {
        // retry
        val tryAgain = getBinding().includeLivenessContent.tvTryAgain
        tryAgain.visibility = View.VISIBLE
        // The retry event logs livenessId, which is still null if no attempt has succeeded yet.
        ResourceUtils.setThrottledClickListener(tryAgain) {
            logEvent(
                Action.TryAgainClick,
                extras = mapOf("livenessId" to getLivenessId())
            )
            onRetryClicked?.invoke()
        }
    }

    private fun showBlinkTip() {
        livenessController?.apply {
            // Reads the controller's current detection type, not the action passed to
            // onActionChanged.
            if (detectionType == LivenessActionType.BLINK) {
                updateDetectMsg(getString(R.string.liveness_blink))
            }
        }
    }

    /**
     * On an unsupported device only a failure toast appears and the flow stops.
     */
    fun checkDeviceSupport() {
        if (iLivenessService.isDeviceSupported()) {
            startLivenessCheck()
        } else {
            ToastUtils.showToast(
                getString(R.string.string_liveness_deviced_failed),
                ToastType.FAIL
            )
        }
    }

    private fun reportFaceVerifyResult(
        result: Boolean,
        failReason: String? = null,
        message: String? = null,
        detectionFailedType: String? = null
    ) {
        val action = Action.FaceVerifyResult
        // Taken from the controller when the report is made; it is null if no view exists.
        val detectionType: String? = livenessController?.detectionType?.name
        // livenessId.toString() sends a missing id as the text "null".
        val param = mapOf("livenessId" to livenessId.toString(), "detectionFailedType" to detectionFailedType, "detectionType" to detectionType)
        logEvent(
            action,
            statusMessage = ETStatusMessage(if (result) Status.Success else Status.Failure, message, failReason),
            extras = param
        )
    }
}
