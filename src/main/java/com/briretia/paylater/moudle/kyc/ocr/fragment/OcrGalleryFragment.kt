/*
 * Lets the user pick photos of an ID document from the device's files, then compresses and uploads
 * each side and asks the OCR view model to analyze them. Each side follows the same path: an
 * OpenDocument launcher returns a URI, a preview dialog hands back a confirmed URI, compression
 * runs on the IO dispatcher, the front side also gets a face check, and then the image is
 * uploaded. Any failure clears that side, shows a toast and logs an analytics event. The layout is
 * driven by integer status codes passed to updateUiForStatus, either directly or through the
 * ocrState observer. The fragment shares the ID-type list, retake rules and earlier photos with
 * the activity-scoped KycViewModel, and it reports a finished OCR result to its parent through a
 * fragment result.
 */
package com.briretia.paylater.moudle.kyc.ocr.fragment

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.bridge.AppBridge
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.gone
import com.briretia.core.utils.setOnDebounceClick
import com.briretia.core.utils.visible
import com.briretia.core.utils.visibleIf
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.deeplink.toPickerItems
import com.briretia.paylater.moudle.credit.ui.camera.ImageCompressException
import com.briretia.paylater.moudle.credit.ui.camera.ImageErrorCode
import com.briretia.paylater.moudle.credit.ui.camera.ImageUtil
import com.briretia.paylater.moudle.kyc.ocr.OcrModuleViewModel
import com.briretia.paylater.moudle.kyc.personalinfo.normal.KycViewModel
import databinding.OcrGalleryBinding
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picker.PickerBottomSheet
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage.Status
import timber.log.Timber

class OcrGalleryFragment : BaseBindingFragment2<OcrGalleryBinding>() {
    /**
     * Takes the accepted MIME types as input, as OpenDocument requires, and is assigned in
     * onCreate. Touching it before onCreate runs throws, because it is lateinit.
     */
    private lateinit var frontPhotoLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var backPhotoLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Activity-scoped, so the ID types, the retake permissions and the user info reached through
     * buryPointInfo are the same objects other fragments of the host activity see. Clearing photos
     * here changes that shared user info.
     */
    private val kycViewModel: KycViewModel by activityViewModels()

    /**
     * Set only after compression of a picked image succeeds. While it is non-null, status 4 loads
     * this local URI instead of the remote frontUrl.
     */
    private var frontUri: Uri? = null
    private var backUri: Uri? = null
    /**
     * Holds a placeholder type with an empty name until onCreate reads the real one from the
     * arguments. It changes again when the user picks a different type in the bottom sheet.
     */
    private var idType: IDType = IDType("UNK", "")
    /**
     * When true, initData wipes both photos before restoring state, so a retake starts from empty
     * slots.
     */
    private var isRetake = false
    /**
     * Scoped to this fragment rather than the activity. Its upload flags, paths and status
     * therefore belong to this screen only.
     */
    private val ocrViewModel: OcrModuleViewModel by viewModels()
    /**
     * Kept so that showIdTypePicker can refuse to open a second sheet while one is already
     * visible.
     */
    private var pickerSheet: PickerBottomSheet? = null

    /**
     * Returns null when buryPointInfo is null. The value is passed unchanged to the upload and
     * analysis calls.
     */
    private fun readBusinessLine(): String? = kycViewModel.buryPointInfo()?.businessLine

    private fun readCreditApplicationId(): String? = kycViewModel.buryPointInfo()?.creditApplicationId

    private fun getBackPlaceholderRes(): Int {
        // placeholderDrawable is a pair of resource names: the second holds the back image and the
        // first holds the front image.
        val images = idType.placeholderDrawable
        return ResourceUtils.getResId(images?.second)
    }

    private fun getFrontPlaceholderRes(): Int {
        val images = idType.placeholderDrawable
        return ResourceUtils.getResId(images?.first)
    }

