/*
 * Runs the ID-photo camera step of the OCR flow. It collects CameraUIState properties from
 * CameraViewModel into the bound views and turns clicks into OcrEvent actions sent back to the
 * view model. The Fotoapparat camera is created only after a camera permission request: it is
 * built once, and its preview is configured in a posted call. On later requests it is simply
 * restarted. After either path an optional NoArgAction sends the follow-up event. One-off
 * OcrEffect values reach handleUiEvent, which shows confirm popups or publishes a fragment result
 * for navigation. The camera starts in onStart and stops in onStop, and it also stops whenever the
 * state hides the preview.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.loadTypeface
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setVisibleOrGone
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.view.ConfirmPopup
import com.briretia.core.widget.VisibleObserveableImageButton
import com.briretia.paylater.moudle.kyc.newocr.FragmentAction
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity
import com.briretia.paylater.moudle.kyc.newocr.contract.CameraPreState
import kyc.ocr.flow.CameraUIState
import kyc.ocr.flow.IdCardState
import kyc.ocr.flow.IdTypeState
import kyc.ocr.flow.OcrEffect
import kyc.ocr.flow.OcrEvent
import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import com.briretia.paylater.moudle.kyc.newocr.vm.CameraViewModel
import com.briretia.paylater.utils.buildSettingsDialog
import android.graphics.Typeface
import app.databinding.CameraBinding
import androidx.databinding.ViewDataBinding
import prisano.PrisaNoDialog
import app.image.loadWithPlaceholder
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.autoRedEye
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.lowestSensorSensitivity
import io.fotoapparat.selector.macro
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import kotlin.math.abs
import proto.ActionOuterClass.Action

/**
 * Camera step of the OCR flow. Each CameraUIState property is collected on its own, so every
 * render method must work alone and in any order.
 */
