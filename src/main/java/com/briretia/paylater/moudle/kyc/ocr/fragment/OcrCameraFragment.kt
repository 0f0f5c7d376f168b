/*
 * Runs the camera step of identity-document capture. The user takes a photo of the front of the
 * chosen document, and of the back when the document type has one. Each photo is cropped, uploaded
 * and recognised through OcrModuleViewModel. KycViewModel supplies the list of document types and
 * any photos already stored, and receives the final OCR result. An integer ocrState in the view
 * model drives all screen changes: capture, upload and recognition outcomes, retake taps and
 * permission callbacks set it, and updateUiState redraws the masks, labels and buttons and starts
 * or stops the Fotoapparat camera for each value. The camera permission has to be granted before
 * the camera is built, the photos are taken and the document-type picker is offered.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.briretia.commonbiz.R
import com.briretia.core.analytics.Analytics
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.dp2px
import com.briretia.core.utils.getColorRes
import com.briretia.core.utils.getDrawableIdByName
import com.briretia.core.utils.getStringRes
import com.briretia.core.utils.gone
import com.briretia.core.utils.loadTypeface
import com.briretia.core.utils.onSingleClick
import com.briretia.core.utils.showToast
import com.briretia.core.utils.visible
import com.briretia.core.utils.visibleOrGone
import com.briretia.core.view.CommonPopup
import com.briretia.core.widget.VisibleObserveableImageButton
import com.briretia.paylater.deeplink.toPickerList
import com.briretia.paylater.moudle.kyc.ocr.OcrModuleViewModel
import com.briretia.paylater.moudle.kyc.personalinfo.normal.KycViewModel
import com.briretia.paylater.utils.showPermissionSettingPopup
import com.lxj.xpopup.core.BasePopupView
import databinding.FragmentOcrCameraBinding
import image.ImageLoader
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
import picker.PickerBottomSheet
import proto.ActionOuterClass
import timber.log.Timber
import java.io.File

/**
 * Screen that owns the camera preview and the front and back photo slots. When OCR succeeds it
 * reports through the "fragment_request_key_camera_gallery" fragment result.
 */
class OcrCameraFragment : BaseBindingFragment<FragmentOcrCameraBinding>() {

    /**
     * Shared with the host activity, so the document types, stored photos and the OCR result
     * outlive this fragment.
     */
    private val kycViewModel: KycViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It holds ocrState, the per-side ready, uploading and failed flags,
     * and the photo paths and URLs.
     */
    private val ocrViewModel: OcrModuleViewModel by viewModels()
    private lateinit var binding: FragmentOcrCameraBinding
    /**
     * When true, initView clears every side that may be retaken before loading stored photos.
     */
    private var isRetake: Boolean = false
    /**
     * Replaced in onCreate from the arguments and again when the user picks another type; its
     * hasBack flag decides whether the back slot exists.
     */
    private var idType: IDType = IDType("UNK", "")
    /**
     * Null until initFotoapparat runs after camera permission is granted, so every camera call
     * here is null-safe.
     */
    private var fotoapparat: Fotoapparat? = null
    private lateinit var typefaceBold: Typeface
    private lateinit var typefaceRegular: Typeface
    private var pickerSheet: PickerBottomSheet? = null
    /**
     * Ensures the type picker opens automatically at most once per fragment instance.
     */
    private var pickerShown: Boolean = false
    /**
     * Settings popup shown when the permission can no longer be requested. It is kept so that
     * onStart and checkAndShowPicker can consult it.
     */
    private var permissionPopup: BasePopupView? = null
    override fun getLayoutId() = R.layout.fragment_ocr_camera