    /**
     * Chooses between two popups that cannot be dismissed by the back key or an outside touch. An
     * AtomeHttpException shows the given message, or a generic recognition-failed text when the
     * message is null or empty, and its single button clears both photos and resets to status 0.
     * Any other throwable shows a network-error popup: confirm reruns analyzeOcr with the same ID
     * type and ids, and cancel clears everything.
     */
    private fun showOcrAnalysisError(
        throwable: Throwable,
        message: String?,
    ) {
        if (throwable is AtomeHttpException) {
            CommonPopup.Builder(requireContext())
                .title(
                    if (message.isNullOrEmpty()) {
                        ResourceUtils.getString(R.string.ocr_gallery_recoginze_failed)
                    } else {
                        message
                    },
                ).confirmText(ResourceUtils.getString(R.string.string_re_upload))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .showCloseButton(false)
                .onConfirm {
                    clearAllPhotos()
                    updateUiForStatus(0)
                }.show(requireContext())
        } else {
            CommonPopup.Builder(requireContext())
                .title(ResourceUtils.getString(R.string.general_network_error_popup))
                .confirmText(ResourceUtils.getString(R.string.try_again))
                .cancelText(ResourceUtils.getString(R.string.paylater_cancel))
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .showCloseButton(false)
                .onCancel {
                    clearAllPhotos()
                    updateUiForStatus(0)
                }.onConfirm {
                    ocrViewModel.analyzeOcr(idType, readBusinessLine(), readCreditApplicationId())
                }.show(requireContext())
        }
    }

    /**
     * The error stream pairs the throwable with an optional message to show.
     */
    private fun handleAnalysisResult(result: Pair<Throwable, String?>) {
        showOcrAnalysisError(result.first, result.second)
    }

    private fun updateSubmitEnabled(enabled: Boolean) {
        binding.B.isEnabled = enabled
    }

    private fun showFaceNotDetectedToast(value: Boolean) {
        // Only a true value shows the toast; a false value does nothing.
        if (value) {
            ToastUtils.show(ResourceUtils.getString(R.string.face_not_detected), ToastType.FAIL)
        }
    }

    /**
     * The UI is updated first and the new status is logged afterwards.
     */
    private fun handleStatusChange(status: Int) {
        updateUiForStatus(status)
        Timber.tag("OcrModuleViewModel").d("Status->:$status")
    }

    /**
     * The flag's value is not read. Any emission of uploadFailed clears both photos and sets the
     * status back to 0.
     */
    private fun handleResetRequest(reset: Boolean) {
        clearAllPhotos()
        ocrViewModel.setOcrState(0)
    }

    /**
     * Merges the OCR fields into the shared KycViewModel before telling the parent to move on. The
     * parent must listen on "fragment_request_key_camera_gallery" to receive the chosen ID type
     * and the gallery source tag.
     */
    private fun handleKycResult(params: Map<String, Any>) {
        kycViewModel.applyKycResult(params)
        val result =
            Bundle().apply {
                putBoolean("fragment_action_next", true)
                putSerializable("fragment_argument_id_type", idType)
                putString("icPhotoSource", "UPLOAD_FROM_GALLERY")
            }
        setFragmentResult("fragment_request_key_camera_gallery", result)
    }

    private fun initIdTypeLayout() {
        // The type selector row appears only when more than one ID type exists. A missing editable
        // flag counts as editable, so the row stays enabled unless the field says otherwise.
        if (kycViewModel.idTypes().size > 1) {
            binding.F.root.visible()
            binding.F.B.isEnabled = kycViewModel.idTypeField()?.editable ?: true
            binding.F.C.text = idType.displayName
            binding.F.B.setOnDebounceClick {
                showIdTypePicker()
            }
        } else {
            binding.F.root.gone()
        }
    }

