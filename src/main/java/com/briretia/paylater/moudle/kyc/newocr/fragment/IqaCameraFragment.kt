/*
 * Runs the ID-card capture screen. It connects an injected camera service to a fragment-scoped
 * view model, draws the view model's state into the preview, card thumbnails and ID-type header,
 * and turns one-off effects into dialogs or a fragment result for the host activity. Control flows
 * in a loop. initData sets up the service and its callback. Capture callbacks become view-model
 * actions. The view model's cameraStatus then tells the service to start, stop or release. The
 * flow leaves the screen only through sendCameraResult, which posts under "OCR_IQA". The service
 * must be injected before initData, and it is released in onDestroy.
 */
package com.briretia.paylater.moudle.kyc.newocr.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.collectModelStateProperty
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.setVisible
import com.briretia.core.view.ConfirmPopup
import com.briretia.core.view.showTaggedDialog
import com.briretia.core.widget.VisibleObserveableImageButton
import com.briretia.paylater.deeplink.toArrayList
import com.briretia.paylater.moudle.kyc.newocr.FragmentAction
import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import com.briretia.paylater.moudle.kyc.newocr.vm.IqaCameraViewModel
import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig
import com.briretia.paylater.utils.buildSettingsDialog
import databinding.IqaCameraBinding
import prisano.CameraCallback
import prisano.OcrCameraService
import app.image.loadWithPlaceholder
import javax.inject.Inject
import kyc.ocr.flow.CameraStatus
import kyc.ocr.flow.IqaCameraUIState
import kyc.ocr.flow.OcrAnalysisEffect
import kyc.ocr.flow.OcrCameraAction
import app.picker.PickerBottomSheet
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber

/**
 * Shows the front card thumbnail always and the back card thumbnail only when the view model
 * supplies a back state.
 */
