/*
 * Runs an ID capture screen: it renders CameraUIState from a fragment-scoped CameraViewModel,
 * turns taps into OcrEvent actions, and answers one-off OcrEffect values with dialogs or with
 * results for the host. A Fotoapparat camera is built lazily, only after the camera permission
 * flow reaches its action callback. It is then started or stopped as
 * cameraPreState.cameraViewVisible changes and as the fragment starts and stops. Photos are not
 * processed here: the pending picture, the internal files directory and two view sizes go to the
 * view model. Results leave as a fragment result keyed "OCR_CAMERA_STYLE_TWO", and the ID type
 * picker answers through a child fragment result.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp2px
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setVisibleOrGone
import com.briretia.core.view.ConfirmPopup
import com.briretia.core.widget.VisibleObserveableImageButton
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.kyc.newocr.FragmentAction
import com.briretia.paylater.moudle.kyc.newocr.OcrModuleActivity
import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import com.briretia.paylater.moudle.kyc.newocr.vm.CameraViewModel
import com.briretia.paylater.moudle.kyc.newocr.vm.OcrPageViewModel
import com.briretia.paylater.utils.buildSettingsDialog
import app.databinding.IdCaptureBinding
import androidx.databinding.ViewDataBinding
import app.picker.PickerBottomSheet
import app.image.loadWithPlaceholder
import kyc.ocr.flow.CameraUIState
import kyc.ocr.flow.OcrEffect
import kyc.ocr.flow.OcrEvent
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.log.fileLogger
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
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
import proto.ActionOuterClass

class CameraStyleTwoFragment :
    CameraStyleTwoFragmentBase<IdCaptureBinding, CameraUIState, OcrEvent, OcrEffect, CameraViewModel>() {

    companion object {
        /**
         * Attaches the given bundle as the fragment's arguments. setupBinding later reads
         * "ARG_CREDIT_APPLICATION_ID" from it for tracking.
         */
        fun newInstance(bundle: Bundle): CameraStyleTwoFragment {
            return CameraStyleTwoFragment().apply {
                this.arguments = bundle
            }
        }
    }

    /**
     * Holds the settings popup shown after a permanent denial. showCameraPermissionDialog checks
     * it to avoid a second popup, and each permission request dismisses it first.
     */
    private var popup: com.lxj.xpopup.core.BasePopupView? = null

    /**
     * The view model is scoped to this fragment, so it is cleared with the fragment, while
     * ocrPageViewModel is shared with the host activity.
     */
    private val cameraViewModel: CameraViewModel by viewModels()
    public override val viewModel: CameraViewModel get() = cameraViewModel
    private val binding: IdCaptureBinding get() = dataBinding

    private val ocrPageViewModel: OcrPageViewModel by activityViewModels()

    /**
     * Both typefaces are assigned in setupBinding; if a state collector reads one before that,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var typefaceBold: Typeface
    private lateinit var typefaceRegular: Typeface

    /**
     * Stays null until startCamera runs, so the start and stop calls in onStart, onStop and the
     * cameraPreState collector do nothing before the first permission grant.
     */
    private var fotoapparat: Fotoapparat? = null
    override fun handleUiEvent(event: OcrEffect) {
        when (event) {
            is OcrEffect.OcrUploadAgainDialog -> {
                // The message is nullable for this effect and falls back to an empty title. The
                // dialog can only be left through confirm, which asks for every side to be
                // retaken.
                ConfirmPopup.Builder(requireContext())
                    .setTitle(event.message ?: "")
                    .setConfirmText(ViewUtils.getString(R.string.ocr_popup_confirm_upload_again))
                    .setShowClose(false)
                    .setCancelable(false)
                    .setOutsideTouchable(false)
                    .setOnConfirm {
                        onUploadAgainConfirm()
                    }
                    .showWithDefaults(requireContext())
            }

            is OcrEffect.OcrAnalysisFailedDialog -> {
                // Same dialog shape as the upload-again case, and confirming it also sends
                // ReTakePhoto(ALL).
                ConfirmPopup.Builder(requireContext())
                    .setTitle(event.message)
                    .setConfirmText(ViewUtils.getString(R.string.retake))
                    .setShowClose(false)
                    .setCancelable(false)
                    .setOutsideTouchable(false)
                    .setOnConfirm {
                        onRetakeAllClick()
                    }
                    .showWithDefaults(requireContext())
            }

            OcrEffect.CloseEffect -> {
                // The cancel handler is empty, so cancel only closes the dialog; confirm resends
                // TakePhotoClicked as a retry.
                ConfirmPopup.Builder(requireContext())
                    .setTitle(ViewUtils.getString(R.string.general_network_error_popup))
                    .setConfirmText(ViewUtils.getString(R.string.try_again))
                    .setCancelText(ViewUtils.getString(R.string.paylater_cancel))
                    .setShowClose(false)
                    .setCancelable(false)
                    .setOutsideTouchable(false)
                    .setOnCancel {
                    }
                    .setOnConfirm {
                        onNetworkRetry()
                    }
                    .showWithDefaults(requireContext())
            }

            is OcrEffect.GotoNextFragment -> {
                // Moves to the next fragment and passes along the OCR maps carried by the effect.
                sendCameraPageResult(
                    event.ocrAnalysis,
                    event.ocrData,
                    FragmentAction.NavigationAction.SwitchFragment(next = true)
                )
            }

            OcrEffect.OcrFinished -> {
                // The flow is over, so no OCR maps are sent and the host is asked to move to its
                // next page.
                sendCameraPageResult(null, null, FragmentAction.NavigationAction.ToNextPage)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_camera_style_two_ocr
    }

    override fun setupBinding(viewBinding: ViewDataBinding) {
        // Logs entry to the photo sub-page. The application id is null when the arguments or that
        // key are missing.
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.EnterSubPage,
            params = mapOf(
                "subPage" to "TakePhoto",
                "creditApplicationId" to arguments?.getString("ARG_CREDIT_APPLICATION_ID")
            )
        )
        // Logs whether the camera permission is already held before any request is made.
        trackAccessAuthResult()

        typefaceBold = getTypeface(requireContext(), "bold")
        typefaceRegular = getTypeface(requireContext(), "regular")

        ViewUtils.setThrottledClickListenerDefault(binding.idTypeColumn.tvTitle, onClick = ::onChangeIdTypeClick)
        ViewUtils.setThrottledClickListenerDefault(binding.btnRetakeForFront, onClick = ::onFrontCaptureClick)
        ViewUtils.setThrottledClickListenerDefault(binding.btnRetakeForBack, onClick = ::onBackCaptureClick)
        // Logs a show event each time the capture button becomes VISIBLE, not only the first time.
        binding.ibCameraTake.setOnVisibilityChangedListener(object :
            VisibleObserveableImageButton.OnVisibilityChangedListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.TakeUploadPhotoButtonShow,
                        buildEventLocation()
                    )
                }
            }
        })
        ViewUtils.setThrottledClickListenerDefault(binding.btnConfirm, onClick = ::onNextClick)
        ViewUtils.setThrottledClickListenerDefault(binding.ibCameraTake, onClick = ::onTakePhotoClick)
    }

    override fun initViews() {
        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::needCheckCameraPermission,
            lifecycleOwner = this
        ) { restartCamera ->
            if (restartCamera) {
                // Runs only when the flag is true: this requests permission, creates or starts the
                // camera, then calls the callback.
                stopCameraAndThen(ObserverActionCallback(this)::invoke)
            }
        }

        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::showIdTypePickerDialog,
            lifecycleOwner = this
        ) { showIdTypePickerDialog ->
            if (showIdTypePickerDialog) {
                // The picker is driven by state, so a false value closes any open picker and
                // detaches its result listener.
                showIdTypePicker()
            } else {
                dismissIdTypeDialog()
            }
        }

        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::takePhotoClickable,
            lifecycleOwner = this
        ) { isClickable ->
            binding.ibCameraTake.isClickable = isClickable
        }

        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::showConfirmButton,
            lifecycleOwner = this
        ) { show ->
            binding.clConfirm.setVisibleOrGone(show)
        }
        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::showTakePhotoIcon,
            lifecycleOwner = this
        ) { show ->
            binding.clCameraTake.setVisibleOrGone(show)
        }

        // The title always gets the bold face; only enabled and clickable follow the header state.
        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::idTypeState,
            lifecycleOwner = this
        ) { idTypeHeaderState ->
            binding.idTypeColumn.root.setVisibleOrGone(idTypeHeaderState.show)
            binding.idTypeColumn.tvTitle.isEnabled = idTypeHeaderState.editable
            binding.idTypeColumn.tvTitle.isClickable = idTypeHeaderState.clickable
            binding.idTypeColumn.tvTitle.typeface = typefaceBold

            binding.idTypeColumn.tvContent.text = idTypeHeaderState.selectedIdType.displayName
        }

        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::idCardFrontState,
            lifecycleOwner = this
        ) { idCardState ->
            binding.ivFront.loadWithPlaceholder(idCardState.url, idCardState.placeHolderRes)
            // A non-null local bitmap is set after the URL load is requested, so the view has an
            // image from memory at once.
            idCardState.bitmap?.let { binding.ivFront.setImageBitmap(it) }
            binding.flFront.isEnabled = idCardState.showRefreshIcon
            binding.tvFrontLabel.typeface =
                if (idCardState.showRefreshIcon) typefaceBold else typefaceRegular
            binding.tvFrontLabel.text = idCardState.label
            binding.tvFrontLabel.isEnabled = idCardState.showRefreshIcon
            binding.btnRetakeForFront.isClickable = idCardState.refreshIconClickable
            binding.btnRetakeForFront.setVisibleOrGone(idCardState.showSuccessIcon)
            binding.prsbFront.setVisibleOrGone(idCardState.showProgressBar)
            binding.ivFrontSuccess.setVisibleOrGone(idCardState.showAlphaCover)

            binding.ivFrontCover.setVisibleOrGone(idCardState.borderHighlight)

            // The centered layout uses a fixed 165x105 dp size. endToEnd = 0 is ConstraintLayout's
            // PARENT_ID and endToStart = -1 is UNSET, so the guideline constraint set in the other
            // branch is dropped.
            if (idCardState.layoutCenter) {
                binding.flFront.updateLayoutParams<ConstraintLayout.LayoutParams> {

                    marginStart = 0
                    marginEnd = 0
                    width = dp2px(165)
                    height = dp2px(105)
                    endToEnd = 0
                    endToStart = -1
                }
            } else {
                // The side-by-side layout gives the front frame 5 dp padding and pins it between
                // the parent start and guideline1.
                binding.flFront.setPadding(
                    dp2px(5),
                    dp2px(5),
                    dp2px(5),
                    dp2px(5)
                )
                binding.flFront.updateLayoutParams<ConstraintLayout.LayoutParams> {

                    marginStart = dp2px(16)
                    marginEnd = dp2px(8)
                    topMargin = dp2px(16)
                    // Width and height are copied from flBack's size at this moment. In
                    // ConstraintLayout a value of 0, as before flBack is laid out, means
                    // match-constraint.
                    width = binding.flBack.width
                    height =  binding.flBack.height
                    startToStart = 0
                    topToTop = 0
                    endToStart = R.id.guideline1
                }
            }
        }

        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::idCardBackState,
            lifecycleOwner = this
        ) {  backIdCardState ->
            if (backIdCardState != null) {
                binding.ivBack.loadWithPlaceholder(
                    backIdCardState.url,
                    backIdCardState.placeHolderRes
                )
                backIdCardState.bitmap?.let { binding.ivBack.setImageBitmap(it) }
                binding.btnRetakeForBack.isClickable = backIdCardState.refreshIconClickable
                binding.btnRetakeForBack.setVisibleOrGone(backIdCardState.showSuccessIcon)
                binding.prsbBack.setVisibleOrGone(backIdCardState.showProgressBar)
                binding.ivBackSuccess.setVisibleOrGone(backIdCardState.showAlphaCover)
                binding.ivBackCover.setVisibleOrGone(backIdCardState.borderHighlight)
                binding.flBack.isEnabled = backIdCardState.showRefreshIcon
                binding.tvBackLabel.text = backIdCardState.label
                binding.tvBackLabel.isEnabled = backIdCardState.showRefreshIcon
                // tvBackLabel.isEnabled was just set from showRefreshIcon, so the face follows the
                // same rule as the front label.
                binding.tvBackLabel.typeface =
                    if (binding.tvBackLabel.isEnabled) typefaceBold else typefaceRegular

                binding.flBack.visibility = View.VISIBLE
                binding.tvBackLabel.visibility = View.VISIBLE
            } else {
                binding.flBack.visibility = View.GONE
                binding.tvBackLabel.visibility = View.GONE
            }
        }

        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::complianceState,
            lifecycleOwner = this
        ) { complianceModel ->
            binding.dashLine.setVisibleOrGone(complianceModel.showComplianceLayout || complianceModel.showTipLayout)
            binding.kycTip.root.setVisibleOrGone(complianceModel.showComplianceLayout)
            binding.kycTip.icon.setImageResource(complianceModel.icon)
            binding.tvCompliance.setVisibleOrGone(complianceModel.showTipLayout)
        }

        viewModel.collectModelStateProperty(
            prop1 = CameraUIState::cameraPreState,
            lifecycleOwner = this
        ) { model ->
            binding.newMask.setMaskColor(model.backgroundColor)
            binding.cameraView.setVisibleOrGone(model.cameraViewVisible)
            binding.confirmStateMask.setVisibleOrGone(model.tipsTextVisible)
            binding.ivCameraStatus.setVisibleOrGone(model.tipsIconVisible)
            binding.ivCameraStatus.setImageResource(model.tipsIcon)
            // Despite its name, stopCameraAndThen(null) requests permission and starts the camera;
            // a hidden preview stops it instead.
            if (model.cameraViewVisible) {
                stopCameraAndThen(null)
            } else {
                fotoapparat?.stop()
            }
        }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // Resumes the camera with the fragment. It is a no-op until startCamera has created it.
        fotoapparat?.start()
    }

    override fun onStop() {
        super.onStop()
        fotoapparat?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on a fresh creation, not after state restore, so BackClicked is sent to
        // the view model once per new fragment.
        if (null == savedInstanceState) {
            viewModel.sendAction(OcrEvent.BackClicked)
        }
    }

    private fun trackAccessAuthResult() {
        val isGranted = hasCameraPermission()
        // The result is logged as the string "true" or "false". It is logged again each time a
        // permission request completes.
        val eventProperties = mapOf("result" to isGranted.toString(), "operationType" to "camera")
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.AccessAuthResult,
            params = eventProperties
        )
    }

    private fun dismissIdTypeDialog() {
        // The listener is cleared before dismissing, so a pick that arrives later is not applied.
        childFragmentManager.clearFragmentResultListener("REQUEST_KEY_SELECTED_ITEM")
        idTypeDialog?.dismissAllowingStateLoss()
    }

    private fun registerIdTypeResultListener() {
        // Registering needs a live child fragment manager, so a detached fragment skips it. A
        // second registration for the same key replaces the first listener.
        if (!isAdded) return
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_SELECTED_ITEM",
            this
        ) { requestKey, result ->
            when (requestKey) {
                "REQUEST_KEY_SELECTED_ITEM" -> {
                    // A missing pick becomes an empty name, which matches no list entry, so no
                    // ChangedIdType is sent.
                    val selectedDisplayName = result.getString("PICKER_SELECTED_ITEM") ?: ""
                    val selectedIdType =
                        viewModel.getIdTypeList().firstOrNull { it.displayName == selectedDisplayName }
                    // This compares names, not the found entry. If current is "A" and the picked
                    // name matches no entry, the change is still logged with the current type.
                    val idTypeChanged = selectedDisplayName != viewModel.getIdType().displayName
                    if (selectedIdType != null) {
                        viewModel.sendAction(OcrEvent.ChangedIdType(selectedIdType))
                    }
                    if (idTypeChanged) {
                        EventHelper.trackEvent(
                            action = ActionOuterClass.Action.ChooseIDTypeClick,
                            params = mapOf("IDType" to (selectedIdType?.type ?: viewModel.getIdType().type))
                        )
                    }
                }
            }
        }
    }

    private fun onRetakeAllClick() {
        viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.ALL))
    }

    private fun onNetworkRetry() {
        viewModel.sendAction(OcrEvent.TakePhotoClicked)
    }

    private fun onUploadAgainConfirm() {
        viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.ALL))
    }

    // Requests the camera permission, creates the camera on first use, starts it and then runs the callback.
    private fun stopCameraAndThen(callback: (() -> Unit)?) {
        // Each path starts the camera and then calls the callback, but only from the permission
        // action callback; on a denial neither runs.
        requestCameraPermission {
            if (fotoapparat == null) {
                startCamera {
                    fotoapparat?.start()
                    callback?.invoke()
                }
            } else {
                fotoapparat?.start()
                callback?.invoke()
            }
        }
    }

    private fun startCamera(function: () -> Unit) {
        val configBuilder = CameraConfiguration.builder()
        // This configured value is compared with resolution areas (width times height) below.
        val targetWidth = BridgeConfig.instance.country.cameraResolution

        // Pick the available resolution closest to the configured target
        if (targetWidth in 1 until Int.MAX_VALUE) {
            configBuilder.previewResolution {
                minByOrNull {
                    // Example: target 2,000,000 against 1920x1080 (area 2,073,600, off by 73,600)
                    // and 1280x720 (921,600, off by 1,078,400) picks 1920x1080. A target of zero
                    // or less leaves the library default.
                    abs(it.area - targetWidth)
                }
            }

            configBuilder.photoResolution {
                minByOrNull {
                    abs(it.area - targetWidth)
                }
            }
        }

        // firstAvailable takes the first mode the device supports, in the order listed, for both
        // focus and flash.
        val cameraConfig = configBuilder
            .focusMode(
                firstAvailable(continuousFocusPicture(), autoFocus(), macro(), fixed())
            )
            .flash(
                firstAvailable(autoRedEye(), autoFlash(), torch(), off())
            )
            .previewFpsRange(highestFps())
            .sensorSensitivity(lowestSensorSensitivity())
            .build()

        // Uses the back lens with center-crop scaling, and logs to logcat and to a file logger for
        // the activity.
        fotoapparat = Fotoapparat(
            context = requireContext(),
            view = binding.cameraView,
            scaleType = ScaleType.CenterCrop,
            lensPosition = back(),
            cameraConfiguration = cameraConfig,
            cameraErrorCallback = {},
            logger = loggers(logcat(), fileLogger(requireActivity()))
        )

        // Runs after cameraView's next layout pass: it applies a copy of the configuration built
        // with off(), then calls the caller's callback, which starts the camera.
        binding.cameraView.post {
            fotoapparat?.updateConfiguration(cameraConfig.copy(off()))
            function.invoke()
        }
    }

    private fun onFrontCaptureClick(ignored: ImageButton) {
        trackRetakeClick("front")
        // The retake event is sent only after permission is granted and the camera has started.
        stopCameraAndThen { viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.FRONT)) }
    }

    private fun onBackCaptureClick(ignored: ImageButton) {
        trackRetakeClick("back")
        stopCameraAndThen { viewModel.sendAction(OcrEvent.ReTakePhoto(RetakeType.BACK)) }
    }

    private fun onNextClick(ignored: Button) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.NextClick
        )
        val activity = activity
        // With another host activity nothing is sent, although NextClick has already been logged.
        if (activity is OcrModuleActivity) {
            viewModel.sendAction(
                OcrEvent.ConfirmBtnClicked(
                    flowEngine = activity.flowController,
                    flowData = activity.flowData,
                    flowPageData = activity.flowPageData
                )
            )
        }
    }

    private fun onTakePhotoClick(ignored: VisibleObserveableImageButton) {
        // The tap is logged before the permission check, so taps that start the permission flow
        // are counted too.
        trackTakePhotoClick(viewModel.isCaptureFront())
        // Without the permission nothing is captured here. The permission flow runs first, and on
        // grant it sends NextClicked instead of capturing.
        if (hasCameraPermission()) {
            takePhoto()
        } else {
            stopCameraAndThen(DefaultActionCallback(this)::invoke)
        }
    }

    private fun onChangeIdTypeClick(ignored: TextView) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ChangeIDTypeClick
        )
        showIdTypePicker()
    }

    private fun hasCameraPermission(): Boolean {
        // Returns false when the fragment is detached and has no context.
        return context?.let {
            AtomePermission.hasPermissions(it, Manifest.permission.CAMERA)
        } ?: false
    }


    private fun showCameraPermissionDialog() {
        // The dialog builder needs a live activity, so a detached fragment shows nothing.
        if (activity == null) {
            return
        }
        // Only one stored settings popup is kept, and no new one is created while isShow is true
        // for it.
        if (popup != null && popup!!.isShow) {
            return
        }
        popup = buildSettingsDialog(
            this.requireContext(),
            getString(R.string.request_camera),
            getString(R.string.camera_open_seting),
            false,
            false
        )
    }

    private fun trackRetakeClick(side: String) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.RetakeClick,
            params = mapOf("side" to side, "IDType" to viewModel.getIdType().type)
        )
    }

    private fun requestCameraPermission(callback: () -> Unit) {
        // Closes any settings popup before asking again, so an old popup does not sit over the
        // system dialog.
        popup?.dismiss()
        // onDenied is empty, a permanent denial opens the settings popup, and onCompleted logs the
        // result. Only onAction runs the callback.
        AtomePermission.requestWithFragment(this, listOf(Manifest.permission.CAMERA),
            onDenied = {

            },
            onDeniedForever = {
                showCameraPermissionDialog()
            },
            onCompleted = {
                trackAccessAuthResult()
            },
            onAction = {
                popup?.dismiss()
                callback.invoke()
            })
    }

    private fun sendCameraPageResult(
        ocrAnalysis: Map<String, Any?>?,
        ocrData: Map<String, Any?>?,
        nav: FragmentAction.NavigationAction
    ) {
        // This needs the host activity, so results from a detached fragment are dropped.
        if (!isAdded) return
        val action =
            FragmentAction.CameraPageAction(viewModel.getIdType(), nav, ocrAnalysis, ocrData)
        // The action goes to the activity's fragment manager under "FRAGMENT_RESULT_ACTION". The
        // ID type is read from the view model at send time.
        activity?.supportFragmentManager?.setFragmentResult(
            "OCR_CAMERA_STYLE_TWO",
            bundleOf("FRAGMENT_RESULT_ACTION" to action)
        )
    }

    private fun showIdTypePicker() {
        // Does nothing if a picker dialog is already showing, so repeated state updates or taps do
        // not stack pickers.
        if (idTypeDialog?.dialog?.isShowing == true) return
        val options = viewModel.getIdTypeList().map { it.displayName }
        val selectionOptions = options.toArrayList()
        val childFragmentManager = this.childFragmentManager
        // The current ID type's display name is passed in as the preselected item.
        idTypeDialog = PickerBottomSheet.showPicker(
            fragmentManager = childFragmentManager,
            pickerList = selectionOptions,
            selectedItem = viewModel.getIdType().displayName,
            title = ViewUtils.getString(R.string.personal_info_idtype_title)
        )
        registerIdTypeResultListener()
    }

    /**
     * Last picker shown; dismissIdTypeDialog and the showing check both use it.
     */
    private var idTypeDialog: PickerBottomSheet? = null

    private fun takePhoto() {
        // The preview size is cameraView's laid-out pixel size, and it is 0x0 if the view has not
        // been laid out.
        val previewSize = Pair(binding.cameraView.width, binding.cameraView.height)
        // The crop size is the mask size minus 15.5 dp in width and 16 dp in height. At density 2,
        // a 700x440 px mask gives 669x408.
        val bitmapSize = Pair(
            binding.newMask.width - com.briretia.core.utils.DimenUtils.dpToPxF(15.5f),
            binding.newMask.height - com.briretia.core.utils.DimenUtils.dpToPxF(16f),
        )
        // If no camera exists, takePicture is not called and null is sent as the picture; the
        // files directory is where the view model writes.
        viewModel.sendAction(
            OcrEvent.CropAndCompressPhoto(
                fotoapparat?.takePicture(),
                requireContext().filesDir,
                previewSize,
                bitmapSize
            )
        )
    }

    /**
     * The side is reported as "front" or "back", following the view model's current capture side.
     */
    private fun trackTakePhotoClick(isFront: Boolean) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.TakeUploadPhotoClick,
            params = mapOf(
                "side" to if (isFront) "front" else "back",
                "IDType" to viewModel.getIdType().type
            )
        )
    }
}
