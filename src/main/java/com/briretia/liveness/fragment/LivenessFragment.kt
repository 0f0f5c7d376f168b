/*
 * Hosts a liveness camera view created by the injected service, turns its callbacks into intents
 * for the view model, and draws the view model's state back onto the layout. SDK events go into
 * viewModel.sendAction, and the collectors set up in initViews repaint views as state changes. The
 * livenessViewState property also decides when the SDK view is created, paused or released. The
 * fields livenessView, originalBrightness and detectedBitmap are shared between callbacks and
 * collectors. View-model side effects reach the parent only as fragment results under one request
 * key.
 */
package com.briretia.liveness.fragment

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.teldezo.library_base_liveness.ErrorCode
import com.teldezo.library_base_liveness.FrameDetectionCode
import com.teldezo.library_base_liveness.InitErrorCode
import com.briretia.biometrics.R
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.mvi.base.collectModelState
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dp
import com.briretia.core.utils.dpDouble
import com.briretia.core.utils.getColor
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.toJson
import com.briretia.liveness.LivenessEffect
import com.briretia.liveness.LivenessIntent
import com.briretia.liveness.LivenessUiState
import com.briretia.liveness.LivenessViewState
import com.briretia.liveness.vm.BaseLivenessPageViewModel
import com.briretia.liveness.vm.LivenessSource
import com.briretia.liveness.vm.LivenessViewModelFactory
import com.briretia.paylater.moudle.kyc.liveness.LivenessService
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.ScreenUtils
import databinding.FragmentLivenessBinding
import javax.inject.Inject
import app.liveness2.LivenessCallback
import app.liveness2.LivenessView
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