    companion object {

        /**
         * The two argument keys must match the keys read in onCreate.
         */
        fun newInstance(idType: IDType, isRetake: Boolean): OcrCameraFragment {
            val fragment = OcrCameraFragment()
            val bundle = Bundle()
            bundle.putSerializable("fragment_argument_id_type", idType)
            bundle.putBoolean("fragment_argument_is_retake", isRetake)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads the document type and the retake flag from the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Uses the typed getSerializable on API 33 and later, and the untyped call with a cast
            // on older releases.
            @Suppress("DEPRECATION")
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    "fragment_argument_id_type",
                    IDType::class.java
                )
            } else {
                getSerializable("fragment_argument_id_type") as IDType
            }
            // A null result is replaced by the placeholder "UNK" type.
            idType = serializable ?: IDType("UNK", "")
            isRetake = getBoolean("fragment_argument_is_retake")
            // Stores the shared user info in this fragment's own arguments bundle, so it travels
            // with the fragment's saved state.
            putSerializable("user_info_for_bury_point", kycViewModel.userInfoForBuryPoint)
        }
    }

    /**
     * Hands the grant results to CameraPermission. It then offers the picker, which returns at
     * once unless the camera permission is now held, and logs the outcome for analytics.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        CameraPermission.onRequestPermissionsResult(this, requestCode, grantResults)
        checkAndShowPicker()
        val granted = qm.c_2.f(*grantResults)
        Analytics.trackEvent(
            ActionOuterClass.Action.AccessAuthResult,
            eventProperties = mapOf(
                "result" to granted.toString(),
                "operationType" to "camera",
            )
        )
    }

    /**
     * Re-applies the current state when the fragment comes back, so the views and the camera match
     * ocrState after a pause.
     */
    override fun onResume() {
        super.onResume()
        ocrViewModel.ocrState.value?.let {
            updateUiState(it)
        }
    }

    /**
     * Builds the camera at once if the permission is already held. Otherwise it asks through
     * CameraPermission, but not while the settings popup reports y() as true.
     */
    override fun onStart() {
        super.onStart()
        if (qm.c_2.b(context, "android.permission.CAMERA")) {
            startCamera()
            checkAndShowPicker()
        } else if (permissionPopup?.y() != true) {
            CameraPermission.startCameraWithPermissionCheck(this)
        }
    }

    /**
     * Releases the camera whenever the fragment leaves the screen. onStart rebuilds it through
     * startCamera.
     */
    override fun onStop() {
        super.onStop()
        fotoapparat?.stop()
    }

    /**
     * Runs before initView, so the typefaces and the click handlers exist before any state is
     * drawn.
     */
    override fun initViewBinding(binding: FragmentOcrCameraBinding) {
        Analytics.trackEvent(
            ActionOuterClass.Action.EnterSubPage,
            eventProperties = mapOf(
                "subPage" to "TakePhoto"
            )
        )
        this.binding = binding
        typefaceBold = requireContext().loadTypeface("bold")
        typefaceRegular = requireContext().loadTypeface("regular")

        initClick()
        initKycTip()
    }

    /**
     * Order matters. The card layout is set up first. A retake then clears the sides that may be
     * retaken, so initData finds no stored photo for them. Observers are registered only after
     * that.
     */
    override fun initView() {
        initIdTypeLayout()
        initCardViews()
        // Clearing before initData also nulls the stored front or back photo in the shared user
        // info for each side that may be retaken.
        if (isRetake) {
            refreshPhotosAll()
        }
        initData()
        // A null bitmap restores the type's placeholder drawable for that side.
        ocrViewModel.frontBitmap.observe(this) { bitmap ->
            if (bitmap != null) {
                binding.ivFront.setImageBitmap(bitmap)
            } else {
                idType.placeholderDrawable?.first?.let {
                    binding.ivFront.setImageResource(getDrawableIdByName(it))
                }
            }
        }
        ocrViewModel.backBitmap.observe(this) { bitmap ->
            if (bitmap != null) {
                binding.ivBack.setImageBitmap(bitmap)
            } else {
                idType.placeholderDrawable?.second?.let {
                    binding.ivBack.setImageResource(getDrawableIdByName(it))
                }
            }
        }
        // Observed with the fragment as owner, so only the latest value is delivered once the
        // fragment is started. If initData set 4 and then 8, only 8 is drawn.
        ocrViewModel.ocrState.observe(this) {
            updateUiState(it)
            Timber.a.p("OcrModuleViewModel").a("Status->:$it")
        }
        // A new front file marks the front as busy: not ready, uploading. Then it starts the
        // upload.
        ocrViewModel.frontPhotoFile.observe(this) {
            ocrViewModel.frontReady = false
            ocrViewModel.frontUploading = true
            uploadPhoto(it, getBusinessLine(), true)
        }
        // Same as the front observer for the back side.
        ocrViewModel.backPhotoFile.observe(this) {
            ocrViewModel.backReady = false
            ocrViewModel.backUploading = true
            uploadPhoto(it, getBusinessLine(), false)
        }
        ocrViewModel.faceDetectFailed.observe(this) { detectFailed ->
            if (detectFailed) {
                showToast(getStringRes(R.string.face_not_detected), ToastType.FAIL)
            }
        }
        ocrViewModel.retakeEvent.observe(this) {
            refreshPhotosAll()
        }
        // On a successful analysis, stores the result in the shared KYC model and tells the parent
        // to move on, passing the type and the photo source.
        ocrViewModel.ocrResult.observe(this) { map ->
            kycViewModel.updateOcrResult(map)
            setFragmentResult(
                "fragment_request_key_camera_gallery",
                bundleOf(
                    "fragment_action_next" to true,
                    "fragment_argument_id_type" to idType,
                    "icPhotoSource" to "TAKE_PICTURE"
                )
            )
        }
        // The pair carries the thrown error and an optional server message.
        ocrViewModel.ocrError.observe(this) { pair ->
            showOcrError(pair.first, pair.second)
        }
        dataBinding.btnNext.onSingleClick {
            Analytics.trackEvent(ActionOuterClass.Action.NextClick)
            // Analysis runs on the photos already uploaded for the current type, business line and
            // credit application.
            ocrViewModel.analyzeOcr(idType, getBusinessLine(), getCreditApplicationId())
        }
    }

    /**
     * Copies any previously stored front and back photos into the view model and shows them from
     * their URLs.
     */
    private fun initData() {
        val front = kycViewModel.userInfoForBuryPoint?.userInfo?.icFrontPhoto
        val back = kycViewModel.userInfoForBuryPoint?.userInfo?.icBackPhoto
        ocrViewModel.frontPath = front?.path
        ocrViewModel.frontUrl = front?.url
        ocrViewModel.backPath = back?.path
        ocrViewModel.backUrl = back?.url
        // A side counts as already taken only when both its path and its URL are non-empty.
        val hasFrontPhoto = !ocrViewModel.frontPath.isNullOrEmpty() && !ocrViewModel.frontUrl.isNullOrEmpty()
        val hasBackPhoto = !ocrViewModel.backPath.isNullOrEmpty() && !ocrViewModel.backUrl.isNullOrEmpty()
        if (hasFrontPhoto) {
            ImageLoader.load(
                binding.ivFront,
                ocrViewModel.frontUrl,
                getDrawableIdByName(idType.placeholderDrawable?.first)
            )
            // Marking the side not ready and setting the done state means the stored photo is
            // shown rather than a fresh capture being asked for.
            ocrViewModel.frontReady = false
            ocrViewModel.ocrState.value = 4
        }
        // The back photo is ignored when the current type has no back side, even if one is stored.
        if (idType.hasBack && hasBackPhoto) {
            ImageLoader.load(
                binding.ivBack,
                ocrViewModel.backUrl,
                getDrawableIdByName(idType.placeholderDrawable?.second)
            )
            ocrViewModel.backReady = false
            // When both sides exist this overrides the earlier 4, so the screen opens in the
            // back-done state.
            ocrViewModel.ocrState.value = 8
        }
    }

    // States: -1 no camera permission, 0 taking front, 2 front uploading, 3 front failed, 4 front done,
    // 6 back uploading, 7 back failed, 8 back done
    private fun updateUiState(state: Int) {
        // Besides the listed states, 1 and 5 are handled too. They stop the camera, disable the
        // shutter and highlight the front or back slot respectively.
        when (state) {
            -1 -> {
                // INVISIBLE rather than GONE keeps the preview's space in the layout.
                binding.cameraView.visibility = View.INVISIBLE
                binding.ivCameraStatus.visible()
                binding.ivCameraStatus.setImageResource(R.mipmap.ic_no_camera_permission)
                // In this state the shutter button re-requests the permission instead of taking a
                // photo.
                binding.btnTakePhoto.onSingleClick { CameraPermission.startCameraWithPermissionCheck(this@OcrCameraFragment) }
                binding.cameraMask.setMaskColor(getColorRes(R.color.light_white))
                binding.confirmStateMask.visible()
            }
            // Front capture: highlights the front slot, dims the back slot if there is one, starts
            // the preview and makes the shutter take a front photo.
            0 -> {
                binding.cameraView.visibility = View.VISIBLE
                binding.layoutFront.isEnabled = true
                binding.tvFrontLabel.isEnabled = true
                binding.tvFrontLabel.typeface = typefaceBold
                binding.btnRetakeForFront.visibility = View.GONE
                binding.frontRecognizingMask.visibility = View.GONE
                binding.frontRecognizingTip.visibility = View.GONE
                binding.frontDoneMask.visibility = View.GONE
                binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                binding.confirmStateMask.gone()
                if (idType.hasBack) {
                    binding.layoutBack.isEnabled = false
                    binding.tvBackLabel.isEnabled = false
                    binding.tvBackLabel.typeface = typefaceRegular
                }
                binding.ivCameraStatus.visibility = View.GONE

                setCaptureButtonsVisible(front = true, back = false)
                binding.btnTakePhoto.isEnabled = true
                fotoapparat?.start()
                binding.btnTakePhoto.onSingleClick {
                    CameraPermission.takePhotoWithPermissionCheck(this@OcrCameraFragment, true)
                }
            }
            1 -> {
                fotoapparat?.stop()
                binding.cameraView.visibility = View.VISIBLE
                binding.layoutFront.isEnabled = true
                binding.tvFrontLabel.isEnabled = true
                binding.tvFrontLabel.typeface = typefaceBold
                binding.btnRetakeForFront.visibility = View.GONE
                binding.frontRecognizingMask.visibility = View.GONE
                binding.frontRecognizingTip.visibility = View.GONE
                binding.btnTakePhoto.isEnabled = false
                if (idType.hasBack) {
                    binding.layoutBack.isEnabled = false
                    binding.tvBackLabel.isEnabled = false
                    binding.tvBackLabel.typeface = typefaceRegular
                }
                binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                binding.confirmStateMask.gone()
            }
            // While the front uploads, the back can be captured in parallel, but only if the type
            // has a back and the back still needs a photo (backReady).
            2 -> {
                fotoapparat?.stop()
                binding.cameraView.visibility = View.VISIBLE
                binding.frontRecognizingMask.visibility = View.VISIBLE
                binding.frontRecognizingTip.visibility = View.VISIBLE
                binding.btnRetakeForFront.visibility = View.GONE
                binding.btnTakePhoto.isEnabled = false
                if (idType.hasBack && ocrViewModel.backReady) {
                    fotoapparat?.start()
                    binding.cameraView.visibility = View.VISIBLE
                    binding.layoutFront.isEnabled = false
                    binding.tvFrontLabel.isEnabled = false
                    binding.tvFrontLabel.typeface = typefaceRegular
                    binding.layoutBack.isEnabled = true
                    binding.tvBackLabel.isEnabled = true
                    binding.tvBackLabel.typeface = typefaceBold
                    binding.btnTakePhoto.isEnabled = true
                    setCaptureButtonsVisible(front = true, back = false)
                    binding.btnTakePhoto.onSingleClick {
                        CameraPermission.takePhotoWithPermissionCheck(this@OcrCameraFragment, false)
                    }
                }

                binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                binding.confirmStateMask.gone()
            }
            // Front recognition failed. The flags mark the front as needing a retake.
            3 -> {
                ocrViewModel.frontReady = true
                ocrViewModel.frontRecognizeFailed = true
                // With a back side the user keeps shooting, and the shutter is bound to the front.
                // Without one the camera stops and a warning replaces the preview.
                if (idType.hasBack) {
                    fotoapparat?.start()
                    binding.cameraView.visibility = View.VISIBLE
                    binding.frontRecognizingMask.visibility = View.GONE
                    binding.frontRecognizingTip.visibility = View.GONE
                    binding.btnRetakeForFront.visibility = View.VISIBLE
                    binding.btnTakePhoto.isEnabled = true
                    binding.btnTakePhoto.onSingleClick {
                        CameraPermission.takePhotoWithPermissionCheck(this@OcrCameraFragment, true)
                    }
                } else {
                    fotoapparat?.stop()
                    binding.cameraView.visibility = View.GONE
                    binding.frontRecognizingMask.visibility = View.GONE
                    binding.frontRecognizingTip.visibility = View.GONE
                    binding.btnRetakeForFront.visibility = View.VISIBLE
                    binding.ivCameraStatus.visibility = View.VISIBLE
                    binding.ivCameraStatus.setImageResource(R.mipmap.ic_warning_big)
                    binding.btnTakePhoto.isEnabled = true
                    setCaptureButtonsVisible(front = false, back = true)
                }

                binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                binding.confirmStateMask.gone()
            }
            // Front done. Its retake button depends on canRetakeFront.
            4 -> {
                if (idType.hasBack) {
                    binding.frontRecognizingMask.visibility = View.GONE
                    binding.frontRecognizingTip.visibility = View.GONE
                    if (!ocrViewModel.frontReady) {
                        binding.btnRetakeForFront.visibleOrGone(kycViewModel.canRetakeFront(idType.type))
                        binding.frontDoneMask.visibility = View.VISIBLE
                    }
                    // When the back still needs a photo and is not uploading, the camera switches
                    // to the back slot.
                    if (ocrViewModel.backReady && !ocrViewModel.backUploading) {
                        fotoapparat?.start()
                        binding.cameraView.visibility = View.VISIBLE
                        binding.layoutFront.isEnabled = false
                        binding.tvFrontLabel.isEnabled = false
                        binding.tvFrontLabel.typeface = typefaceRegular
                        binding.layoutBack.isEnabled = true
                        binding.tvBackLabel.isEnabled = true
                        binding.tvBackLabel.typeface = typefaceBold
                        binding.ivCameraStatus.visibility = View.GONE
                        binding.btnTakePhoto.isEnabled = true
                        setCaptureButtonsVisible(front = true, back = false)
                        binding.btnTakePhoto.onSingleClick {
                            CameraPermission.takePhotoWithPermissionCheck(this@OcrCameraFragment, false)
                        }
                    }

                    binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                    binding.confirmStateMask.gone()
                } else {
                    fotoapparat?.stop()
                    binding.cameraView.visibility = View.INVISIBLE
                    binding.layoutFront.isEnabled = false
                    binding.tvFrontLabel.isEnabled = false
                    binding.tvFrontLabel.typeface = typefaceRegular
                    binding.frontRecognizingMask.visibility = View.GONE
                    binding.frontRecognizingTip.visibility = View.GONE

                    binding.btnRetakeForFront.visible()
                    binding.frontDoneMask.visibility = View.VISIBLE
                    binding.btnTakePhoto.isEnabled = true
                    setCaptureButtonsVisible(front = false, back = true)
                    binding.ivCameraStatus.setImageResource(R.mipmap.ic_photo_done)
                    binding.ivCameraStatus.visibility = View.VISIBLE
                    binding.cameraMask.setMaskColor(getColorRes(R.color.light_white))
                    binding.confirmStateMask.visible()
                }
            }
            5 -> {
                fotoapparat?.stop()

                binding.cameraView.visibility = View.VISIBLE
                binding.layoutFront.isEnabled = false
                binding.tvFrontLabel.isEnabled = false
                binding.tvFrontLabel.typeface = typefaceRegular
                binding.layoutBack.isEnabled = true
                binding.tvBackLabel.isEnabled = true
                binding.tvBackLabel.typeface = typefaceBold
                binding.btnRetakeForBack.visibility = View.GONE
                binding.backRecognizingMask.visibility = View.GONE
                binding.backRecognizingTip.visibility = View.GONE

                binding.btnTakePhoto.isEnabled = false
                binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                binding.confirmStateMask.gone()
            }
            // While the back uploads, the camera returns to the front only if the front still
            // needs a photo (frontReady).
            6 -> {
                fotoapparat?.stop()

                binding.cameraView.visibility = View.VISIBLE
                binding.backRecognizingMask.visibility = View.VISIBLE
                binding.backRecognizingTip.visibility = View.VISIBLE
                binding.btnRetakeForBack.visibility = View.GONE
                binding.btnTakePhoto.isEnabled = false
                if (ocrViewModel.frontReady) {
                    fotoapparat?.start()
                    binding.cameraView.visibility = View.VISIBLE
                    binding.layoutFront.isEnabled = true
                    binding.tvFrontLabel.isEnabled = true
                    binding.tvFrontLabel.typeface = typefaceBold
                    binding.layoutBack.isEnabled = false
                    binding.tvBackLabel.isEnabled = false
                    binding.tvBackLabel.typeface = typefaceRegular
                    binding.btnTakePhoto.isEnabled = true
                    setCaptureButtonsVisible(front = true, back = false)
                    binding.btnTakePhoto.onSingleClick {
                        CameraPermission.takePhotoWithPermissionCheck(this@OcrCameraFragment, true)
                    }
                }

                binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                binding.confirmStateMask.gone()
            }
            // Back recognition failed. The back is marked as needing a retake and the shutter is
            // bound to the back.
            7 -> {
                ocrViewModel.backReady = true
                ocrViewModel.backRecognizeFailed = true
                fotoapparat?.start()
                binding.cameraView.visibility = View.VISIBLE
                binding.backRecognizingMask.visibility = View.GONE
                binding.backRecognizingTip.visibility = View.GONE
                binding.btnRetakeForBack.visibility = View.VISIBLE
                binding.btnTakePhoto.isEnabled = true
                setCaptureButtonsVisible(front = true, back = false)
                binding.btnTakePhoto.onSingleClick {
                    CameraPermission.takePhotoWithPermissionCheck(this@OcrCameraFragment, false)
                }

                binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                binding.confirmStateMask.gone()
            }
            // Back done. The back slot is locked and the light confirm mask shown, and then the
            // front's status decides the camera.
            8 -> {
                binding.layoutBack.isEnabled = false
                binding.tvBackLabel.isEnabled = false
                binding.tvBackLabel.typeface = typefaceRegular
                binding.backRecognizingMask.visibility = View.GONE
                binding.backRecognizingTip.visibility = View.GONE
                binding.btnRetakeForBack.visibleOrGone(kycViewModel.canRetakeBack(idType.type))
                binding.backDoneMask.visibility = View.VISIBLE
                binding.cameraMask.setMaskColor(getColorRes(R.color.light_white))
                binding.confirmStateMask.visible()

                // The front is neither pending nor uploading, so both sides are finished: show the
                // done icon, or a warning if any recognition failed.
                if (!ocrViewModel.frontReady && !ocrViewModel.frontUploading) {
                    binding.cameraView.visibility = View.INVISIBLE
                    binding.layoutFront.isEnabled = false
                    binding.tvFrontLabel.isEnabled = false
                    binding.tvFrontLabel.typeface = typefaceRegular
                    binding.frontRecognizingMask.visibility = View.GONE
                    binding.frontRecognizingTip.visibility = View.GONE
                    binding.btnRetakeForFront.visibleOrGone(kycViewModel.canRetakeFront(idType.type))
                    binding.btnTakePhoto.isEnabled = true
                    setCaptureButtonsVisible(front = false, back = true)
                    binding.ivCameraStatus.setImageResource(R.mipmap.ic_photo_done)
                    binding.ivCameraStatus.visibility = View.VISIBLE
                    binding.frontDoneMask.visibility = View.VISIBLE
                    if (ocrViewModel.isRecognizeFailed()) {
                        binding.ivCameraStatus.setImageResource(R.mipmap.ic_warning_big)
                    }
                }

                // The front still needs a photo and has no stored path, so the camera restarts for
                // the front. Otherwise the camera stays stopped.
                if (ocrViewModel.frontReady && ocrViewModel.frontPath.isNullOrEmpty()) {
                    fotoapparat?.start()
                    binding.btnTakePhoto.onSingleClick {
                        CameraPermission.takePhotoWithPermissionCheck(this@OcrCameraFragment, true)
                    }
                    binding.ivCameraStatus.visibility = View.GONE
                    binding.cameraMask.setMaskColor(getColorRes(R.color.dark_black))
                    binding.confirmStateMask.gone()
                } else {
                    fotoapparat?.stop()
                }
            }
        }
    }

    /**
     * Opens the document-type bottom sheet, unless one is already visible, with the current type
     * pre-selected.
     */
    private fun showIdTypePicker() {
        val names = kycViewModel.idTypes.map { it.displayName }
        if (pickerSheet?.isVisible == true) return
        pickerSheet = PickerBottomSheet.newInstance(
            names.toPickerList(),
            idType.displayName,
            getStringRes(R.string.personal_info_idtype_title)
        )
        PickerBottomSheet.setOnItemPickedListener(
            childFragmentManager,
            this,
            object : PickerBottomSheet.OnItemPickedListener {
                override fun onItemPicked(index: Int, data: String) {
                    // Picking the same name does nothing. Otherwise the first type with that
                    // display name becomes current, or the old type is kept if none matches.
                    if (data != idType.displayName) {
                        dataBinding.layoutIdTypeColumn.tvIdType.text = data
                        idType = kycViewModel.idTypes.firstOrNull {
                            it.displayName == data
                        } ?: idType
                        showPhotoLabels()
                        updateIdTypeBacks(idType.hasBack)
                        // A new type invalidates both photos, so every side that may be retaken is
                        // cleared.
                        refreshPhotosAll()
                    }
                }
            }
        )
        pickerSheet?.show(childFragmentManager, "PickerBottomSheet")
    }

    /**
     * Lays out the photo slots for two-sided or one-sided documents. The back slot starts disabled
     * until the front is handled.
     */
    fun updateIdTypeBacks(hasBack: Boolean) {
        if (hasBack) {
            binding.layoutBack.isEnabled = false
            binding.tvBackLabel.isEnabled = false
            binding.tvBackLabel.typeface = typefaceRegular
            binding.layoutBack.visibility = View.VISIBLE
            binding.layoutFront.setPadding(dp2px(5), dp2px(5), dp2px(5), dp2px(5))
            val view = binding.layoutFront
            val layoutParams = binding.layoutFront.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = dp2px(16)
            layoutParams.marginEnd = dp2px(8)
            layoutParams.topMargin = dp2px(16)
            // The front slot copies the back slot's current size, so both cards match.
            layoutParams.width = binding.layoutBack.width
            layoutParams.height = binding.layoutBack.height
            layoutParams.t = 0
            layoutParams.i = 0
            layoutParams.u = R.id.guideline1
            view.layoutParams = layoutParams
            binding.tvBackLabel.visibility = View.VISIBLE
            binding.btnRetakeForBack.visibility = View.GONE
        } else {
            val view = binding.layoutFront
            val layoutParams = binding.layoutFront.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            // A single card is fixed at 165 by 105 dp with no side margins.
            layoutParams.width = dp2px(165)
            layoutParams.height = dp2px(105)
            layoutParams.v = 0
            layoutParams.u = -1
            view.layoutParams = layoutParams
            binding.layoutBack.visibility = View.GONE
            binding.tvBackLabel.visibility = View.GONE
        }
    }

    /**
     * The front flag toggles the shutter group and the back flag toggles the confirm group. They
     * refer to the capture and confirm controls, not to card sides.
     */
    private fun setCaptureButtonsVisible(front: Boolean, back: Boolean) {
        dataBinding.clCameraTake.visibleOrGone(front)
        dataBinding.clConfirm.visibleOrGone(back)
    }

    fun onCameraPermissionDenied() {
        Toast.makeText(requireContext(), R.string.camera_permission_denied_hint, Toast.LENGTH_SHORT).show()
        // State -1 hides the preview and turns the shutter into a permission request.
        ocrViewModel.ocrState.value = -1
    }

    fun onCameraPermissionNeverAsk() {
        // Does nothing while the settings popup reports y() as true, so it is not stacked.
        if (permissionPopup?.y() == true) return
        ocrViewModel.ocrState.value = -1
        Toast.makeText(
            requireContext(),
            R.string.camera_permission_never_ask_hint,
            Toast.LENGTH_SHORT
        )
            .show()
        permissionPopup = showPermissionSettingPopup(
            requireContext(),
            getString(R.string.request_camera),
            getString(R.string.camera_open_seting),
            false,
            false
        )
    }

    /**
     * Resets each side that KycViewModel allows to be retaken. It clears the side's state, its
     * stored photo and its views, and restores the placeholder.
     */
    fun refreshPhotosAll() {
        if (kycViewModel.canRetakeFront(idType.type)) {
            ocrViewModel.resetFrontState()
            kycViewModel.userInfoForBuryPoint?.userInfo?.icFrontPhoto = null
            idType.placeholderDrawable?.let {
                binding.ivFront.setImageResource(getDrawableIdByName(it.first))
            }
            hideFrontViews()
            // postValue delivers the state later on the main thread. If both sides are reset, 0 is
            // posted twice and the last value wins.
            ocrViewModel.ocrState.postValue(0)
            setCaptureButtonsVisible(front = true, back = false)
        }
        if (kycViewModel.canRetakeBack(idType.type)) {
            ocrViewModel.resetBackState()
            kycViewModel.userInfoForBuryPoint?.userInfo?.icBackPhoto = null
            idType.placeholderDrawable?.second?.let {
                binding.ivBack.setImageResource(getDrawableIdByName(it))
            }
            hideBackViews()
            // When only the back may be retaken, 4 keeps the front-done screen. Since the back's
            // state was just reset, state 4 then moves the camera to the back slot.
            if (kycViewModel.canRetakeFront(idType.type)) {
                ocrViewModel.ocrState.postValue(0)
            } else {
                ocrViewModel.ocrState.postValue(4)
            }
            setCaptureButtonsVisible(front = true, back = false)
        }
    }

    private fun initClick() {
        // Front retake: forgets the stored URL, marks the front as needing a photo, re-checks the
        // permission and returns to front capture.
        binding.btnRetakeForFront.onSingleClick {
            Analytics.trackEvent(
                ActionOuterClass.Action.RetakeClick,
                eventProperties = mapOf("side" to "front", "IDType" to idType.type)
            )
            kycViewModel.userInfoForBuryPoint?.userInfo?.icFrontPhoto?.url = null
            it.visibility = View.GONE
            ocrViewModel.frontRecognizeFailed = false
            ocrViewModel.frontReady = true
            CameraPermission.startCameraWithPermissionCheck(this)
            ocrViewModel.ocrState.value = 0
            binding.ivCameraStatus.visibility = View.GONE
            binding.btnRetakeForFront.visibility = View.GONE
            binding.frontDoneMask.visibility = View.GONE
            idType.placeholderDrawable?.let {
                binding.ivFront.setImageResource(getDrawableIdByName(it.first))
            }
        }
        // Back retake: marks the back as needing a photo. With the front still uploading it
        // returns to state 2, which then captures the back alongside. Otherwise it uses state 4.
        binding.btnRetakeForBack.onSingleClick {
            Analytics.trackEvent(
                ActionOuterClass.Action.RetakeClick,
                eventProperties = mapOf("side" to "back", "IDType" to idType.type)
            )
            kycViewModel.userInfoForBuryPoint?.userInfo?.icBackPhoto?.url = null
            it.visibility = View.GONE
            ocrViewModel.backRecognizeFailed = false
            ocrViewModel.backReady = true
            binding.ivCameraStatus.visibility = View.GONE
            idType.placeholderDrawable?.second?.let {
                binding.ivBack.setImageResource(getDrawableIdByName(it))
            }
            binding.btnRetakeForBack.visibility = View.GONE
            binding.backDoneMask.visibility = View.GONE
            CameraPermission.startCameraWithPermissionCheck(this)
            if (ocrViewModel.frontUploading) {
                ocrViewModel.ocrState.value = 2
            } else {
                ocrViewModel.ocrState.value = 4
            }
        }
        // Logs each time the shutter button becomes visible.
        binding.btnTakePhoto.setOnVisibilityChangedListener(object :
            VisibleObserveableImageButton.OnVisibilityChangedListener {
            override fun onVisibilityChanged(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    Analytics.trackEvent(ActionOuterClass.Action.TakeUploadPhotoButtonShow, getPage())
                }
            }
        })
    }

    /**
     * The type selector appears only when there are at least two types. It is editable unless
     * idTypeField says otherwise, and it is editable when that field is null.
     */
    private fun initIdTypeLayout() {
        if (kycViewModel.idTypes.size > 1) {
            binding.layoutIdTypeColumn.root.visible()
            binding.layoutIdTypeColumn.tvIdTypeSelect.isEnabled = kycViewModel.idTypeField?.editable ?: true
            binding.layoutIdTypeColumn.tvIdTypeSelect.typeface = typefaceBold
            binding.layoutIdTypeColumn.tvIdType.text = idType.displayName
            binding.layoutIdTypeColumn.tvIdTypeSelect.onSingleClick { showIdTypePicker() }
        } else {
            binding.layoutIdTypeColumn.root.gone()
        }
    }

    private fun initCardViews() {
        showFrontImage()
        showPhotoLabels()
        updateIdTypeBacks(idType.hasBack)
    }

    /**
     * The kyc tip pair holds a show flag and an image resource. The dashed divider shows if either
     * the tip or the compliance text is shown, and a null business line is checked as an empty
     * string.
     */
    private fun initKycTip() {
        val kycTip = AppBridge.getInstance().configProvider().kycTipConfig()
        val configProvider = AppBridge.getInstance().configProvider()
        val showCompliance = configProvider.needShowCompliance(getBusinessLine() ?: "")
        dataBinding.dashLine.visibleOrGone(kycTip.first || showCompliance)
        dataBinding.layoutKycTip.root.visibleOrGone(kycTip.first)
        dataBinding.layoutKycTip.ivKycTip.setImageResource(kycTip.second)
        dataBinding.tvCompliance.visibleOrGone(showCompliance)
    }

    /**
     * Builds the back-camera Fotoapparat on the preview view. The resolution cap is applied only
     * when it is configured.
     */
    private fun initFotoapparat() {
        val builder = CameraConfiguration.builder()
        val maxResolution = AppBridge.getInstance().configProvider().ocrMaxResolution()
        // The range is 1 up to but excluding Int.MAX_VALUE, so 0, negative values and
        // Int.MAX_VALUE all leave the default resolution selection.
        if (maxResolution in 1 until Int.MAX_VALUE) {
            builder.previewResolution(OcrPreviewResolutionPicker(maxResolution))
            builder.photoResolution(OcrPhotoResolutionPicker(maxResolution))
        }

        // Each firstAvailable picks the first option the device supports in the listed order. For
        // example, it falls back from continuous focus to auto focus, then macro, then fixed.
        val configuration = builder.focusMode(
                firstAvailable(continuousFocusPicture(), autoFocus(), macro(), fixed())
            ).flash(
                firstAvailable(autoRedEye(), autoFlash(), torch(), off())
            ).previewFpsRange(highestFps()).sensorSensitivity(lowestSensorSensitivity())
            .build()

        fotoapparat = Fotoapparat(
            context = requireContext(),
            view = binding.cameraView,
            lensPosition = back(),
            scaleType = ScaleType.CenterCrop,
            cameraConfiguration = configuration,
            cameraErrorCallback = { },
            logger = loggers(logcat(), fileLogger(requireActivity()))
        )

        // Posted to the preview view so the update runs after the camera has been created.
        binding.cameraView.post {
            applyConfiguration(configuration)
        }
    }

    /**
     * Re-applies the configuration with off() given as the copy's first field, which is the flash
     * selector in Fotoapparat's CameraConfiguration.
     */
    private fun applyConfiguration(configuration: CameraConfiguration) {
        fotoapparat?.updateConfiguration(
            configuration.copy(off())
        )
    }

    /**
     * Offers the type picker automatically only when the permission is held, it has not been shown
     * yet, there are at least two types and no front or back photo is stored.
     */
    private fun checkAndShowPicker() {
        if (!qm.c_2.b(context, "android.permission.CAMERA")) {
            return
        }
        permissionPopup?.n()
        if (pickerShown) return
        if (kycViewModel.idTypes.size < 2) return
        val hasFrontPhoto = !ocrViewModel.frontPath.isNullOrEmpty() && !ocrViewModel.frontUrl.isNullOrEmpty()
        val hasBackPhoto = !ocrViewModel.backPath.isNullOrEmpty() && !ocrViewModel.backUrl.isNullOrEmpty()
        if (!hasFrontPhoto && !hasBackPhoto) {
            showIdTypePicker()
            pickerShown = true
        }
    }

    /**
     * Drops any previous camera before building a new one. It leaves the denied state (-1) for
     * front capture, and keeps any other state.
     */
    fun startCamera() {
        fotoapparat?.stop()
        initFotoapparat()
        if (ocrViewModel.ocrState.value == -1) {
            ocrViewModel.ocrState.value = 0
        }
    }

    fun requestPermission(request: qm.b_2) {
        request.a()
    }

    /**
     * Ignored until the camera exists. The pending picture, the preview size and the mask size are
     * handed to the view model to be cropped and saved, which in turn emits frontPhotoFile or
     * backPhotoFile.
     */
    fun takePhoto(front: Boolean) {
        if (fotoapparat == null) return
        Analytics.trackEvent(
            ActionOuterClass.Action.TakeUploadPhotoClick,
            eventProperties = mapOf(
                "side" to if (front) "front" else "back",
                "IDType" to idType.type
            )
        )

        val cameraSize = Pair(binding.cameraView.width, binding.cameraView.height)
        // The mask's width and height are reduced by 15.5 dp and 16 dp converted to pixels before
        // being used as the crop size.
        val maskSize = Pair(
            binding.cameraMask.width - DimenUtils.fromDp(15.5),
            binding.cameraMask.height - DimenUtils.dpToPx(16)
        )
        ocrViewModel.saveCroppedBitmap(
            fotoapparat?.takePicture(),
            requireContext().filesDir,
            front,
            cameraSize,
            maskSize
        )
    }

    private fun uploadPhoto(
        photoPath: File,
        businessLine: String?,
        front: Boolean
    ) {
        // Shows the uploading state for the side (2 for the front, 6 for the back) before the
        // upload starts.
        ocrViewModel.ocrState.postValue(if (front) 2 else 6)
        ocrViewModel.uploadAndAnalyze(photoPath, businessLine, front, idType, "TAKE_PICTURE")
    }

    /**
     * Server errors show the server message, or a default one, with a retake-only button. Any
     * other error offers to retry the analysis, or to cancel, which clears the photos.
     */
    private fun showOcrError(e: Throwable, errorMsg: String?) {
        if (e is AtomeHttpException) {
            CommonPopup.Builder(requireContext())
                .setContent(if (errorMsg.isNullOrEmpty()) getStringRes(R.string.ocr_recoginze_failed) else errorMsg)
                .setConfirmText(getStringRes(R.string.retake))
                .setCancelable(false)
                .setDismissOnBackPressed(false)
                .setDismissOnTouchOutside(false)
                .setOnConfirm {
                    refreshPhotosAll()
                }
                .show(requireContext())
            return
        }

        CommonPopup.Builder(requireContext())
            .setContent(getStringRes(R.string.general_network_error_popup))
            .setConfirmText(getStringRes(R.string.try_again))
            .setCancelText(getStringRes(R.string.paylater_cancel))
            .setCancelable(false)
            .setDismissOnBackPressed(false)
            .setDismissOnTouchOutside(false)
            .setOnCancel { refreshPhotosAll() }
            .setOnConfirm {
                ocrViewModel.analyzeOcr(idType, getBusinessLine(), getCreditApplicationId())
            }
            .show(requireContext())
    }

    /**
     * Shows the placeholders of the current type, and the back placeholder only for two-sided
     * types.
     */
    private fun showFrontImage() {
        idType.placeholderDrawable?.let {
            binding.ivFront.setImageResource(getDrawableIdByName(it.first))
            if (idType.hasBack) {
                it.second?.let { backRes ->
                    binding.ivBack.setImageResource(getDrawableIdByName(backRes))
                }
            }
        }
    }

    /**
     * Sets the card captions from the type's label pair. The back caption is set only when the
     * type has a back.
     */
    fun showPhotoLabels() {
        idType.photoLabel?.also {
            binding.tvFrontLabel.text = it.first
            if (idType.hasBack) {
                it.second?.let { second ->
                    binding.tvBackLabel.text = second
                }
            }
        }
    }

    private fun getBusinessLine(): String? = kycViewModel.userInfoForBuryPoint?.businessLine

    private fun getCreditApplicationId(): String? = kycViewModel.userInfoForBuryPoint?.creditApplicationId

    private fun hideFrontViews() {
        binding.btnRetakeForFront.visibility = View.GONE
        binding.frontRecognizingMask.visibility = View.GONE
        binding.frontRecognizingTip.visibility = View.GONE
        binding.frontDoneMask.visibility = View.GONE
    }

    /**
     * Only touches the back views when the current type has a back side.
     */
    private fun hideBackViews() {
        if (idType.hasBack) {
            binding.btnRetakeForBack.visibility = View.GONE
            binding.backRecognizingMask.visibility = View.GONE
            binding.backRecognizingTip.visibility = View.GONE
            binding.backDoneMask.visibility = View.GONE
        }
    }
}