    /**
     * Copies the path and URL of each earlier photo from the shared user info into the OCR view
     * model. A side counts as done only when both its path and its URL are non-empty; for example,
     * a front path with an empty URL leaves the front slot untouched. The back side is restored
     * only for ID types that have a back.
     */
    private fun restorePhotoState() {
        val icFrontPhoto = kycViewModel.buryPointInfo()?.userInfo?.icFrontPhoto
        val icBackPhoto = kycViewModel.buryPointInfo()?.userInfo?.icBackPhoto
        ocrViewModel.frontPath = icFrontPhoto?.path
        ocrViewModel.frontUrl = icFrontPhoto?.url
        ocrViewModel.backPath = icBackPhoto?.path
        ocrViewModel.backUrl = icBackPhoto?.url
        val frontDone = !ocrViewModel.frontPath.isNullOrEmpty() && !ocrViewModel.frontUrl.isNullOrEmpty()
        val backDone = !ocrViewModel.backPath.isNullOrEmpty() && !ocrViewModel.backUrl.isNullOrEmpty()
        if (frontDone) {
            binding.E.E.let {
                ImageLoader.load(
                    it,
                    ocrViewModel.frontUrl,
                    getFrontPlaceholderRes(),
                )
            }
            ocrViewModel.setFrontReady(false)
            ocrViewModel.setOcrState(4)
            updateUiForStatus(4)
        }
        if (idType.hasBack && backDone) {
            binding.D.E.let {
                ImageLoader.load(
                    it,
                    ocrViewModel.backUrl,
                    getBackPlaceholderRes(),
                )
            }
            ocrViewModel.setBackReady(false)
            ocrViewModel.setOcrState(8)
        }
        // Runs even when nothing was restored, so single-sided types always hide the back slot.
        updateBackVisibility()
        // Recomputes whether submit is allowed for the current ID type after any restore.
        ocrViewModel.updateSubmitEnabled(idType)
    }

    private fun maybeShowIdTypePicker() {
        // With fewer than two types there is nothing to choose from, so no picker opens.
        if (kycViewModel.idTypes().size < 2) return
        val frontDone = !ocrViewModel.frontPath.isNullOrEmpty() && !ocrViewModel.frontUrl.isNullOrEmpty()
        val backDone = !ocrViewModel.backPath.isNullOrEmpty() && !ocrViewModel.backUrl.isNullOrEmpty()
        // The picker opens by itself only when neither side is done. Choosing a type clears both
        // photos, so this avoids discarding a restored upload.
        if (!frontDone && !backDone) {
            showIdTypePicker()
        }
    }