class LivenessFragment :
    HiltLivenessFragment<FragmentLivenessBinding, LivenessUiState, MviIntent, MviSideEffect, BaseLivenessPageViewModel>(),
    LivenessCallback {

    /**
     * Only used to build the SDK view in startLivenessView.
     */
    @Inject
    lateinit var iLivenessService: LivenessService

    override fun getLayoutId(): Int = R.layout.fragment_liveness
    /**
     * Null before startLivenessView runs, when no activity was attached at that time, and after
     * releaseLivenessView; every use goes through ?. so those calls are skipped while it is null.
     */
    private var livenessView: LivenessView? = null
    /**
     * Stays 0 if initData found no window, and every restore then writes 0.
     */
    private var originalBrightness: Int = 0
    /**
     * Set only on a successful result; the state collector shows it once it is non-null.
     */
    private var detectedBitmap: Bitmap? = null

    /**
     * Resolved on first access, which includes building viewModel. A missing bundle, a missing key
     * or a value of another type all fall back to KYC.
     */
    private val source: LivenessSource by lazy {
        arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed overload; older releases use the untyped one plus
                // a safe cast.
                arguments.getSerializable("arg_liveness_source", LivenessSource::class.java)
            } else {
                arguments.getSerializable("arg_liveness_source") as? LivenessSource
            }
        } ?: LivenessSource.KYC
    }

    /**
     * The source read from the arguments is handed to the factory, so it is fixed before the view
     * model exists.
     */
    override val viewModel: BaseLivenessPageViewModel by viewModels {
        LivenessViewModelFactory(source, this, defaultViewModelProviderFactory)
    }

    /**
     * Resets the SDK view and drops the reference, so a later RESUME state builds a fresh one
     * through resumeLivenessView.
     */
    private fun releaseLivenessView() {
        Timber.d("livenessViewDestroy mLivenessView: $livenessView")
        livenessView?.reset()
        livenessView = null
    }

    /**
     * Only stops the animation; the instance and its callback stay attached.
     */
    private fun pauseLivenessView() {
        Timber.d("livenessViewPause mLivenessView: $livenessView")
        livenessView?.stopAnimation()
    }

    /**
     * Recreates the view if a DESTROY state released it, then restarts the animation, so RESUME
     * works after both PAUSE and DESTROY.
     */
    private fun resumeLivenessView() {
        if (livenessView == null) {
            startLivenessView()
        }
        livenessView?.startAnimation()
    }

    /**
     * livenessId.toString() sends the text "null" when no id is given. detectionType is read from
     * the current view, so it is null once the view is released.
     */
    private fun reportFaceVerifyResult(
        isSuccess: Boolean,
        stateCode: String? = null,
        message: String? = null,
        detectionType: String? = null,
        livenessId: String? = null
    ) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.FaceVerifyResult,
            status = ETStatusMessage(
                status = if (isSuccess) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure,
                stateCode = stateCode,
                message = message
            ),
            params = mapOf(
                "rd_module" to "sdkDetection",
                "livenessId" to livenessId.toString(),
                "detectionFailedType" to detectionType,
                "detectionType" to livenessView?.detectionType?.name,
            )
        )
    }

    /**
     * Does nothing without an activity. Each call builds a new client and replaces the reference
     * without resetting the old one.
     */
    private fun startLivenessView() {
        activity?.let { activity ->
            livenessView = iLivenessService.createLivenessClient(activity)
            livenessView?.attachTo(dataBinding.flLivenessContainer)
            livenessView?.setLivenessCallBack(this)
            // Starts hidden, and the ellipse animation runs for 500 ms with an ease-in-out curve.
            livenessView?.setVisible(false)
            livenessView?.animateEllipse(AccelerateDecelerateInterpolator(), 500L)
        }
    }


    /**
     * Applies a different retry-button layout for each source; the when covers both sources, KYC
     * and IVS.
     */
    private fun styleRetryButton() {
        val tvRetry = dataBinding.tvLivenessRetry
        val layoutParams = tvRetry.layoutParams as ConstraintLayout.LayoutParams
        when (source) {
            LivenessSource.KYC -> {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.topMargin = 20.dp
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                tvRetry.setPadding(11.dp, 8.5.dpDouble, 11.dp, 7.5.dpDouble)
                tvRetry.gravity = android.view.Gravity.CENTER
            }

            LivenessSource.IVS -> {
                // A width of 0 in ConstraintLayout means match constraints, so under IVS the
                // button stretches between its constraints, minus 16.dp on each side, at a fixed
                // 48.dp height.
                layoutParams.width = 0
                layoutParams.height = 48.dp
                layoutParams.topMargin = 16.dp
                layoutParams.marginStart = 16.dp
                layoutParams.marginEnd = 16.dp
                tvRetry.setPadding(0, 0, 0, 0)
                tvRetry.gravity = android.view.Gravity.CENTER
            }
        }
        // Assigning the params back is what makes the view apply the changed margins and size.
        tvRetry.layoutParams = layoutParams
    }

    /**
     * Success path: store the image, notify the view model, report success, then restore
     * brightness.
     */
    override fun onLivenessResult(
        livenessId: String,
        detectedImage: Bitmap?,
        bitmap: Bitmap?,
        extraBitmap: Bitmap?,
        list: List<*>?,
        imageSequence: List<*>?
    ) {
        // Stored before the intent is sent, so any state emitted in reply can already find the
        // bitmap.
        detectedBitmap = detectedImage
        Timber.d("onDetectionSuccess livenessId: $livenessId")
        // A null image sequence is sent as an empty list, so the intent never carries null.
        viewModel.sendAction(LivenessIntent.DetectionSuccess(livenessId, imageSequence ?: listOf<Any?>()))
        reportFaceVerifyResult(true, livenessId = livenessId)
        activity?.let { BrightnessUtils.setWindowBrightness(it.window, originalBrightness) }
    }

    /**
     * Passes the is3D flag on as a GetGrayscaleCallback intent and logs it as a debug event.
     */
    override fun onFaceVisibilityChanged(is3D: Boolean) {
        Timber.d("onGetGrayscaleCallback is3D: $is3D")
        viewModel.sendAction(LivenessIntent.GetGrayscaleCallback(is3D))
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf("is3d" to is3D.toString())
        )
    }

    /**
     * Sends Retry each time the SDK reports a start, so the view model's state is reset for a new
     * attempt.
     */
    override fun onLivenessStarted() {
        Timber.d("onLivenessInitStart")
        viewModel.sendAction(LivenessIntent.Retry)
        // Raises the window to full brightness (255) while the camera runs. Success, failure
        // and destroy restore originalBrightness.
        activity?.let { BrightnessUtils.setWindowBrightness(it.window, 255) }
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf("rd_action" to "onLivenessInitStart")
        )
    }

    override fun onDetectionFailed(
        errorCode: ErrorCode,
        errorMessage: String?,
        originErrorCode: String?
    ) {
        Timber.e("onDetectionFailed errorCode: $errorCode, errorMessage: $errorMessage, originErrorCode: $originErrorCode")
        // Picks the message shown to the user. For example, LIVENESS_SDK_UPLOAD_ERROR with
        // originErrorCode "NO_RESPONSE" gives the bad-network text. The same error with any other
        // code, and every unlisted error, gives the generic failure text.
        val tip = when (errorCode) {
            ErrorCode.FACEMISSING, ErrorCode.MULTIPLEFACE -> getString(R.string.string_liveness_face_failed)
            ErrorCode.LIVENESS_SDK_UPLOAD_ERROR -> {
                if (originErrorCode == "NO_RESPONSE") {
                    getString(R.string.liveness_failed_reason_bad_network)
                } else {
                    getString(R.string.string_liveness_verifying_failed)
                }
            }

            else -> getString(R.string.string_liveness_verifying_failed)
        }
        // originErrorCode is reported as both the state code and the failure type.
        reportFaceVerifyResult(false, originErrorCode, errorMessage, originErrorCode)
        // Brightness is restored before the view model is told about the failure.
        activity?.let { BrightnessUtils.setWindowBrightness(it.window, originalBrightness) }
        viewModel.sendAction(LivenessIntent.DetectionFailed(tip))
    }

    /**
     * Init failure only stops detection and logs a debug event. Null message and code are logged
     * as the text "null".
     */
    override fun onLivenessInitFailed(
        errorCode: InitErrorCode,
        errorMessage: String?,
        originErrorCode: String?
    ) {
        Timber.d("onLivenessInitFailed originErrorCode $originErrorCode")
        viewModel.sendAction(LivenessIntent.StopDetection)
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf(
                "rd_action" to "onLivenessInitFailed",
                "originErrorCode" to originErrorCode.toString(),
                "errorMessage" to errorMessage.toString()
            )
        )
    }

    /**
     * Sets up four collectors: the full state, the 2D mask, the SDK view lifecycle and the
     * alternative link.
     */
    override fun initViews() {
        // Repaints every bound view on each emission, so each view always mirrors the latest
        // state.
        viewModel.collectModelState(viewLifecycleOwner) { state ->
            with(dataBinding.layoutBottomTip.root) { setVisible(state.bottomTip.showBottomRootView) }
            with(dataBinding.dashLine) { setVisible(state.bottomTip.showDashLine) }
            with(dataBinding.layoutBottomTip.ivTipIcon) { setImageResource(state.bottomTip.tipIcon) }
            with(dataBinding.layoutBottomTip.tvTip) { text = state.bottomTip.tipText }

            with(dataBinding.tvLivenessRetry) { setVisible(state.showRetryButton) }
            with(dataBinding.tvDetecting) {
                setVisible(state.detectingText.isShow)
                text = state.detectingText.text
                setTextColor(state.detectingText.textColor)
            }
            with(dataBinding.tvDetectionTip) {
                setVisible(state.detectionTip.isShow)
                text = state.detectionTip.text
            }
            with(dataBinding.ivSuccessIcon) { setVisible(state.showSuccessIcon) }
            with(dataBinding.ivDetectedImg) { setVisible(state.showDetectedImg) }
            // A null bitmap leaves whatever image was set before in place.
            detectedBitmap?.let { dataBinding.ivDetectedImg.setImageBitmap(it) }
            // Skipped while the SDK view is released.
            livenessView?.setCustomOvalColor(state.livenessViewColor)
            dataBinding.progressBar.visibility =
                if (state.progressBarVisibility) View.VISIBLE else View.GONE
        }

        // Starts or stops the sweep animation to match startAnimation, and clears the dashed
        // ellipse to transparent on every emission.
        viewModel.collectModelStateProperty(this, LivenessUiState::maskView2d) { uiState ->
            with(dataBinding.maskView2d) {
                setVisible(uiState.isShow)
                setMode(uiState.mode)
                if (uiState.startAnimation) {
                    startSweep()
                } else {
                    stopSweep()
                }
            }
            livenessView?.setCustomDashedEllipseColor(getColor(R.color.transparent))
        }

        // This state alone drives creating, pausing and releasing the SDK view.
        viewModel.collectModelStateProperty(this, LivenessUiState::livenessViewState) { uiState ->
            Timber.d("livenessViewState: $uiState")
            when (uiState) {
                LivenessViewState.RESUME -> resumeLivenessView()
                LivenessViewState.PAUSE -> pauseLivenessView()
                LivenessViewState.DESTROY -> releaseLivenessView()
            }
        }

        // Rebinds the click listener on each emission. A click tells the parent the alternative
        // was chosen by the user.
        viewModel.collectModelStateProperty(this, LivenessUiState::alternative) { uiState ->
            with(dataBinding.tvAlternative) {
                setVisible(uiState.isShow)
                text = uiState.text
                setThrottledClickListener(block = {
                    sendFragmentResult(LivenessFragmentResult.IvsAlternativeClick(isTriggerByUser = true))
                })
            }
        }
    }

    /**
     * The SDK reporting completion is forwarded as StartDetection.
     */
    override fun onLivenessCompleted() {
        Timber.d("onDetectionStart")
        viewModel.sendAction(LivenessIntent.StartDetection)
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf("rd_action" to "onDetectionStart")
        )
    }

    override fun onDetectionFrameStateChanged(
        frameDetectionCode: FrameDetectionCode,
        originErrorCode: String?
    ) {
        Timber.d("onDetectionFrameStateChanged frameDetectionCode: $frameDetectionCode, originErrorCode: $originErrorCode")
        // Maps each frame code to guidance text. FACECAPTURE and FACENOTSTILL share one message,
        // and unmapped codes produce an empty string, which is still sent.
        val guide = when (frameDetectionCode) {
            FrameDetectionCode.FACEMISSING -> com.briretia.core.utils.getString2(R.string.liveness_detcting_tip_face_missing)
            FrameDetectionCode.FACESMALL -> com.briretia.core.utils.getString2(R.string.liveness_face_small)
            FrameDetectionCode.FACENOTCENTER -> com.briretia.core.utils.getString2(R.string.liveness_face_not_center)
            FrameDetectionCode.FACECAPTURE, FrameDetectionCode.FACENOTSTILL ->
                com.briretia.core.utils.getString2(R.string.liveness_face_still_captaure)

            FrameDetectionCode.FACENOTFRONTAL -> com.briretia.core.utils.getString2(R.string.liveness_not_frontal)

            FrameDetectionCode.FACELARGE -> com.briretia.core.utils.getString2(R.string.liveness_face_large)
            FrameDetectionCode.POS_YAW -> getString(R.string.liveness_pos_raw)
            FrameDetectionCode.MOUTH -> getString(R.string.liveness_mouse)
            FrameDetectionCode.BLINK -> getString(R.string.liveness_blink)
            FrameDetectionCode.WARN_EYE_OCCLUSION -> getString(R.string.liveness_open_eyes)
            FrameDetectionCode.WARN_LARGE_YAW -> getString(R.string.liveness_large_yaw)
            FrameDetectionCode.WARN_MOUTH_OCCLUSION -> getString(R.string.liveness_face_occlusion)
            FrameDetectionCode.WARN_MULTIPLEFACES -> getString(R.string.liveness_failed_reason_multipleface)
            else -> ""
        }
        viewModel.sendAction(LivenessIntent.UpdateDetectMsg(guide))
    }

    /**
     * Forwards cancellation as a Cancel intent and logs a debug event.
     */
    override fun onLivenessCancelled() {
        Timber.d("onLivenessInitSuccess")
        viewModel.sendAction(LivenessIntent.Cancel)
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf("rd_action" to "onLivenessInitSuccess")
        )
    }

    /**
     * Lays out the icon and retry button, creates the SDK view, and logs page entry; the credit
     * application id may be null.
     */
    override fun setupBinding(viewBinding: ViewDataBinding) {
        val face = dataBinding.ivSuccessIcon
        val layoutParams = (face.layoutParams as ConstraintLayout.LayoutParams)
        // Insets the icon so a block 75.dp wide sits centred. For example, a 1080 px screen with
        // 75.dp equal to 225 px gives (1080 - 225) / 2 = 427 px.
        layoutParams.marginStart = (ScreenUtils.getScreenWidth() - 75.dp) / 2
        face.layoutParams = layoutParams

        styleRetryButton()
        startLivenessView()
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.EnterSubPage,
            params = mapOf(
                "subPage" to "FacialVerification",
                "creditApplicationId" to arguments?.getString("arg_credit_application_id")
            )
        )
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ATOME_APP_DEBUG,
            params = mapOf("rd_action" to "init_sdk")
        )
    }

    override fun initData() {
        // Remember the window brightness so it can be restored after detection
        activity?.window?.let {
            // Read once here; every later restore writes back this value.
            originalBrightness = BrightnessUtils.getWindowBrightness(it)
        }

    }

    /**
     * Turns view-model effects into fragment results; extra is sent as JSON, and null stays null.
     */
    override fun handleUiEvent(event: MviSideEffect) {
        when (event) {
            is LivenessEffect.ShowIvsConfigAlert -> sendFragmentResult(
                LivenessFragmentResult.ShowIvsConfigAlert(
                    event.extra?.toJson()
                )
            )

            is LivenessEffect.ShowVerificationFailedDialog -> sendFragmentResult(
                LivenessFragmentResult.ShowVerificationFailedDialog(
                    event.message
                )
            )

            is LivenessEffect.VerificationResult -> sendFragmentResult(
                LivenessFragmentResult.VerificationResult(
                    event.submitResultKey, event.ivsToken, event.userId
                )
            )

            // After a dialog closes, the retry button is rebound so a tap sends Back.
            LivenessEffect.DismissDialog -> {
                dataBinding.tvLivenessRetry.setThrottledClickListener(block = {
                    viewModel.sendAction(LivenessIntent.Back)
                })
            }
        }
    }

    /**
     * Releases the SDK view, then restores the brightness the screen had before.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseLivenessView()
        activity?.let { BrightnessUtils.setWindowBrightness(it.window, originalBrightness) }
    }

    /**
     * Each pause sends Close, and the matching resume sends Submit.
     */
    override fun onPause() {
        super.onPause()
        viewModel.sendAction(LivenessIntent.Close)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendAction(LivenessIntent.Submit)
    }

    /**
     * Wraps the result in a bundle under "KEY_DATA" and posts it under one fixed request key,
     * which is the key the parent must listen on.
     */
    fun sendFragmentResult(
        result: LivenessFragmentResult
    ) {
        // setFragmentResult goes through the parent FragmentManager, which is only there while the
        // fragment is added, so a result sent while detached is dropped.
        if (!isAdded) return
        setFragmentResult(
            requestKey = "LivenessFragment_request_key",
            result = bundleOf("KEY_DATA" to result)
        )
    }

    companion object {
        /**
         * Stores every argument in the bundle. This class itself reads only the source and the
         * credit application id; the source must be given, and the rest may be null.
         */
        fun newInstance(
            livenessSource: LivenessSource,
            creditApplicationId: String? = null,
            module: CreditApplicationModule? = null,
            businessLine: String? = null,
            isFinalPage: Boolean = false,
            ivsToken: String? = null,
            ivsAlternativeText: String? = null,
            license: String? = null,
        ): LivenessFragment {
            val fragment = LivenessFragment()
            fragment.arguments = bundleOf(
                "arg_credit_application_id" to creditApplicationId,
                "arg_module" to module,
                "arg_business_line" to businessLine,
                "arg_is_final_page" to isFinalPage,
                "arg_liveness_source" to livenessSource,
                "arg_ivs_token" to ivsToken,
                "arg_ivs_alternative_text" to ivsAlternativeText,
                "arg_license" to license,
            )
            return fragment
        }
    }
}