class IqaCameraFragment :
    IqaCameraFragmentBase<IqaCameraBinding, IqaCameraUIState, OcrCameraAction, OcrAnalysisEffect, IqaCameraViewModel>() {
    /**
     * Any bundle given here becomes the fragment arguments, and trackEntry reads
     * "ARG_CREDIT_APPLICATION_ID" from it.
     */
    companion object Factory {
        fun newInstance(bundle: Bundle) = IqaCameraFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Every camera call goes through this service. It is also passed inside actions, so the view
     * model can drive it directly.
     */
    @Inject
    lateinit var ocrCameraService: OcrCameraService
    /**
     * Scoped to this fragment, so the state survives configuration changes as long as the fragment
     * does.
     */
    private val viewModelLazy: IqaCameraViewModel by viewModels()
    /**
     * Holds the last camera settings dialog, so a new permission request can dismiss it and a
     * second dialog is not stacked on top.
     */
    private var permissionPopup: com.lxj.xpopup.core.BasePopupView? = null
    /**
     * Maps the view model's one-off effects to dialogs, the ID-type picker, or a navigation result
     * for the host.
     */
    override fun handleUiEvent(uiEvent: OcrAnalysisEffect) {
        // The analysis payloads are cast unchecked to maps and forwarded with SwitchFragment(next
        // = true).
        when (uiEvent) {
            is OcrAnalysisEffect.GotoNextFragment -> sendCameraResult(
                uiEvent.ocrAnalysis as Map<String, Any>?,
                uiEvent.ocrData as Map<String, Any>?,
                FragmentAction.NavigationAction.SwitchFragment(next = true)
            )
            OcrAnalysisEffect.OcrAnalysisLoading, OcrAnalysisEffect.SelectIdType -> {
                showIdTypePicker()
            }
            is OcrAnalysisEffect.OcrAnalysisFailedDialog -> {
                // This dialog can't be cancelled or closed, so the user's only way out is retaking
                // both sides (RetakeType.ALL).
                ConfirmPopup.Builder(requireContext())
                    .setTitle(uiEvent.message)
                    .setConfirmText(getString2(R.string.retake))
                    .setShowClose(false)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setOnConfirm {
                        viewModel.sendAction(OcrCameraAction.ReTakePhoto(RetakeType.ALL, ocrCameraService))
                    }
                    .show(requireContext())
            }
            OcrAnalysisEffect.OcrAnalysisIdle -> {
                // Confirm asks the view model to rerun the analysis. Cancel only closes the dialog
                // and leaves the screen as it is.
                ConfirmPopup.Builder(requireContext())
                    .setTitle(getString2(R.string.general_network_error_popup))
                    .setConfirmText(getString2(R.string.try_again))
                    .setCancelText(getString2(R.string.paylater_cancel))
                    .setShowClose(false)
                    .setOutsideTouchable(false)
                    .setCancelable(false)
                    .setOnCancel { }
                    .setOnConfirm {
                        viewModel.sendAction(OcrCameraAction.RetryAnalysis)
                    }
                    .show(requireContext())
            }
            OcrAnalysisEffect.OcrAnalysisCancel, OcrAnalysisEffect.LicenseExpired -> {
                // The fixed tag lets showTaggedDialog identify this dialog. Confirming closes the
                // whole camera flow.
                showTaggedDialog(
                    requireContext(),
                    tag = "iqa_license_expire",
                    title = getString2(R.string.general_service_unavailable),
                    content = getString2(R.string.liveness_device_time_reminder),
                    confirmText = getString2(R.string.got_it),
                    cancelable = false,
                    outsideTouchable = false,
                    onConfirm = {
                        sendCameraResult(
                            action = FragmentAction.NavigationAction.SwitchFragment(close = true)
                        )
                    }
                )
            }
            OcrAnalysisEffect.OcrAnalysisRetry, OcrAnalysisEffect.LicenseError -> {
                // Confirm sends OnRetry with the service so the view model can set the camera up
                // again. Cancel closes the flow.
                showTaggedDialog(
                    requireContext(),
                    tag = "iqa_license_error",
                    title = getString2(R.string.iqa_license_error_header),
                    content = getString2(R.string.iqa_license_error_content),
                    confirmText = getString2(R.string.retry),
                    cancelText = getString2(R.string.paylater_cancel),
                    cancelable = false,
                    outsideTouchable = false,
                    onConfirm = {
                        viewModel.sendAction(
                            OcrCameraAction.OnRetry(ocrCameraService)
                        )
                    },
                    onCancel = {
                        sendCameraResult(
                            action = FragmentAction.NavigationAction.SwitchFragment(close = true)
                        )
                    }
                )
            }
            OcrAnalysisEffect.OcrAnalysisSuccess, OcrAnalysisEffect.IqaUnavailable -> {
                // The single OK button closes the camera flow. The dialog can't be dismissed any
                // other way.
                ConfirmPopup.Builder(requireContext())
                    .setTitle(getString2(R.string.iqa_license_error_header))
                    .setContent(getString2(R.string.iqa_license_error_content))
                    .setConfirmText(getString2(R.string.ok_upper))
                    .setOnConfirm {
                        sendCameraResult(
                            action = FragmentAction.NavigationAction.SwitchFragment(close = true)
                        )
                    }.setCancelable(false).setOutsideTouchable(false).show(requireContext())
            }
        }
    }

    /**
     * Called only after a state restore, to close a picker sheet that childFragmentManager brought
     * back. dismissAllowingStateLoss lets the dismissal commit even after state has been saved.
     */
    private fun dismissPickerSheet() {
        val fragment = childFragmentManager.findFragmentByTag("NewPickerBottomSheet")
        if (fragment != null) {
            (fragment as? PickerBottomSheet)?.dismissAllowingStateLoss()
        }
    }

    /**
     * The selection comes back here as a fragment result. Opening the picker sends true with a
     * null type, and each result arriving here sends false with the chosen display name. This
     * fragment sends nothing when the sheet closes without a result.
     */
    private fun registerPickerResultListener() {
        // Registration needs the child fragment manager of an attached fragment.
        if (!isAdded) return
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_SELECTED_ITEM",
            this
        ) { requestKey, result ->
            when (requestKey) {
                "REQUEST_KEY_SELECTED_ITEM" -> {
                    // A result without "PICKER_SELECTED_ITEM" is forwarded as an empty string, not
                    // null.
                    val selectIdType = result.getString("PICKER_SELECTED_ITEM") ?: ""
                    viewModel.sendAction(OcrCameraAction.IdTypeBottomSheetAction(false, selectIdType, ocrCameraService))
                }
            }
        }
    }

    /**
     * The picker works with display names, so the view model must map the chosen name back to an
     * ID type.
     */
    private fun showIdTypePicker() {
        val currentIdType = viewModel.idType

        // For example, types with display names "KTP" and "Passport" become a two-item list, and
        // the current type's name is preselected.
        val idTypeList = viewModel.idTypeList.map { it.displayName }
        val dataSource = idTypeList.toArrayList()

        PickerBottomSheet.showPicker(
            fragmentManager = childFragmentManager,
            pickerList = dataSource,
            selectedItem = currentIdType.displayName,
            title = getString2(R.string.personal_info_idtype_title)
        )
        // Tells the view model the sheet is open, with no selection yet.
        viewModel.sendAction(OcrCameraAction.IdTypeBottomSheetAction(true, null, ocrCameraService))
    }

    override val viewModel: IqaCameraViewModel
        get() = viewModelLazy
    /**
     * The layout id from the shared resource module.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_ocr_iqa_camera

    /**
     * Wires click and visibility listeners once the binding exists. Both the cast binding and the
     * base class's dataBinding refer to the views.
     */
    override fun setupBinding(viewBinding: ViewDataBinding) {
        val binding = viewBinding as IqaCameraBinding
        trackEntry()
        // Both typefaces must be set before any collector in initViews reads them, or the lateinit
        // access throws.
        typefaceBold = getTypeface(requireContext(), "bold")
        typefaceRegular = getTypeface(requireContext(), "regular")
        // Changing the ID type opens the picker right away, with no camera permission check.
        dataBinding.headerBinding.submitButton.setThrottledClickListenerDefault() {
            trackTakePhotoClickFromIdType()
            showIdTypePicker()
        }
        // Retaking a side first needs camera permission. The retake is sent only from the granted
        // callback.
        dataBinding.btnRetakeForFront.setThrottledClickListenerDefault() {
            trackRetakeClick("front")
            requestCameraPermission {
                viewModel.sendAction(OcrCameraAction.ReTakePhoto(RetakeType.FRONT, ocrCameraService))
            }
        }
        dataBinding.btnRetakeForBack.setThrottledClickListenerDefault() {
            trackRetakeClick("back")
            requestCameraPermission {
                viewModel.sendAction(OcrCameraAction.ReTakePhoto(RetakeType.BACK, ocrCameraService))
            }
        }
        // Logs an impression each time the capture button becomes visible.
        dataBinding.helpButton.setOnVisibilityChangedListener(object :
            VisibleObserveableImageButton.OnVisibilityChangedListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.TakeUploadPhotoButtonShow,
                    )
                }
            }
        })
        // The confirm button starts the next step with no permission check.
        dataBinding.submitButton.setThrottledClickListenerDefault() {
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.NextClick
            )
            viewModel.sendAction(OcrCameraAction.OcrCameraOnStart)
        }

        // The manual capture button logs which side is being captured, then triggers a capture
        // once permission is granted.
        binding.helpButton.setThrottledClickListenerDefault() {
            trackTakePhotoClick(viewModel.captureFront)
            requestCameraPermission {
                viewModel.sendAction(OcrCameraAction.ManualCaptureBtnClicked(ocrCameraService))
            }
        }
    }

    /**
     * Each collector watches one property of the UI state and updates only the views that depend
     * on it.
     */
    override fun initViews() {
        // A false value does nothing. A true value asks for permission and sends PermissionGranted
        // only after the user grants it.
        viewModel.collectModelStateProperty(this, IqaCameraUIState::needCheckCameraPermission) {
            if (it) {
                requestCameraPermission {
                    viewModel.sendAction(OcrCameraAction.PermissionGranted(ocrCameraService))
                }
            }
        }
        viewModel.collectModelStateProperty(this, IqaCameraUIState::showConfirmButton) {
            dataBinding.clConfirm.setVisible(it)
        }

        viewModel.collectModelStateProperty(this, IqaCameraUIState::showTakePhotoIcon) {
            dataBinding.clCameraTake.setVisible(it)
        }

        // The header hides completely when show is false. Editable and clickable are applied
        // separately to its button.
        viewModel.collectModelStateProperty(this, IqaCameraUIState::idTypeState) {
            dataBinding.headerBinding.root.setVisible(it.show)

            dataBinding.headerBinding.submitButton.isEnabled = it.editable
            dataBinding.headerBinding.submitButton.isClickable = it.clickable
            dataBinding.headerBinding.submitButton.typeface = typefaceBold
            dataBinding.headerBinding.subtitleText.text = it.selectedIdType.displayName
        }

        // The placeholder or URL load runs first. A bitmap in the state then replaces it, which
        // shows a freshly cropped capture.
        viewModel.collectModelStateProperty(this, IqaCameraUIState::idCardFrontState) {
            dataBinding.ivFront.loadWithPlaceholder(it.url, it.placeHolderRes)
            val bitmap = it.bitmap
            if (bitmap != null) {
                dataBinding.ivFront.setImageBitmap(bitmap)
            }
            dataBinding.frameBottom.isEnabled = it.enabled
            dataBinding.subtitleText.text = it.label
            dataBinding.subtitleText.typeface = if (it.enabled) typefaceBold else typefaceRegular
            dataBinding.subtitleText.isEnabled = it.enabled

            dataBinding.btnRetakeForFront.isClickable = it.refreshIconClickable
            dataBinding.btnRetakeForFront.setVisible(it.showRefreshIcon)
            dataBinding.prsbFront.setVisible(it.showProgressBar)
            dataBinding.ivFrontSuccess.setVisible(it.showSuccessIcon)
            dataBinding.ivFrontCover.setVisible(it.showAlphaCover)
            // A highlighted front card gets a fixed 165x105 dp frame whose end is tied to the
            // parent (0) and whose endToStart constraint is cleared (-1). Otherwise the frame goes
            // back to its grid slot before guideline1, sized to frameMiddle's current width and
            // height.
            if (it.borderHighlight) {
                dataBinding.frameBottom.layoutParams =
                    (dataBinding.frameBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = 0
                        marginEnd = 0
                        width = 165.dp
                        height = 105.dp
                        endToEnd = 0
                        endToStart = -1
                    }
            } else {
                dataBinding.frameBottom.setPadding(5.dp, 5.dp, 5.dp, 5.dp)
                dataBinding.frameBottom.layoutParams =
                    (dataBinding.frameBottom.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginStart = 16.dp
                        marginEnd = 8.dp
                        topMargin = 16.dp
                        width = dataBinding.frameMiddle.width
                        height = dataBinding.frameMiddle.height
                        startToStart = 0
                        topToTop = 0
                        endToStart = R.id.guideline1
                    }
            }
        }

        // A null back state hides the back frame and its label, which is how a one-sided ID type
        // is shown.
        viewModel.collectModelStateProperty(this, IqaCameraUIState::idCardBackState) {
            if (it != null) {
                dataBinding.ivBack.loadWithPlaceholder(it.url, it.placeHolderRes)
                val bitmap = it.bitmap
                if (bitmap != null) {
                    dataBinding.ivBack.setImageBitmap(bitmap)
                }
                dataBinding.btnRetakeForBack.isClickable = it.refreshIconClickable
                dataBinding.btnRetakeForBack.setVisible(it.showRefreshIcon)
                dataBinding.prsbBack.setVisible(it.showProgressBar)
                dataBinding.ivBackSuccess.setVisible(it.showSuccessIcon)
                dataBinding.ivBackCover.setVisible(it.showAlphaCover)
                dataBinding.frameMiddle.isEnabled = it.enabled
                dataBinding.iconThree.text = it.label
                dataBinding.iconThree.isEnabled = it.enabled
                dataBinding.iconThree.typeface = if (it.enabled) typefaceBold else typefaceRegular
                dataBinding.frameMiddle.setVisibility(View.VISIBLE)
                dataBinding.iconThree.setVisibility(View.VISIBLE)
            } else {
                dataBinding.frameMiddle.setVisibility(View.GONE)
                dataBinding.iconThree.setVisibility(View.GONE)
            }
        }

        // The compliance icon is set even while the layout is hidden.
        viewModel.collectModelStateProperty(this, IqaCameraUIState::complianceState) {
            dataBinding.dashLine.setVisible(it.showComplianceLayout)
            dataBinding.frameTop.root.setVisible(it.showComplianceLayout)
            dataBinding.frameTop.icon.setImageResource(it.icon)
        }

        // Turns the view model's camera status into service calls. Idle makes no call. Released
        // ends the service with done(). Stop halts detection. Start either begins automatic
        // scanning or only loads the manual-capture config.
        viewModel.collectModelStateProperty(this, IqaCameraUIState::cameraStatus) {
            when (it) {
                CameraStatus.CameraIdle -> {
                }
                CameraStatus.CameraReleased -> ocrCameraService.done()
                CameraStatus.CameraStop -> ocrCameraService.stopDetection()
                is CameraStatus.Start -> {
                    if (it.ocrCameraConfig.isScanMode) {
                        ocrCameraService.startScanCapture(it.ocrCameraConfig)
                    } else {
                        ocrCameraService.setManualCaptureConfig(it.ocrCameraConfig)
                    }
                }
            }
        }
    }

    /**
     * The order matters. The service is initialised with the activity before the view model
     * receives it in Init and before the preview view is attached. The picker listener is
     * registered last.
     */
    override fun initData() {
        ocrCameraService.init(requireActivity())
        viewModel.sendAction(OcrCameraAction.Init(ocrCameraService))
        ocrCameraService.attachView(dataBinding.ffCameraPreview, 0)
        ocrCameraService.setCameraCallback(object : CameraCallback {
            // noAskAgain is passed on so the view model can tell a plain denial from a permanent
            // one.
            override fun onPermissionDenied(noAskAgain: Boolean) {
                viewModel.sendAction(OcrCameraAction.CameraPermissionDenied(noAskAgain))
            }

            // A setup error is treated as a retry request, and the retry is logged as a "try
            // again" click.
            override fun onCameraSetupError(noAskAgain: Boolean) {
                viewModel.sendAction(OcrCameraAction.OnRetry(ocrCameraService))
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.ScanTryAgainClick,
                )
            }

            // Reports the result of each automatic or manual capture.
            override fun onCapturePhoto(
                success: Boolean,
                imagePath: String?,
                photoTaken: Boolean,
                reviewScreenTaken: Boolean,
                bitmap: Bitmap?,
                transactionId: String?,
                iqaId: String?,
                rawErrorMessage: String?,
                requestDuration: Long?
            ) {
                // The preview and scan-frame sizes go to the view model with the bitmap so it can
                // crop the image to the on-screen frame.
                val cvSize = ocrCameraService.getPreviewSize()
                val maskSize = ocrCameraService.getScanFrameSize()

                Timber.d("onCapturePhoto cvSize: $cvSize,maskSize: $maskSize bitmap: ${bitmap?.width}x${bitmap?.height}} isScanMode:${viewModel.ocrCameraConfig.isScanMode}")
                // Success alone is not enough: with success = true but a null bitmap, the failure
                // branch runs and OnCaptureFail is sent.
                if (success && bitmap != null) {
                    // The cropped and compressed result is written under the app's private
                    // filesDir.
                    viewModel.sendAction(
                        OcrCameraAction.CropAndCompressPhoto(
                            bitmap = bitmap,
                            file = requireContext().filesDir,
                            cvSize = cvSize,
                            maskSize = maskSize,
                        )
                    )
                    trackScanPhotoResult(
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success, rawErrorMessage, imagePath),
                        config = viewModel.ocrCameraConfig, transactionId = transactionId, iqaId = iqaId, duration = requestDuration
                    )
                } else {
                    trackScanPhotoResult(
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, rawErrorMessage, imagePath),
                        config = viewModel.ocrCameraConfig, transactionId = transactionId, iqaId = iqaId, duration = requestDuration
                    )

                    viewModel.sendAction(OcrCameraAction.OnCaptureFail(ocrCameraService, imagePath))
                }
            }

        })
        registerPickerResultListener()
    }

    /**
     * A non-null savedInstanceState means the fragment was recreated, so a restored picker sheet
     * is closed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismissPickerSheet()
        }
    }

    /**
     * Set in setupBinding and shared by the state collectors to style enabled text as bold and
     * disabled text as regular.
     */
    private lateinit var typefaceBold: Typeface
    private lateinit var typefaceRegular: Typeface

    /**
     * creditApplicationId is null when the argument is missing. The event is also followed by the
     * current camera permission result.
     */
    private fun trackEntry() {
        EventHelper.trackEvent(
            ActionOuterClass.Action.EnterSubPage,
            params = mapOf(
                "subPage" to "TakePhoto",
                "creditApplicationId" to arguments?.getString("ARG_CREDIT_APPLICATION_ID")
            )
        )
        trackCameraAccess()
    }

    private fun trackTakePhotoClickFromIdType() {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ChangeIDTypeClick
        )
    }

    /**
     * The service is released after the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        ocrCameraService.onDestroy()
    }

    /**
     * true maps to "front" and false maps to "back".
     */
    private fun trackTakePhotoClick(side: Boolean) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.TakeUploadPhotoClick,
            params = mapOf(
                "side" to if (side) "front" else "back",
                "IDType" to viewModel.idType.type
            )
        )
    }

    /**
     * Detection stops on every stop. It starts again only when the view model sends another Start
     * status.
     */
    override fun onStop() {
        super.onStop()
        ocrCameraService.stopDetection()
    }

    /**
     * Any open settings dialog is dismissed first. Both kinds of denial lead to the settings
     * dialog. onGranted runs only from onAction, after that dialog has been dismissed.
     */
    private fun requestCameraPermission(onGranted: () -> Unit) {
        permissionPopup?.dismiss()
        AtomePermission.requestWithFragment(
            this,
            listOf(
                Manifest.permission.CAMERA
            ),
            onDeniedForever = {
                showCameraSettingsDialog()
            },
            onDenied = {
                showCameraSettingsDialog()
            },
            onCompleted = {
                trackCameraAccess()
            },
            onAction = {
                permissionPopup?.dismiss()
                onGranted()
            }
        )
    }

    /**
     * Posts on the activity's fragment manager, so the host receives the CameraPageAction under
     * "FRAGMENT_RESULT_ACTION". The ID type is read from the view model at call time. Nothing is
     * sent once the fragment is detached.
     */
    private fun sendCameraResult(
        ocrAnalysis: Map<String, Any>? = null,
        ocrData: Map<String, Any>? = null,
        action: FragmentAction.NavigationAction
    ) {
        if (isAdded) {
            activity?.supportFragmentManager?.setFragmentResult(
                "OCR_IQA",
                bundleOf(
                    "FRAGMENT_RESULT_ACTION" to FragmentAction.CameraPageAction(
                        idType = viewModel.idType,
                        navigationAction = action,
                        ocrAnalysis = ocrAnalysis,
                        ocrData = ocrData
                    )
                )
            )
        }
    }

    /**
     * Null IDs or durations are sent as the text "null" because of toString(). Side and operation
     * type are sent twice, once under plain keys and once under rd_ keys.
     */
    private fun trackScanPhotoResult(
        status: ETStatusMessage,
        config: OcrCameraConfig,
        transactionId: String?,
        iqaId: String?,
        duration: Long?
    ) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.ScanPhotoResult, status = status,
            params = mapOf(
                "side" to if (config.isFront) "front" else "back",
                "operationType" to if (config.isScanMode) "auto" else "manual",
                "transactionId" to transactionId.toString(),
                "iqaID" to iqaId.toString(),
                "rd_side" to if (config.isFront) "front" else "back",
                "rd_operationType" to if (config.isScanMode) "auto" else "manual",
                "rd_requestDuration" to duration.toString()
            )
        )
    }


    /**
     * The operation type comes from the current camera config: "auto" in scan mode and "manual"
     * otherwise.
     */
    private fun trackRetakeClick(side: String) {
        val eventType = if (viewModel.ocrCameraConfig.isScanMode) "auto" else "manual"
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.RetakeClick,
            params = mapOf(
                "side" to side,
                "IDType" to viewModel.idType.type,
                "rd_operationType" to eventType
            )
        )
    }

    /**
     * Does nothing without an activity. Dismissing this dialog closes the camera flow.
     */
    private fun showCameraSettingsDialog() {
        activity?.let {
            // Skip when the settings dialog is already showing
            permissionPopup?.run {
                if (isShow()) return
            }
            buildSettingsDialog(
                requireContext(),
                this.getString(R.string.request_camera),
                this.getString(R.string.camera_open_seting),
                cancelable = false,
                outsideTouchable = false,
                dismiss = {
                    sendCameraResult(action = FragmentAction.NavigationAction.SwitchFragment(close = true))
                }
            ).also { permissionPopup = it }
        }
    }

    /**
     * Logs "true" or "false" for the camera permission, checked at the moment of the call.
     */
    private fun trackCameraAccess() {
        EventHelper.trackEvent(
            ActionOuterClass.Action.AccessAuthResult,
            params = mapOf(
                "result" to hasCameraPermission().toString(),
                "operationType" to "camera"
            )
        )
    }

    /**
     * Reports false when the fragment has no context.
     */
    private fun hasCameraPermission() = context?.let {
        AtomePermission.hasPermissions(it, *arrayOf(Manifest.permission.CAMERA))
    } ?: false

}