    /**
     * A null URI, as when the user cancels the document picker, does nothing. Otherwise the
     * preview dialog confirms the image, compression writes a file into filesDir, and frontUri is
     * recorded only on success. The decoded file must pass isFaceAcceptable before it is uploaded;
     * a rejection clears the front, resets it with status 9, shows a toast and logs
     * FACE_NOT_FOUND.
     */
    private fun onFrontUriPicked(uri: Uri?) {
        if (uri != null) {
            showPhotoPreview(uri) { resolvedUri ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // Status 2 is set before compression starts, so the uploading state shows
                    // while the work runs.
                    ocrViewModel.setOcrState(2)
                    ImageUtil.compressBitmap(
                        uri = resolvedUri,
                        outputDir = requireContext().filesDir,
                    ).onSuccess { file ->
                        frontUri = resolvedUri
                        // Decodes the compressed file, not the original URI, so the face check
                        // sees the same image that would be uploaded.
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        if (ocrViewModel.isFaceAcceptable(bitmap)) {
                            ocrViewModel.uploadImage(
                                file = file,
                                businessLine = readBusinessLine(),
                                isFrontId = true,
                                idType = idType,
                                sourceType = "UPLOAD_FROM_GALLERY",
                            )
                        } else {
                            // Clearing views and showing a toast must happen on the main thread,
                            // while this block runs inside the IO coroutine.
                            withContext(Dispatchers.Main) {
                                clearFrontPhoto()
                                updateUiForStatus(9)
                                ToastUtils.show(
                                    ResourceUtils.getString(R.string.face_not_detected),
                                    ToastType.FAIL,
                                )
                                Analytics.track(
                                    Action.PhotoUploadResult,
                                    event =
                                        AnalyticsEvent(
                                            status = Status.Failure,
                                            message = ImageErrorCode.FACE_NOT_FOUND.toString(),
                                        ),
                                    extra =
                                        mapOf(
                                            "side" to "front",
                                            "IDType" to idType.type,
                                        ),
                                )
                            }
                        }
                    }.onFailure { error ->
                        withContext(Dispatchers.Main) {
                            // Compression failure resets only the front slot. The analytics
                            // message is the error code for an ImageCompressException and the raw
                            // message otherwise.
                            clearFrontPhoto()
                            updateUiForStatus(9)
                            ToastUtils.show(error.message, ToastType.FAIL)
                            Analytics.track(
                                Action.PhotoUploadResult,
                                event =
                                    AnalyticsEvent(
                                        status = Status.Failure,
                                        message = if (error is ImageCompressException) error.code.toString() else error.message,
                                    ),
                                extra =
                                    mapOf(
                                        "side" to "front",
                                        "IDType" to idType.type,
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as the front side, with no face check. It uses status 6 while working
     * and status 10 to reset after a failure.
     */
    private fun onBackUriPicked(uri: Uri?) {
        if (uri != null) {
            showPhotoPreview(uri) { resolvedUri ->
                lifecycleScope.launch(Dispatchers.IO) {
                    ocrViewModel.setOcrState(6)
                    ImageUtil.compressBitmap(
                        uri = resolvedUri,
                        outputDir = requireContext().filesDir,
                    ).onSuccess { file ->
                        backUri = resolvedUri
                        // A successful back upload goes straight to uploadImage with isFrontId
                        // false.
                        ocrViewModel.uploadImage(
                            file = file,
                            businessLine = readBusinessLine(),
                            isFrontId = false,
                            idType = idType,
                            sourceType = "UPLOAD_FROM_GALLERY",
                        )
                    }.onFailure { error ->
                        withContext(Dispatchers.Main) {
                            clearBackPhoto()
                            updateUiForStatus(10)
                            ToastUtils.show(error.message, ToastType.FAIL)
                            Analytics.track(
                                Action.PhotoUploadResult,
                                event =
                                    AnalyticsEvent(
                                        status = Status.Failure,
                                        message = if (error is ImageCompressException) error.code.toString() else error.message,
                                    ),
                                extra =
                                    mapOf(
                                        "side" to "back",
                                        "IDType" to idType.type,
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }

    private fun clearBackPhoto() {
        // The stored back photo and the back state in the view model are dropped only when
        // retaking the back is allowed for this type. Otherwise they remain, but submit
        // availability is still recomputed.
        if (kycViewModel.canRetakeBack(idType.type)) {
            val userInfo = kycViewModel.buryPointInfo()?.userInfo
            userInfo?.icBackPhoto = null
            ocrViewModel.resetBackState()
        }
        ocrViewModel.updateSubmitEnabled(idType)
    }

    /**
     * Clears the front first and then the back. Each call applies its own retake check, so one
     * side may survive.
     */
    private fun clearAllPhotos() {
        clearFrontPhoto()
        clearBackPhoto()
    }

    /**
     * Mirrors clearBackPhoto for the front: the stored front photo is removed only if retaking the
     * front is allowed.
     */
    private fun clearFrontPhoto() {
        if (kycViewModel.canRetakeFront(idType.type)) {
            val userInfo = kycViewModel.buryPointInfo()?.userInfo
            userInfo?.icFrontPhoto = null
            ocrViewModel.resetFrontState()
        }
        ocrViewModel.updateSubmitEnabled(idType)
    }

    private fun refreshKycTips() {
        // kycTipState returns whether a tip applies and the image resource to show for it.
        val (hasTip, tipRes) = AppBridge.instance().services().kycTipState()
        val isComplianceRequired =
            AppBridge.instance()
                .services()
                .isComplianceRequired(readBusinessLine() ?: "")
        // The outer container shows when either a tip or the compliance notice applies. The tip
        // row and the compliance text each follow only their own flag.
        binding.C.visibleIf(hasTip || isComplianceRequired)
        binding.H.root.visibleIf(hasTip)
        binding.H.A.setImageResource(tipRes)
        binding.L.visibleIf(isComplianceRequired)
    }

    // 2 and 4 drive the front slot (uploading, uploaded), 6 and 8 the back slot; 9 and 10 reset the front and back slots.
    private fun updateUiForStatus(status: Int) {
        // Codes -1 and 0 reset both sides by recursing into 9 and 10. Any code not listed here,
        // such as 1, 3, 5 or 7, leaves the views unchanged, because this when has no else branch.
        when (status) {
            -1, 0 -> {
                updateUiForStatus(9)
                updateUiForStatus(10)
            }

            2 -> {
                binding.E.C.isEnabled = false
                binding.E.M.visibility = View.VISIBLE
                binding.E.H.visibility = View.VISIBLE
                binding.E.A.visibility = View.GONE
                binding.E.Q.visibility = View.GONE
                binding.E.L.visibility = View.GONE
                binding.E.F.visibility = View.GONE
            }

            // Status 4 shows the completed front. It loads the local frontUri if one was picked in
            // this session and otherwise falls back to the remote frontUrl.
            4 -> {
                binding.E.C.isEnabled = false
                binding.E.M.visibility = View.GONE
                binding.E.H.visibility = View.GONE
                binding.E.F.visibility = View.VISIBLE
                binding.E.A.visible()
                binding.E.I.visibility = View.VISIBLE
                binding.E.E.let {
                    if (frontUri != null) {
                        ImageLoader.loadFile(
                            it,
                            frontUri,
                            getFrontPlaceholderRes(),
                        )
                    } else {
                        ImageLoader.load(
                            it,
                            ocrViewModel.frontUrl,
                            getFrontPlaceholderRes(),
                        )
                    }
                }

                // This overrides the visible() call a few lines above, so the final visibility of
                // this view depends on whether retaking the front is allowed.
                binding.E.A.visibleIf(kycViewModel.canRetakeFront(idType.type))
            }

            // Status 9 re-enables the front tap target and shows the placeholder for the current
            // ID type, so a type change also changes the blank image.
            9 -> {
                binding.E.C.isEnabled = true
                binding.E.A.visibility = View.GONE
                binding.E.M.visibility = View.GONE
                binding.E.H.visibility = View.VISIBLE
                binding.E.I.visibility = View.GONE
                binding.E.F.visibility = View.GONE
                binding.E.E.setImageResource(getFrontPlaceholderRes())
                binding.E.L.visibility = View.VISIBLE
                binding.E.Q.visibility = View.VISIBLE
            }

            // Status 6 is the back-side counterpart of status 2, set while a back image is
            // compressed and uploaded.
            6 -> {
                binding.D.C.isEnabled = false
                binding.D.M.visibility = View.VISIBLE
                binding.D.H.visibility = View.VISIBLE
                binding.D.F.visibility = View.GONE
                binding.D.A.visibility = View.GONE
                binding.D.Q.visibility = View.GONE
                binding.D.L.visibility = View.GONE
            }

            // Status 8 is the back-side counterpart of status 4: it prefers the local backUri over
            // backUrl and ties the retake view to canRetakeBack.
            8 -> {
                binding.D.C.isEnabled = false
                binding.D.M.visibility = View.GONE
                binding.D.H.visibility = View.GONE
                binding.D.F.visibility = View.VISIBLE
                binding.D.A.visibleIf(kycViewModel.canRetakeBack(idType.type))
                binding.D.I.visibility = View.VISIBLE
                binding.D.E.let {
                    if (backUri != null) {
                        ImageLoader.loadFile(
                            it,
                            backUri,
                            getBackPlaceholderRes(),
                        )
                    } else {
                        ImageLoader.load(
                            it,
                            ocrViewModel.backUrl,
                            getBackPlaceholderRes(),
                        )
                    }
                }
            }

            // Status 10 is the back-side counterpart of status 9 and resets the back slot to its
            // placeholder.
            10 -> {
                binding.D.C.isEnabled = true
                binding.D.A.visibility = View.GONE
                binding.D.M.visibility = View.GONE
                binding.D.H.visibility = View.VISIBLE
                binding.D.I.visibility = View.GONE
                binding.D.F.visibility = View.GONE
                binding.D.E.setImageResource(getBackPlaceholderRes())
                binding.D.L.visibility = View.VISIBLE
                binding.D.Q.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Lists the display names of the ID types and preselects the current one. Picking the same
     * name does nothing. A different name updates the label, looks the type up by display name
     * (keeping the current type if none matches), refreshes the back slot and labels, clears both
     * photos and sets status 0.
     */
    private fun showIdTypePicker() {
        val options = kycViewModel.idTypes().map { it.displayName }
        if (pickerSheet?.isVisible == true) return
        pickerSheet =
            PickerBottomSheet.newInstance(
                options.toPickerItems(),
                idType.displayName,
                ResourceUtils.getString(R.string.personal_info_idtype_title),
            )
        // The listener is attached before the sheet is shown, so the first selection is not
        // missed.
        PickerBottomSheet.attachListener(
            childFragmentManager,
            this,
            object : PickerBottomSheet.Listener {
                override fun onItemSelected(
                    position: Int,
                    data: String,
                ) {
                    if (data != idType.displayName) {
                        binding.F.C.text = data
                        idType =
                            kycViewModel.idTypes().find {
                                it.displayName == data
                            } ?: idType
                        updateBackVisibility()
                        updatePhotoLabels()
                        clearAllPhotos()
                        ocrViewModel.setOcrState(0)
                    }
                }
            },
        )
        pickerSheet?.show(childFragmentManager, "PickerBottomSheet")
    }

    private fun showPhotoPreview(
        uri: Uri,
        callback: (Uri?) -> Unit,
    ) {
        // Registering again under the same key replaces the earlier listener, so each preview
        // delivers only to the callback for the latest pick. The callback receives null when the
        // bundle has no "file_uri".
        childFragmentManager.setFragmentResultListener("ocr_fragment_request_gallery", this) { _, bundle ->
            val resolvedUri =
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("file_uri", Uri::class.java)
                } else {
                    bundle.getParcelable("file_uri")
                }
            callback.invoke(resolvedUri)
        }
        OcrPhotoPreviewFragment.newInstance(uri).show(childFragmentManager, "OcrPhotoPreviewFragment")
    }

    /**
     * Hides the back slot entirely for ID types that have no back.
     */
    private fun updateBackVisibility() {
        binding.D.root.visibility =
            if (idType.hasBack) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * A null label pair leaves both labels unchanged. The back label is set only for two-sided
     * types and only when it is non-null.
     */
    private fun updatePhotoLabels() {
        val labels = idType.photoLabel
        labels?.let {
            binding.E.P.text = it.first
            if (idType.hasBack) {
                it.second?.let { secondText -> binding.D.P.text = secondText }
            }
        }
    }

    /**
     * A retake wipe must run before restorePhotoState. Otherwise the photos still held in the
     * shared user info would be loaded again.
     */
    override fun initData() {
        initIdTypeLayout()
        if (isRetake) {
            clearAllPhotos()
            ocrViewModel.setOcrState(0)
        }
        restorePhotoState()
        ocrViewModel.ocrState.observe(this) { handleStatusChange(it) }
        ocrViewModel.uploadFailed.observe(this) { handleResetRequest(it) }
        ocrViewModel.ocrResult.observe(this) { handleKycResult(it) }
        ocrViewModel.error.observe(this) { handleAnalysisResult(it) }
        ocrViewModel.submitEnabled.observe(this) { updateSubmitEnabled(it) }
        ocrViewModel.noFaceFound.observe(this) { showFaceNotDetectedToast(it) }
        refreshKycTips()
    }

    override fun getLayoutId(): Int = R.layout.fragment_ocr_gallery

    /**
     * Logs entry to the page, sets the labels and wires the four photo buttons and the submit
     * button. It may finally open the type picker when no side is done yet.
     */
    override fun initViewBinding(binding: OcrGalleryBinding) {
        Analytics.track(
            Action.EnterSubPage,
            extra = mapOf("subPage" to "UploadPhoto"),
        )
        updatePhotoLabels()
        binding.E.C.setOnDebounceClick {
            // Limits the selectable files to the JPEG and PNG MIME types.
            frontPhotoLauncher.launch(arrayOf("image/jpeg", "image/jpg", "image/png"))
            Analytics.track(
                Action.TakeUploadPhotoClick,
                extra =
                    mapOf(
                        "side" to "front",
                        "IDType" to idType.type,
                    ),
            )
        }
        binding.D.C.setOnDebounceClick {
            backPhotoLauncher.launch(arrayOf("image/jpeg", "image/jpg", "image/png"))
            Analytics.track(
                Action.TakeUploadPhotoClick,
                extra =
                    mapOf(
                        "side" to "back",
                        "IDType" to idType.type,
                    ),
            )
        }
        binding.E.A.setOnDebounceClick {
            // Nulling the stored front URL makes restorePhotoState treat the front as not done
            // later. Flags, photo and status are then reset before the picker reopens.
            kycViewModel
                .buryPointInfo()
                ?.userInfo
                ?.icFrontPhoto
                ?.url = null
            it.visibility = View.GONE
            ocrViewModel.setFaceCheckNeeded(false)
            ocrViewModel.setFrontReady(true)
            clearFrontPhoto()
            ocrViewModel.setOcrState(9)
            frontPhotoLauncher.launch(arrayOf("image/jpeg", "image/jpg", "image/png"))
            Analytics.track(
                Action.RetakeClick,
                extra =
                    mapOf(
                        "side" to "front",
                        "IDType" to idType.type,
                    ),
            )
        }
        binding.D.A.setOnDebounceClick {
            // Same sequence for the back, using status 10 and the back upload and ready flags.
            kycViewModel
                .buryPointInfo()
                ?.userInfo
                ?.icBackPhoto
                ?.url = null
            it.visibility = View.GONE
            ocrViewModel.setBackUploading(false)
            ocrViewModel.setBackReady(true)
            clearBackPhoto()
            ocrViewModel.setOcrState(10)
            backPhotoLauncher.launch(arrayOf("image/jpeg", "image/jpg", "image/png"))
            Analytics.track(
                Action.RetakeClick,
                extra =
                    mapOf(
                        "side" to "back",
                        "IDType" to idType.type,
                    ),
            )
        }
        // Submits the current ID type with the tracking ids for OCR analysis. Results and errors
        // arrive through the observers registered in initData.
        binding.B.setOnDebounceClick {
            Analytics.track(Action.NextClick)
            ocrViewModel.analyzeOcr(idType, readBusinessLine(), readCreditApplicationId())
        }
        maybeShowIdTypePicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the default ID type and a false isRetake remain. API 33 and above
        // read the ID type with the typed getSerializable overload.
        arguments?.let {
            idType =
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("fragment_argument_id_type", IDType::class.java)
                } else {
                    it.getSerializable("fragment_argument_id_type") as IDType
                } ?: IDType("UNK", "")
            isRetake = it.getBoolean("fragment_argument_is_retake")
        }
        // Launchers are registered in onCreate because registerForActivityResult must be called
        // before the fragment reaches STARTED.
        frontPhotoLauncher =
            registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
                onFrontUriPicked(uri)
            }
        backPhotoLauncher =
            registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
                onBackUriPicked(uri)
            }
    }

    companion object {
        /**
         * Writes the same two argument keys that onCreate reads back.
         */
        fun newInstance(
            idType: IDType,
            isRetake: Boolean,
        ): OcrGalleryFragment = OcrGalleryFragment().apply {
            arguments =
                Bundle().apply {
                    putSerializable("fragment_argument_id_type", idType)
                    putBoolean("fragment_argument_is_retake", isRetake)
                }
        }
    }
}
