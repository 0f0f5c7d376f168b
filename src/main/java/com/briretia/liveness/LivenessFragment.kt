/*
 * Runs a face-liveness check screen. It builds a LivenessView through the injected
 * ILivenessService, sends the view's callbacks (frame hints, detection status, success, errors,
 * cancel) to the view model as intents, and redraws its widgets from each emitted LivenessUiState.
 * Fragment lifecycle controls the liveness view: onResume rebuilds it when null and resumes it,
 * onPause pauses it, and onDestroy and a success destroy it. View model events can also pause or
 * resume it, bind a submit click, or publish a fragment result. Window brightness is read in
 * initData and written back on success; on init error and on close it is set to 255 instead.
 */
package com.briretia.liveness

import android.graphics.Bitmap
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.teldezo.library_base_liveness.ErrorCode
import com.teldezo.library_base_liveness.FrameDetectionCode
import com.teldezo.library_base_liveness.InitErrorCode
import com.teldezo.library_base_liveness.LivenessActionType
import com.briretia.biometrics.R
import com.briretia.commonbiz.mvi.base.collectState
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.analytics.AnalyticsUtil
import com.briretia.core.utils.clickWithDelay
import com.briretia.core.utils.color
import com.briretia.core.utils.dp
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.string
import com.briretia.liveness.base.BaseLivenessPageViewModel
import com.briretia.liveness.base.LivenessEvent
import com.briretia.liveness.base.LivenessIntent
import com.briretia.liveness.base.LivenessSource
import com.briretia.liveness.base.LivenessUiState
import com.briretia.liveness.base.LivenessViewModelFactory
import com.briretia.paylater.moudle.kyc.liveness.ILivenessService
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.ScreenUtils
import databinding.FragmentLivenessBinding
import livenessview.LivenessCallback
import livenessview.LivenessView
import proto.ActionOuterClass
import proto.EventOuterClass

/**
 * Implements LivenessCallback so that setupLivenessView can register this fragment as the view's
 * callback receiver.
 */