class CameraStyleOneFragment :
    CameraStyleOneFragmentBase<CameraBinding, CameraUIState, OcrEvent, OcrEffect, CameraViewModel>() {

    override val viewModel: CameraViewModel by viewModels()

    /**
     * Only setupCamera assigns this, and the instance is then reused. While it is null, the safe
     * calls skip start, stop and takePicture, so a capture then sends a null photoResult.
     */
    private var camera: Fotoapparat? = null
    /**
     * Set in setupBinding. renderBackIdCardState reads typefaceRegular and renderIdTypeState reads
     * typefaceBold, so those renders must not run before setupBinding, or the lateinit access
     * throws.
     */
    private lateinit var typefaceRegular: Typeface
    private lateinit var typefaceBold: Typeface
    /**
     * Holds the camera-settings dialog built by showCameraPermissionDialog. It is closed before
     * each permission request and again before the camera is started or created.
     */
    private var popup: com.lxj.xpopup.core.BasePopupView? = null

    override fun getLayoutId(): Int = R.layout.fragment_camera_style_one_ocr

    override fun initData() {
    }

    override fun initViews() {
        // Each collector updates only its own views, so a change to one property re-renders just
        // that part. When needCheckCameraPermission is true, the permission flow runs and then
        // NextClickedCallback sends NextClicked.
        viewModel.collectModelStateProperty(this, CameraUIState::needCheckCameraPermission,
            action = {
                if (it) {
                    checkCameraThenRun(NextClickedCallback(this@CameraStyleOneFragment))
                }
            })
        viewModel.collectModelStateProperty(this, CameraUIState::takePhotoClickable,
            action = {
                dataBinding.captureButton.isClickable = it
            })
        viewModel.collectModelStateProperty(this, CameraUIState::showConfirmButton,
            action = {
                dataBinding.hintText.setVisibleOrGone(it)
            })
        viewModel.collectModelStateProperty(this, CameraUIState::showTakePhotoIcon,
            action = {
                dataBinding.layoutBottom.setVisibleOrGone(it)
            })
        viewModel.collectModelStateProperty(this, CameraUIState::idTypeState,
            action = {
                renderIdTypeState(it)
            })
        viewModel.collectModelStateProperty(this, CameraUIState::idCardFrontState,
            action = {
                renderFrontIdCardState(it)
            })
        viewModel.collectModelStateProperty(this, CameraUIState::idCardBackState,
            action = {
                renderBackIdCardState(it)
            })
        viewModel.collectModelStateProperty(this, CameraUIState::cameraPreState,
            action = {
                renderCameraState(it)
            })
    }

    /**
     * Sets preview and tips-icon visibility from one CameraPreState. A visible preview goes
     * through the permission flow with no follow-up action. A hidden one stops an existing camera
     * but keeps the instance for reuse.
     */
    private fun renderCameraState(cameraPreState: CameraPreState) {
        dataBinding.cameraView.setVisibleOrGone(cameraPreState.cameraViewVisible)

        dataBinding.imageTorch.setVisibleOrGone(cameraPreState.tipsIconVisible)
        dataBinding.imageTorch.setImageResource(cameraPreState.tipsIcon)

        if (cameraPreState.cameraViewVisible) {
            checkCameraThenRun(null)
        } else {
            camera?.stop()
        }
    }

    /**
     * Null means the ID type has no back side. Only frameLeft and titleText are hidden then, and
     * the other back-side views keep whatever state they last had. When present, the URL load is
     * requested first and a bitmap carried in state is then set directly.
     */
    private fun renderBackIdCardState(idCardState: IdCardState?) {
        if (idCardState != null) {
            dataBinding.imageFlash.loadWithPlaceholder(idCardState.url, idCardState.placeHolderRes)
            idCardState.bitmap?.let {
                dataBinding.imageFlash.setImageBitmap(it)
            }
            dataBinding.backButton.isClickable = idCardState.refreshIconClickable
            dataBinding.backButton.setVisibleOrGone(idCardState.showRefreshIcon)
            dataBinding.progress.setVisibleOrGone(idCardState.showProgressBar)
            dataBinding.imageSwitch.setVisibleOrGone(idCardState.showSuccessIcon)
            dataBinding.imageGallery.setVisibleOrGone(idCardState.showAlphaCover)
            // One borderHighlight flag sets the enabled state of both the frame and its title.
            dataBinding.frameLeft.isEnabled = idCardState.borderHighlight
            dataBinding.titleText.text = idCardState.label
            dataBinding.titleText.isEnabled = idCardState.borderHighlight
            dataBinding.titleText.typeface = typefaceRegular
            dataBinding.frameLeft.visibility = View.VISIBLE
            dataBinding.titleText.visibility = View.VISIBLE
        } else {
            dataBinding.frameLeft.visibility = View.GONE
            dataBinding.titleText.visibility = View.GONE
        }
    }

    /**
     * The front side is never null, unlike the back, so every front view is always updated.
     */
    private fun renderFrontIdCardState(idCardFrontState: IdCardState) {
        dataBinding.imageHint.loadWithPlaceholder(idCardFrontState.url, idCardFrontState.placeHolderRes)
        idCardFrontState.bitmap?.let {
            dataBinding.imageHint.setImageBitmap(it)
        }

        dataBinding.frameRight.isEnabled = idCardFrontState.borderHighlight
        dataBinding.contentText.text = idCardFrontState.label
        dataBinding.contentText.isEnabled = idCardFrontState.borderHighlight

        dataBinding.flashButton.isClickable = idCardFrontState.refreshIconClickable
        dataBinding.flashButton.setVisibleOrGone(idCardFrontState.showRefreshIcon)
        dataBinding.progressBar.setVisibleOrGone(idCardFrontState.showProgressBar)
        dataBinding.imageBorder.setVisibleOrGone(idCardFrontState.showSuccessIcon)
        dataBinding.imageClose.setVisibleOrGone(idCardFrontState.showAlphaCover)

        // Centered layout gives a fixed 165×105 dp card with no side margins, anchored to the
        // parent end. Otherwise the card gets padding and margins, sits at the parent top-start,
        // ends at guideline1, and copies frameLeft's current measured size, which reads 0 before
        // frameLeft is laid out.
        if (idCardFrontState.layoutCenter) {
            dataBinding.frameRight.layoutParams =
                (dataBinding.frameRight.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = 0
                    marginEnd = 0
                    width = 165.dp
                    height = 105.dp
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                }
        } else {
            dataBinding.frameRight.setPadding(5.dp, 5.dp, 5.dp, 5.dp)
            dataBinding.frameRight.layoutParams =
                (dataBinding.frameRight.layoutParams as ConstraintLayout.LayoutParams).apply {
                    marginStart = 16.dp
                    marginEnd = 8.dp
                    topMargin = 16.dp
                    width = dataBinding.frameLeft.width
                    height = dataBinding.frameLeft.height
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToStart = R.id.guideline1
                }
        }
    }

    /**
     * Drives the ID-type selector overlay: show sets visibility, editable sets the enabled state,
     * clickable sets touch handling, and the text shows the selected type's displayName.
     */
    private fun renderIdTypeState(idTypeState: IdTypeState) {
        dataBinding.cornerOverlay.root.setVisibleOrGone(idTypeState.show)
        dataBinding.cornerOverlay.tvTitle.isEnabled = idTypeState.editable
        dataBinding.cornerOverlay.tvTitle.isClickable = idTypeState.clickable
        dataBinding.cornerOverlay.tvTitle.typeface = typefaceBold
        dataBinding.cornerOverlay.tvContent.text = idTypeState.selectedIdType.displayName
    }

    /**
     * Logs the page entry and the current camera-permission state, wires the click listeners, and
     * then loads the two typefaces the render methods depend on.
     */
    override fun setupBinding(viewBinding: ViewDataBinding) {
        trackEnterSubPage()
        trackCameraAuthResult()
        initClicks()
        typefaceBold = getTypeface(requireContext(), "bold")
        typefaceRegular = getTypeface(requireContext(), "regular")
    }

    private fun trackEnterSubPage() {
        // Null when there are no arguments or the key is absent; the event is still sent with that
        // null value.
        val creditApplicationId = arguments?.getString("ARG_CREDIT_APPLICATION_ID")
        EventHelper.trackEvent(
            action = Action.EnterSubPage,
            params = mapOf(
                "subPage" to "TakePhoto",
                "creditApplicationId" to creditApplicationId
            )
        )
    }

    private fun trackCameraAuthResult() {
        // Sent as the string "true" or "false". It is also false while the fragment has no
        // context.
        val result = hasCameraPermission()
        EventHelper.trackEvent(
            action = Action.AccessAuthResult,
            params = mapOf(
                "result" to "$result",
                "operationType" to "camera"
            )
        )
    }

    private fun initClicks() {
        dataBinding.footerText.setThrottledClickListenerDefault {
            onHelpClicked(it)
        }

        dataBinding.flashButton.setThrottledClickListenerDefault {
            onFrontSideClicked(it)
        }

        dataBinding.backButton.setThrottledClickListenerDefault {
            onBackSideClicked(it)
        }

        // Logs the show event on every change to VISIBLE, so hiding and showing the button again
        // logs it again.
        dataBinding.captureButton.setOnVisibilityChangedListener(object : VisibleObserveableImageButton.OnVisibilityChangedListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    EventHelper.trackEvent(action = Action.TakeUploadPhotoButtonShow, actionLocation = buildEventLocation())
                }
            }
        })

        dataBinding.hintText.setThrottledClickListenerDefault {
            onNextClicked(it)
        }

        dataBinding.captureButton.setThrottledClickListenerDefault {
            onTakePhotoClicked(it)
        }
    }

    /**
     * With permission the photo is captured at once. Without it, the request flow runs first and
     * ResumeCameraCallback then sends NextClicked instead of a capture.
     */
    private fun onTakePhotoClicked(it: VisibleObserveableImageButton) {
        val isFront = viewModel.isCaptureFront()
        trackTakePhotoClick(isFront)
        if (hasCameraPermission()) {
            sendCaptureRequest()
        } else {
            checkCameraThenRun(ResumeCameraCallback(this))
        }
    }

    private fun sendCaptureRequest() {
        // cvSize and maskSize are the preview and mask sizes in pixels at the moment of the click.
        // They travel with the photo for the crop-and-compress step, and the output directory is
        // the app's internal filesDir.
        viewModel.sendAction(
            OcrEvent.CropAndCompressPhoto(
                photoResult = camera?.takePicture(),
                file = requireContext().filesDir,
                cvSize = Pair(dataBinding.cameraView.width, dataBinding.cameraView.height),
                maskSize = Pair(dataBinding.maskView.width.toFloat(), dataBinding.maskView.height.toFloat())
            )
        )
    }

    private fun onHelpClicked(it: TextView) {
        // Uses the child fragment manager, so the help dialog belongs to this fragment.
        PrisaNoDialog.showIfNotShowing(childFragmentManager)
    }

    /**
     * Returns false while detached instead of throwing as requireContext would.
     */
    private fun hasCameraPermission(): Boolean =
        context?.let {
            AtomePermission.hasPermissions(it, Manifest.permission.CAMERA)
        } ?: false

    private fun onNextClicked(it: AppCompatTextView) {
        EventHelper.trackEvent(action = Action.NextClick)
        val activity = this.activity
        // Outside OcrModuleActivity the click is only logged, because the flow controller and flow
        // data are read from that activity.
        if (activity is OcrModuleActivity) {
            viewModel.sendAction(
                OcrEvent.ConfirmBtnClicked(
                    activity.flowController, activity.flowData, activity.flowPageData
                )
            )
        }
    }

    private fun onBackSideClicked(it: ImageButton) {
        trackRetake("back")
        // The retake goes through the permission flow, so the camera is created or restarted
        // before ReTakePhoto(BACK) is sent.
        checkCameraThenRun(RetakeBackCallback(this))
    }

    private fun onFrontSideClicked(it: ImageButton) {
        trackRetake("front")
        // Same as the back side: the camera is made running first, then ReTakePhoto(FRONT) is
        // sent.
        checkCameraThenRun(RetakeFrontCallback(this))
    }

    private fun trackRetake(side: String) {
        EventHelper.trackEvent(
            action = Action.RetakeClick,
            params = mapOf(
                "side" to side,
                "IDType" to viewModel.getIdType().type
            )
        )
    }

    /**
     * Entry point for every camera use that needs permission. The block reaches stopCameraThenRun
     * only through the library's onAction callback. The denial callbacks never call it, so on
     * denial r does not run.
     */
    private fun checkCameraThenRun(r: NoArgAction?) {
        requestCameraPermission {
            stopCameraThenRun(r)
        }
    }

    private fun stopCameraThenRun(r: NoArgAction?) {
        dismissPopup()
        // On first call the action runs later, after the posted preview start. On later calls it
        // runs synchronously, right after camera?.start().
        if (camera == null) {
            // First use builds the camera. The lambda runs from the posted preview update and then
            // starts the camera and calls r.
            setupCamera {
                stopCameraAndRun(r)
            }
        } else {
            camera?.start()
            r?.invoke()
        }
    }

    /**
     * Reached from startPreviewAndRun after the configuration update. The camera is started here,
     * not in setupCamera, so it begins only after the posted call.
     */
    private fun stopCameraAndRun(r: NoArgAction?) {
        camera?.start()
        r?.invoke()
    }

    private fun trackTakePhotoClick(front: Boolean) {
        EventHelper.trackEvent(
            action = Action.TakeUploadPhotoClick,
            params = mapOf(
                "side" to if (front) "front" else "back",
                "IDType" to viewModel.getIdType().type
            )
        )
    }

    private fun setupCamera(function: () -> Unit) {
        val builder = CameraConfiguration.builder()
        val targetResolution = BridgeConfig.instance.country.cameraResolution
        // Only restrict resolutions when a valid target is configured; pick the closest one
        if (targetResolution in 1 until Int.MAX_VALUE) {
            // Preview and photo both keep the supported resolution whose pixel area is nearest the
            // target. Example: with a target of 2,000,000, 1920×1080 (2,073,600, off by 73,600)
            // beats 1280×720 (921,600, off by 1,078,400). Targets of zero or below, or
            // Int.MAX_VALUE, skip this and keep the library defaults.
            builder.previewResolution {
                minByOrNull {
                    abs(it.area - targetResolution)
                }
            }
            builder.photoResolution {
                minByOrNull {
                    abs(it.area - targetResolution)
                }
            }
        }
        // Each firstAvailable takes the first option the device supports, in the order listed:
        // continuous-picture focus, then auto, macro, fixed. For flash it tries red-eye, then
        // auto, torch, off.
        val configuration = builder
            .focusMode(
                firstAvailable(continuousFocusPicture(), autoFocus(), macro(), fixed())
            )
            .flash(
                firstAvailable(autoRedEye(), autoFlash(), torch(), off())
            )
            .previewFpsRange(highestFps())
            .sensorSensitivity(lowestSensorSensitivity())
            .build()
        // The lens is the back camera with center-crop scaling. Camera errors go to onCameraError,
        // and logs go to logcat and to a file logger tied to the activity.
        camera = Fotoapparat(
            context = requireContext(),
            view = dataBinding.cameraView,
            lensPosition = back(),
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = configuration,
            cameraErrorCallback = { onCameraError(it) },
            logger = loggers(logcat(), fileLogger(requireActivity()))
        )
        // Posting defers the configuration update and the follow-up to a later main-thread
        // message, so both run asynchronously after this method returns.
        dataBinding.cameraView.post {
            startPreviewAndRun(configuration, function)
        }
    }

    private fun onCameraError(it: CameraException) {
        // Camera errors are ignored
    }

    private fun startPreviewAndRun(configuration: CameraConfiguration, function: () -> Unit) {
        // copy(off()) replaces only the flash selector, the first CameraConfiguration parameter,
        // so flash ends up off even though a flash preference was chosen above.
        camera?.updateConfiguration(
            configuration.copy(off())
        )
        // The action runs immediately after camera?.updateConfiguration(...) returns, whatever the camera's outcome.
        function()
    }

    /**
     * Closes any previous settings dialog before asking again.
     */
    private fun requestCameraPermission(function: () -> Unit) {
        popup?.dismiss()
        AtomePermission.requestWithFragment(
            this,
            list = listOf(Manifest.permission.CAMERA),
            onDenied = ::onPermissionsIgnored,
            onDeniedForever = ::onPermissionsRejected,
            onCompleted = ::onPermissionsGranted,
            onAction = { onPermissionRationaleDismissed(function) }
        )
    }

    /**
     * A plain denial is ignored; only a permanent denial shows the settings dialog.
     */
    private fun onPermissionsIgnored(it: List<String>) {
    }

    private fun onPermissionsRejected(it: List<String>) {
        showCameraPermissionDialog()
    }

    /**
     * Logs the permission state again so the granted result is recorded after the request.
     */
    private fun onPermissionsGranted() {
        trackCameraAuthResult()
    }

    private fun onPermissionRationaleDismissed(function: () -> Unit) {
        popup?.dismiss()
        function()
    }

    /**
     * Publishes under "OCR_CAMERA_STYLE_ONE" on the activity's fragment manager, so the listener
     * must be registered there. map becomes ocrAnalysis and map1 becomes ocrData. Nothing is sent
     * once the fragment is no longer added.
     */
    private fun postNavigationResult(
        map: Map<String, Any?>?,
        map1: Map<String, Any?>?,
        action: FragmentAction.NavigationAction
    ) {
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "OCR_CAMERA_STYLE_ONE",
                bundleOf(
                    "FRAGMENT_RESULT_ACTION" to FragmentAction.CameraPageAction(
                        viewModel.getIdType(),
                        action,
                        ocrAnalysis = map,
                        ocrData = map1
                    )
                )
            )
        }
    }

    override fun handleUiEvent(event: OcrEffect) {
        when (event) {
            is OcrEffect.OcrUploadAgainDialog -> {
                // None of these popups can be dismissed by touching outside or by back. Here the
                // confirm button is the only way out and it requests RetakeType.ALL. A null
                // message gives an empty title.
                ConfirmPopup.Builder(requireContext())
                    .setTitle(event.message ?: "")
                    .setConfirmText(getString2(R.string.ocr_popup_confirm_upload_again))
                    .setShowClose(false)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setOnConfirm { onConfirmUploadAgainClicked() }
                    .showWithDefaults(requireContext())
            }
            is OcrEffect.OcrAnalysisFailedDialog -> {
                ConfirmPopup.Builder(requireContext())
                    .setTitle(event.message)
                    .setConfirmText(getString2(R.string.retake))
                    .setShowClose(false)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setOnConfirm { onRetakeAllClicked() }
                    .showWithDefaults(requireContext())
            }
            // OcrFinished moves to the next page without OCR data. GotoNextFragment carries the
            // analysis and data with SwitchFragment(false, true).
            OcrEffect.OcrFinished -> {
                postNavigationResult(null, null, FragmentAction.NavigationAction.ToNextPage)
            }
            is OcrEffect.GotoNextFragment -> {
                postNavigationResult(
                    event.ocrAnalysis,
                    event.ocrData,
                    FragmentAction.NavigationAction.SwitchFragment(false, true)
                )
            }
            OcrEffect.CloseEffect -> {
                // Network-error popup. Retry sends TakePhotoClicked, and cancel runs only
                // doNothing, so no event reaches the view model.
                ConfirmPopup.Builder(requireContext())
                    .setTitle(getString2(R.string.general_network_error_popup))
                    .setConfirmText(getString2(R.string.try_again))
                    .setCancelText(getString2(R.string.paylater_cancel))
                    .setShowClose(false)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setOnCancel {
                        doNothing()
                    }
                    .setOnConfirm { onRetryClicked() }
                    .showWithDefaults(requireContext())
            }
        }
    }

    private fun doNothing() {

    }

    private fun onRetryClicked() {
        viewModel.sendAction(OcrEvent.TakePhotoClicked)
    }

    /**
     * Sends the same event as onRetakeAllClicked; both reset front and back through
     * RetakeType.ALL.
     */
    private fun onConfirmUploadAgainClicked() {
        viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.ALL))
    }

    private fun onRetakeAllClicked() {
        viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.ALL))
    }

    override fun onStart() {
        super.onStart()
        // On the first start the camera is still null, so nothing happens until the permission
        // flow creates it. Later starts, such as returning from the background, restart the
        // preview.
        camera?.start()
    }

    override fun onStop() {
        super.onStop()
        camera?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent only on a fresh creation. A view restored from saved state skips it, so recreation
        // does not repeat the event.
        if (savedInstanceState == null) {
            viewModel.sendAction(OcrEvent.BackClicked)
        }
    }

    /**
     * Public, so the dialog can be shown from outside this class. It does nothing while detached,
     * and otherwise closes a visible popup before replacing the reference.
     */
    fun showCameraPermissionDialog() {
        if (activity != null) {
            dismissPopup()
            popup = buildSettingsDialog(
                requireContext(),
                getString(R.string.request_camera),
                getString(R.string.camera_open_seting),
                false,
                false
            )
        }
    }

    private fun dismissPopup() {
        if (popup?.isShow == true) {
            popup?.dismiss()
        }
    }

    /**
     * The callbacks below are the NoArgAction follow-ups run after the camera starts. This one and
     * RetakeBackCallback each send ReTakePhoto for a single side.
     */
    private class RetakeFrontCallback(
        private val fragment: CameraStyleOneFragment
    ) : NoArgAction {

        override operator fun invoke() {
            fragment.viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.FRONT))
        }
    }

    private class RetakeBackCallback(
        private val fragment: CameraStyleOneFragment
    ) : NoArgAction {

        override operator fun invoke() {
            fragment.viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.BACK))
        }
    }

    /**
     * Sends NextClicked, the same event as NextClickedCallback. It is used when a capture click
     * first had to request permission.
     */
    private class ResumeCameraCallback(
        private val fragment: CameraStyleOneFragment
    ) : NoArgAction {

        override operator fun invoke() {
            fragment.viewModel.sendAction(OcrEvent.NextClicked)
        }
    }

    private class NextClickedCallback(
        private val fragment: CameraStyleOneFragment
    ) : NoArgAction {

        override operator fun invoke() {
            fragment.viewModel.sendAction(OcrEvent.NextClicked)
        }
    }

    companion object {

        /**
         * The bundle may carry ARG_CREDIT_APPLICATION_ID, which trackEnterSubPage reads.
         */
        fun newInstance(bundle: Bundle) =
            CameraStyleOneFragment().apply {
                arguments = bundle
            }
    }
}