class LivenessFragment :
    BaseMviFragment<FragmentLivenessBinding, LivenessUiState, LivenessIntent, LivenessEvent, BaseLivenessPageViewModel>(),
    LivenessCallback {

    companion object {
        /**
         * Puts four keys into the arguments. It does not put a "liveness_source" key, so for
         * instances built here getSourceFromArguments returns KYC unless the caller adds that key.
         */
        fun newInstance(
            creditApplicationId: String?,
            module: CreditApplicationModule?,
            businessLine: String?,
            isFinalPage: Boolean
        ): LivenessFragment {
            return LivenessFragment().apply {
                arguments = bundleOf(
                    "creditApplicationId" to creditApplicationId,
                    "module" to module,
                    "businessLine" to businessLine,
                    "isFinalPage" to isFinalPage
                )
            }
        }
    }

    /**
     * Lazy, so arguments are read on first use rather than at construction, when arguments are not
     * yet assigned; the view model factory is the first reader.
     */
    private val sourceLazy = lazy { getSourceFromArguments() }

    /**
     * The view model is created on the first read of viewModel, using the factory below, which
     * needs source.
     */
    private val viewModelLazy = viewModels<BaseLivenessPageViewModel>(
        factoryProducer = { createViewModelFactory(this) }
    )

    private fun getSourceFromArguments(): LivenessSource {
        val serializable: java.io.Serializable? =
            arguments?.getSerializable("liveness_source")
        // The safe cast means a missing key, a null value or a value of another type all fall back
        // to KYC.
        return serializable as? LivenessSource ?: LivenessSource.KYC
    }

    /**
     * Must be assigned before initView runs. setupLivenessView reads it there outside runSafely,
     * so an unassigned service throws at that point.
     */
    lateinit var iLivenessService: ILivenessService

    private val source: LivenessSource
        get() = sourceLazy.value

    override val viewModel: BaseLivenessPageViewModel
        get() = viewModelLazy.value

    /**
     * Null after destroyLivenessView; resumeLivenessView treats null as a signal to build a new
     * view.
     */
    private var livenessView: LivenessView? = null

    /**
     * Stays 0 if initData finds no activity window, and onLivenessSuccess would then write 0 back.
     */
    private var savedBrightness: Int = 0

    override fun getLayoutId(): Int = R.layout.fragment_liveness

    /**
     * runCatching catches every Throwable from block, so the caller always continues. The only
     * trace of a failure is a debug analytics event holding methodName and the exception message.
     */
    private fun runSafely(methodName: String, block: () -> Unit) {
        val result = runCatching { block() }
        val error = result.exceptionOrNull()
        if (error != null) {
            AnalyticsUtil.track(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                attributes = mapOf(
                    "methodName" to methodName,
                    "errorMsg" to error.message
                )
            )
        }
    }

    /**
     * livenessId.toString() on a null id sends the text "null". detectionType is null once
     * livenessView has been cleared, so callers must track before destroying the view.
     */
    private fun trackResult(
        success: Boolean,
        errorCode: String? = null,
        message: String? = null,
        failedType: String? = null,
        livenessId: String? = null,
    ) {
        AnalyticsUtil.track(
            ActionOuterClass.Action.FaceVerifyResult,
            attributes = mapOf(
                "rd_module" to "sdkDetection",
                "livenessId" to livenessId.toString(),
                "detectionFailedType" to failedType,
                "detectionType" to livenessView?.getDetectionType()?.name
            ),
            event = AnalyticsEvent(
                if (success) EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure,
                message,
                errorCode
            )
        )
    }

    /**
     * Builds a new view on each call without releasing any earlier one; callers destroy first or
     * call it only when livenessView is null. Auto start is off, so the view is driven by the
     * resume() call in resumeLivenessView.
     */
    private fun setupLivenessView() {
        livenessView = iLivenessService.createLivenessView(requireActivity())
        livenessView?.attachTo(viewBinding.flLivenessContainer)

        livenessView?.setLivenessCallBack(this)
        livenessView?.setAutoStart(false)
        livenessView?.setCustomOvalColor(color(R.color.gray_eaeaea))
        livenessView?.setProgressAnimation(
            AccelerateDecelerateInterpolator(),
            500L
        )
    }

    private fun showTip(text: String) {
        viewModel.dispatch(LivenessIntent.ShowTip(text))
    }

    /**
     * FACENOTSTILL and FACECAPTURE share one tip. Null and unlisted codes dispatch nothing, so the
     * tip already shown stays.
     */
    private fun showFrameDetectionTip(code: FrameDetectionCode?) {
        when (code) {
            FrameDetectionCode.FACEMISSING -> showTip(string(R.string.liveness_detcting_tip_face_missing))
            FrameDetectionCode.FACELARGE -> showTip(string(R.string.liveness_face_large))
            FrameDetectionCode.FACESMALL -> showTip(string(R.string.liveness_face_small))
            FrameDetectionCode.FACENOTCENTER -> showTip(string(R.string.liveness_face_not_center))
            FrameDetectionCode.FACENOTFRONTAL -> showTip(string(R.string.liveness_not_frontal))
            FrameDetectionCode.FACENOTSTILL, FrameDetectionCode.FACECAPTURE ->
                showTip(string(R.string.liveness_face_still_captaure))

            FrameDetectionCode.WARN_MOUTH_OCCLUSION -> showTip(
                getString(R.string.liveness_face_occlusion)
            )

            else -> {
                // do nothing
            }
        }
    }

    private fun pauseLivenessView() {
        runSafely("livenessViewPause") {
            livenessView?.pause()
        }
    }

    /**
     * Clearing happens inside the guarded block. If destroy() throws, livenessView keeps its
     * reference, and the next resume reuses it instead of rebuilding.
     */
    private fun destroyLivenessView() {
        runSafely("livenessViewDestroy") {
            livenessView?.destroy()
            livenessView = null
        }
    }

    /**
     * If a success destroyed the view, the next onResume or Resume event lands here with null and
     * builds a fresh view before resuming it.
     */
    private fun resumeLivenessView() {
        runSafely("livenessViewResume") {
            println("mLivenessView $livenessView")
            if (livenessView == null) setupLivenessView()
            livenessView?.resume()
        }
    }

    override fun onLivenessSuccess(
        livenessId: String,
        bestPhoto: Bitmap?,
        sixChallengePhotos: Bitmap?,
        originBytes: Bitmap?,
        data: List<Bitmap?>?,
        result: List<Bitmap?>?
    ) {
        // Tracking runs before destroyLivenessView so that detectionType can still be read from
        // the live view.
        trackResult(success = true, livenessId = livenessId)
        destroyLivenessView()
        viewModel.dispatch(
            LivenessIntent.Success(
                livenessId,
                result.orEmpty(),
                bestPhoto
            )
        )
        activity?.window?.run { BrightnessUtils.setWindowBrightness(this, savedBrightness) }
    }

    override fun onDetectionStatus(isDetected: Boolean) {
        super.onDetectionStatus(isDetected)
        viewModel.dispatch(LivenessIntent.Detected(isDetected))
    }

    override fun onLoadingShow() {
        super.onLoadingShow()
        viewBinding.loadingView.isVisible = true
    }

    override fun onLivenessError(errorCode: ErrorCode, message: String?, code: String?) {
        viewBinding.loadingView.isVisible = false
        // Example: an upload error with code "NO_RESPONSE" shows the bad-network text; the same
        // error with any other code, or any unlisted ErrorCode, shows the generic failure text.
        val msg = when (errorCode) {
            ErrorCode.FACEMISSING, ErrorCode.MULTIPLEFACE -> getString(R.string.string_liveness_face_failed)
            ErrorCode.LIVENESS_SDK_UPLOAD_ERROR -> {
                if (code == "NO_RESPONSE") getString(R.string.liveness_failed_reason_bad_network) else
                    getString(R.string.string_liveness_verifying_failed)
            }

            else -> getString(R.string.string_liveness_verifying_failed)
        }

        // The SDK's code string is reported both as the error code and as the failed type.
        trackResult(
            success = false,
            message = message,
            errorCode = code,
            failedType = code
        )
        viewModel.dispatch(LivenessIntent.Error(msg))
    }

    override fun onInitError(errorCode: InitErrorCode, message: String?, code: String?) {
        viewBinding.loadingView.isVisible = false
        activity?.window?.run { BrightnessUtils.setWindowBrightness(this, 255) }
    }

    override fun observeUiState() {
        // Every emission rewrites all widgets from the state. The scan is started or stopped on
        // each one, and the oval colour reaches the liveness view only while one exists.
        collectState(viewModel, this) { state ->
            viewBinding.tipLayout.root.setVisible(state.tipState.isVisible)
            viewBinding.dashLine.setVisible(state.tipState.isDashLineVisible)
            viewBinding.tipLayout.tipIcon.setImageResource(state.tipState.iconRes)
            viewBinding.tipLayout.tipText.text = state.tipState.text

            viewBinding.tvLivenessRetry.setVisible(state.isRetryVisible)
            viewBinding.tvTitle.setVisible(state.titleState.isVisible)
            viewBinding.tvTitle.text = state.titleState.text
            viewBinding.tvTitle.setTextColor(state.titleState.textColor)
            viewBinding.tvSubtitle.setVisible(state.subtitleState.isVisible)
            viewBinding.tvSubtitle.text = state.subtitleState.text
            viewBinding.ivSuccessIcon.setVisible(state.isSuccessIconVisible)
            viewBinding.ivDetectedImg.setVisible(state.isDetectedImageVisible)
            viewBinding.ivDetectedImg.setImageBitmap(state.detectedBitmap)
            livenessView?.setCustomOvalColor(state.ovalColor)
            val maskState = state.maskState
            viewBinding.maskView2d.setVisible(maskState.isVisible)
            viewBinding.maskView2d.setMode(maskState.mode)
            if (maskState.isScanning) viewBinding.maskView2d.startScan() else viewBinding.maskView2d.stopScan()
        }
    }

    override fun onCountdown(millis: Long) {
        super.onCountdown(millis)
    }

    override fun onCancel() {
        // Dispatches Cancel so that the view model decides what follows.
        super.onLoadingShow()
        viewModel.dispatch(LivenessIntent.Cancel)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLivenessView()
    }

    override fun onPause() {
        super.onPause()
        pauseLivenessView()
    }

    override fun onResume() {
        super.onResume()
        // The view model gets Resume before the liveness view is resumed or rebuilt.
        viewModel.dispatch(LivenessIntent.Resume)
        resumeLivenessView()
    }

    /**
     * Reading fragment.source here is what first triggers the argument read in sourceLazy.
     */
    private fun createViewModelFactory(fragment: LivenessFragment) =
        LivenessViewModelFactory(
            source = fragment.source,
            defaultArgs = fragment,
            defaultFactory = fragment.defaultViewModelProviderFactory
        )

    override fun handleEvent(event: LivenessEvent) {
        when (event) {
            is LivenessEvent.Pause -> pauseLivenessView()

            is LivenessEvent.Resume -> resumeLivenessView()

            is LivenessEvent.ShowSubmit -> viewBinding.tvLivenessRetry.clickWithDelay {
                // Binds the retry view's click to submit the id and images carried by this event,
                // after initView had bound it to dispatch Next.
                viewModel.dispatch(
                    LivenessIntent.Submit(
                        event.livenessId,
                        event.images,
                    )
                )
            }

            is LivenessEvent.SubmitResult -> {
                // The isAdded check skips the result when the fragment is detached, since
                // setFragmentResult needs a parent fragment manager. The result is sent under
                // "LivenessFragment_request_key".
                if (isAdded) {
                    setFragmentResult(
                        "LivenessFragment_request_key",
                        bundleOf("KYC_SUBMIT_RESULT" to event.result)
                    )
                }
            }
        }
    }

    override fun initView(binding: FragmentLivenessBinding) {

        viewBinding.ivSuccessIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Example: with a 1080 px screen width and dp(75) giving 225 px, the value set is
            // (1080 - 225) / 2 = 427.
            q = (ScreenUtils.getScreenWidth() - dp(75)) / 2
        }

        // Any view left from an earlier initView is destroyed first, so only one liveness view
        // stays attached to the container.
        destroyLivenessView()
        setupLivenessView()
        viewBinding.tvLivenessRetry.clickWithDelay {
            viewModel.dispatch(LivenessIntent.Next)
        }

        AnalyticsUtil.track(
            ActionOuterClass.Action.EnterSubPage,
            attributes = mapOf(
                "subPage" to "FacialVerification",
                "creditApplicationId" to arguments?.getString("creditApplicationId")
            )
        )

        AnalyticsUtil.track(
            ActionOuterClass.Action.ATOME_APP_DEBUG,
            attributes = mapOf("rd_action" to "init_sdk")
        )
    }

    override fun initData() {
        // The elvis keeps the current value when there is no activity or window.
        savedBrightness =
            activity?.window?.let { BrightnessUtils.getWindowBrightness(it) } ?: savedBrightness
        // Initialization starts with an empty bundle; the fragment arguments are not passed on.
        viewModel.dispatch(LivenessIntent.Init(bundleOf()))
    }

    override fun onActionChange(actionType: LivenessActionType) {

        // The actionType argument is ignored; only the view's current detection type is checked,
        // and only BLINK shows a tip.
        if (livenessView?.getDetectionType() == LivenessActionType.BLINK) {
            showTip(getString(R.string.liveness_blink))
        }
    }

    override fun onFrameDetection(frameDetectionCode: FrameDetectionCode, message: String?) {
        // The SDK message is dropped; only the code chooses the tip.
        showFrameDetectionTip(frameDetectionCode)
    }

    override fun onLivenessClose() {
        super.onLivenessClose()
        viewBinding.loadingView.isVisible = false
        // Sets the fixed value 255 rather than restoring savedBrightness.
        activity?.window?.run { BrightnessUtils.setWindowBrightness(this, 255) }

    }

}
