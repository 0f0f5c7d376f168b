/*
 * Runs the ID-card capture screen: each camera shot is rotated, optionally face-checked, cropped,
 * compressed and uploaded, and confirm then runs OCR, submits the application or moves on. One
 * main state machine and one machine per side hold the screen state; each state they emit is saved
 * to SavedStateHandle and rendered into CameraUIState. Events change photos or saved flags and
 * then call stateMachine.update with a fresh snapshot, and the new states come back through the
 * collectors started in init. Photo processing, retakes and ID type switches share one mutex so
 * they do not interleave.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import android.graphics.Bitmap
import android.media.FaceDetector
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kyc.ocr.flow.CameraUIState
import kyc.ocr.flow.ComplianceState
import kyc.ocr.flow.IdCardState
import kyc.ocr.flow.IdTypeState
import kyc.ocr.flow.OcrEffect
import kyc.ocr.flow.OcrEvent
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.user.IcPhoto
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onErrorWithExtra
import com.briretia.core.network.vo.onSuccessWithExtraAndMsg
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.StylizedBasicBuilder
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.credit.ui.camera.PhotoRepo
import com.briretia.paylater.moudle.kyc.KycSubmissionResponseHandler
import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainState
import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainStateMachine
import com.briretia.paylater.moudle.kyc.newocr.statemachine.StateMachineData
import com.briretia.paylater.moudle.kyc.newocr.statemachine.SubState
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import com.briretia.paylater.moudle.kyc.toSubmitModules
import flowengine.FlowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import photorules.PhotoRules
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber
import java.io.File

/**
 * Uploaded photos, sub-states, the capture side and the ID type live in savedStateHandle and
 * survive process recreation. Bitmaps and local file paths live only in fields and are lost with
 * the instance.
 */
class CameraViewModel(
    private val photoRepo: PhotoRepo,
    private val stateMachine: MainStateMachine,
    userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle,
    private val processCreditApplicationRepo: ProcessCreditApplicationRepo,
    private val kycSubmissionResponseHandler: KycSubmissionResponseHandler
) : AbstractMviViewModel<CameraUIState, OcrEvent, OcrEffect>(
    CameraUIState()
) {

    /**
     * Serialises the IO coroutines that change photos and the capture side, so a retake or an ID
     * type switch cannot run in the middle of a photo upload.
     */
    private val mutex = Mutex()
    private val userId = userRepo.getUserInfo()?.userId ?: ""
    private val creditApplicationModule =
        savedStateHandle.get<CreditApplicationModule>("ARG_MODULE")
    /**
     * Passed to the photo upload, the OCR request and the compliance check.
     */
    private val businessLine = savedStateHandle.get<String>("businessLine") ?: ""
    /**
     * Reassigned by canShowIdTypeSelection the first time it finds this empty, which makes later
     * calls depend on whether a photo exists.
     */
    private var existedIdType = savedStateHandle.get<String>("existedIDType")
    private var scenario = savedStateHandle.get<String>("arg_scenario")
    /**
     * When true, confirm runs OCR analysis instead of submitting or opening the next fragment.
     */
    private val requiresOcrAnalysis = savedStateHandle.get<Boolean>("requiresOcrAnalysis") ?: false
    private val isChangePhoto = savedStateHandle.get<Boolean>("isChangePhoto") ?: false
    /**
     * When true (and OCR is not required), confirm submits the application directly instead of
     * opening the next fragment.
     */
    private val unSupportReviewFragment = savedStateHandle.get<Boolean>("unSupportReviewFragment") ?: false
    private val creditApplicationId =
        savedStateHandle.get<String>("ARG_CREDIT_APPLICATION_ID") ?: ""
    private val idTypeList: List<IDType> =
        savedStateHandle.get<List<IDType>>("ARG_ID_TYPE_LIST") ?: listOf()

    /**
     * saveIdType writes back under the same key, so a switched type survives recreation; the
     * UNKNOWN fallback applies only when no type was passed in.
     */
    private var idType =
        savedStateHandle.get<IDType>("arg_id_type") ?: IDType("UNKNOWN", "")

    /**
     * Local compressed-file path and bitmap for each side, filled after cropping and cleared on
     * retake; they feed StateMachineData and the card previews.
     */
    private var frontPhotoPath: String? = null
    private var backPhotoPath: String? = null
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null
    /**
     * Counts every face detection run for this instance, successful or not; nothing in this class
     * resets it.
     */
    private var faceDetectAttempts = 0

    init {
        // Seeds the machines from saved state before starting the collectors, so the restored
        // values are in place before any collector runs.
        initStateMachines()
        observeStateMachines()
    }

    private fun initStateMachines() {
        stateMachine.setMainStateChecked(getMainState())
        stateMachine.frontMachine_.setState(getFrontSubState())
        stateMachine.backMachine.setState(getBackSubState())
    }

    private fun observeStateMachines() {
        viewModelScope.launch {
            // Each collector saves the state first and then renders it, so the saved copy matches
            // what was last shown.
            stateMachine.mainState.collect { state ->
                saveMainState(state)
                handleMainState(state)
            }
        }
        viewModelScope.launch {
            stateMachine.frontMachine_.state.collect { state ->
                saveFrontSubState(state)
                handleFrontState(state)
            }
        }
        viewModelScope.launch {
            stateMachine.backMachine.state.collect { state ->
                saveBackSubState(state)
                handleBackState(state)
            }
        }
    }

    /**
     * Routes UI events. The three photo-changing events end up in IO coroutines under the mutex,
     * while NextClicked only refreshes the machines with a new snapshot.
     */
    override fun handleAction(action: OcrEvent) {
        when (action) {
            is OcrEvent.CropAndCompressPhoto -> handleCropAndCompressPhotoAction(action)
            is OcrEvent.ReTakePhoto -> handleReTakePhotoAction(action)
            is OcrEvent.ChangedIdType -> handleIdTypeChange(action)
            // TakePhotoClicked triggers OCR analysis of the stored front and back server paths.
            OcrEvent.TakePhotoClicked -> requestOcrAnalysis(idType)
            OcrEvent.NextClicked -> stateMachine.update(buildStateMachineData())
            is OcrEvent.BackClicked -> handleRetakeRequest()
            is OcrEvent.ConfirmBtnClicked -> handleSubmit(action)
        }
    }

    internal fun handleMainState(state: MainState) {
        when (state) {
            is MainState.NoPermission -> showNoPermissionState()
            is MainState.Completed -> showCompletedState()
            is MainState.Active -> showActiveState()
            is MainState.Pending -> showPendingState()
        }
    }

    internal fun handleFrontState(state: SubState) {
        when (state) {
            is SubState.Completed -> showFrontCompletedState()
            is SubState.Default -> showFrontDefaultState()
            is SubState.Uploading -> showFrontUploadingState()
        }
    }

    internal fun handleBackState(state: SubState) {
        when (state) {
            is SubState.Completed -> showBackCompletedState()
            is SubState.Default -> showBackDefaultState()
            is SubState.Uploading -> showBackUploadingState()
        }
    }

    /**
     * Without camera permission, finished results are still shown: when all photos are set,
     * confirm replaces the camera icon and no permission check is requested; otherwise the check
     * is requested. The preview uses the no-permission image and ID type selection is hidden.
     */
    private fun showNoPermissionState() {
        setState {
            copy(
                needCheckCameraPermission = !isAllPhotoSet(),
                idTypeState = buildIdTypeState(),
                complianceState = buildPhotoTip(),
                showConfirmButton = isAllPhotoSet(),
                showTakePhotoIcon = !isAllPhotoSet(),
                takePhotoClickable = true,
                cameraPreState = cameraPreState.copy(
                    false,
                    ViewUtils.getColor(R.color.light_white),
                    true,
                    true,
                    R.mipmap.ic_no_camera_permission
                ),
                showIdTypeSelection = false
            )
        }
    }

    /**
     * Locks capture: the camera icon is hidden and not clickable, confirm is shown and the preview
     * shows the done image. showIdTypeSelection is left as it was.
     */
    private fun showCompletedState() {
        setState {
            copy(
                needCheckCameraPermission = false,
                idTypeState = buildIdTypeState(),
                complianceState = buildPhotoTip(),
                showConfirmButton = true,
                showTakePhotoIcon = false,
                takePhotoClickable = false,
                cameraPreState = cameraPreState.copy(
                    false,
                    ViewUtils.getColor(R.color.light_white),
                    true,
                    true,
                    R.mipmap.ic_photo_done
                )
            )
        }
    }

    /**
     * The only main state that can turn the ID type picker on, and only when
     * canShowIdTypeSelection allows it; capture is enabled and confirm hidden.
     */
    private fun showActiveState() {
        setState {
            copy(
                needCheckCameraPermission = false,
                idTypeState = buildIdTypeState(),
                complianceState = buildPhotoTip(),
                showConfirmButton = false,
                showTakePhotoIcon = true,
                takePhotoClickable = true,
                cameraPreState = cameraPreState.copy(true, ViewUtils.getColor(R.color.dark_black), false, false),
                showIdTypeSelection = canShowIdTypeSelection()
            )
        }
    }

    /**
     * Keeps the camera look of Active but blocks input: the take-photo icon and the ID type field
     * are shown but not clickable, while editable still follows the module field.
     */
    private fun showPendingState() {
        setState {
            copy(
                needCheckCameraPermission = false,
                idTypeState = IdTypeState(
                    show = idTypeList.size > 1,
                    editable = creditApplicationModule?.getIdTypeField()?.editable ?: true,
                    clickable = false,
                    selectedIdType = idType
                ),
                complianceState = buildPhotoTip(),
                showConfirmButton = false,
                showTakePhotoIcon = true,
                takePhotoClickable = false,
                cameraPreState = cameraPreState.copy(true, ViewUtils.getColor(R.color.dark_black), false, false)
            )
        }
    }

    /**
     * refreshIconClickable needs both an uploaded front photo and a rule requiring the front; the
     * border highlights only while no front photo is set. layoutCenter centres the single card for
     * types without a back side. Both the remote url and the local bitmap are passed.
     */
    private fun showFrontCompletedState() {
        setState {
            copy(
                idCardFrontState = idCardFrontState.copy(
                    url = getIcFrontPhoto()?.url,
                    bitmap = frontBitmap,
                    placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.first),
                    label = idType.photoLabel?.first ?: "",
                    refreshIconClickable = hasFrontPhoto() && requiresFrontPhoto(idType.type),
                    showRefreshIcon = requiresFrontPhoto(idType.type),
                    showAlphaCover = false,
                    showSuccessIcon = hasFrontPhoto(),
                    showProgressBar = false,
                    borderHighlight = !hasFrontPhoto(),
                    layoutCenter = !idType.hasBack
                )
            )
        }
    }

    /**
     * Clears the preview. The border highlights when the front is the side to capture next, the
     * mirror of the back card's !isCaptureFront(), so when both cards are in Default exactly one
     * is highlighted.
     */
    private fun showFrontDefaultState() {
        setState {
            copy(
                idCardFrontState = idCardFrontState.copy(
                    url = null,
                    bitmap = null,
                    placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.first),
                    label = idType.photoLabel?.first ?: "",
                    refreshIconClickable = false,
                    showRefreshIcon = false,
                    showAlphaCover = false,
                    showSuccessIcon = false,
                    showProgressBar = false,
                    borderHighlight = isCaptureFront(),
                    layoutCenter = !idType.hasBack
                )
            )
        }
    }

    /**
     * Shows the local bitmap under a translucent cover with a progress bar while the upload runs;
     * placeholder and label are kept from the previous front state.
     */
    private fun showFrontUploadingState() {
        setState {
            copy(
                idCardFrontState = idCardFrontState.copy(
                    url = null,
                    bitmap = frontBitmap,
                    refreshIconClickable = requiresFrontPhoto(idType.type),
                    showRefreshIcon = false,
                    showAlphaCover = true,
                    showSuccessIcon = false,
                    showProgressBar = true,
                    borderHighlight = true,
                    layoutCenter = !idType.hasBack
                )
            )
        }
    }

    /**
     * Each back renderer builds a fresh IdCardState, or sets the back card to null when the ID
     * type has no back side.
     */
    private fun showBackCompletedState() {
        setState {
            copy(
                idCardBackState = if (idType.hasBack) {
                    IdCardState(
                        url = getIcBackPhoto()?.url,
                        bitmap = backBitmap,
                        placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.second),
                        label = idType.photoLabel?.second ?: "",
                        refreshIconClickable = hasBackPhoto() && requiresBackPhoto(idType.type),
                        showRefreshIcon = requiresBackPhoto(idType.type),
                        showAlphaCover = false,
                        showSuccessIcon = hasBackPhoto(),
                        showProgressBar = false,
                        borderHighlight = false
                    )
                } else null
            )
        }
    }

    private fun showBackDefaultState() {
        setState {
            copy(
                idCardBackState = if (idType.hasBack) {
                    IdCardState(
                        url = null,
                        bitmap = null,
                        placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.second),
                        label = idType.photoLabel?.second ?: "",
                        refreshIconClickable = false,
                        showRefreshIcon = false,
                        showAlphaCover = false,
                        showSuccessIcon = false,
                        showProgressBar = false,
                        borderHighlight = !isCaptureFront()
                    )
                } else null
            )
        }
    }

    /**
     * Unlike the front uploading state, the refresh icon here is clickable whatever the photo
     * rules say.
     */
    private fun showBackUploadingState() {
        setState {
            copy(
                idCardBackState = if (idType.hasBack) {
                    IdCardState(
                        url = null,
                        bitmap = backBitmap,
                        placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.second),
                        label = idType.photoLabel?.second ?: "",
                        refreshIconClickable = true,
                        showRefreshIcon = false,
                        showAlphaCover = true,
                        showSuccessIcon = false,
                        showProgressBar = true,
                        borderHighlight = true
                    )
                } else null
            )
        }
    }

    /**
     * Each capture runs on IO under the mutex, so two quick shots are processed one after the
     * other, not at once.
     */
    private fun handleCropAndCompressPhotoAction(action: OcrEvent.CropAndCompressPhoto) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock { processAndUploadPhoto(action) }
        }
    }

    private fun handleReTakePhotoAction(action: OcrEvent.ReTakePhoto) {
        viewModelScope.launch(Dispatchers.IO) {
            mutex.withLock { retakePhoto(action.retakeType) }
        }
    }

    /**
     * In change-photo mode Back discards both photos and restarts capture; otherwise it only
     * re-sends the current snapshot.
     */
    private fun handleRetakeRequest() {
        if (isChangePhoto) handleReTakePhotoAction(OcrEvent.ReTakePhoto(RetakeType.ALL)) else stateMachine.update(buildStateMachineData())
    }

    /**
     * Three exits in priority order: OCR analysis when required, a direct submission when
     * unSupportReviewFragment is set, otherwise the next fragment with only the photos that are
     * set.
     */
    private fun handleSubmit(action: OcrEvent.ConfirmBtnClicked) {
        if (requiresOcrAnalysis) {
            requestOcrAnalysis(idType)
            return
        }
        if (unSupportReviewFragment) {
            val frontPhotoPath = getIcFrontPhoto()?.path
            val backPhotoPath = getIcBackPhoto()?.path
            // Both photo fields carry the server paths from the saved IcPhoto values, not the
            // local file paths; the application id comes from the flow data, not from the screen
            // argument.
            val requestInfo = ApplicationInfo(
                idType = idType.type,
                modules = action.flowPageData?.module?.toSubmitModules(),
                creditApplicationId = action.flowData?.creditApplicationFlow?.creditApplicationId,
                idFrontPhoto = frontPhotoPath,
                idBackPhoto = backPhotoPath,
            )
            submitRequest(requestInfo, action.flowEngine, action.flowPageData)
            return
        }
        sendEvent(OcrEffect.GotoNextFragment(null, buildPhotoMap()))
    }

    /**
     * Clears only sides that the photo rules require, then picks the side to capture next and
     * pushes a new snapshot. For FRONT on a type that does not require the front, nothing is
     * cleared and the capture side is unchanged, but the snapshot is still sent.
     */
    private fun retakePhoto(type: RetakeType) {
        val isFrontPhotoSet = requiresFrontPhoto(idType.type)
        val isBackPhotoSet = requiresBackPhoto(idType.type)

        when (type) {
            RetakeType.FRONT -> {
                if (isFrontPhotoSet) {
                    clearFrontPhoto()
                    setCaptureFront(true)
                }
            }
            RetakeType.BACK -> {
                if (isBackPhotoSet) {
                    clearBackPhoto()
                    setCaptureFront(false)
                }
            }
            // Example: front not required and back required gives false || false, so capture
            // starts on the back; with both required, or neither, it starts on the front.
            RetakeType.ALL -> {
                if (isFrontPhotoSet) clearFrontPhoto()
                if (isBackPhotoSet) clearBackPhoto()
                // Only the back side is retaken when the front side cannot be
                setCaptureFront(isFrontPhotoSet || !isBackPhotoSet)
            }
        }
        stateMachine.update(buildStateMachineData())
    }

    /**
     * Any selection closes the picker by saving false. Picking the current type only refreshes; a
     * new type is saved and all photos are dropped inside the mutex, so no photo of the old type
     * stays attached.
     */
    private fun handleIdTypeChange(action: OcrEvent.ChangedIdType) {
        saveIdTypeSelectionShown(false)

        if (idType == action.idType) {
            stateMachine.update(buildStateMachineData())
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                mutex.withLock {
                    saveIdType(action.idType)
                    retakePhoto(RetakeType.ALL)
                }
            }
        }
    }

    /**
     * Thin wrappers over PhotoRules with this screen's module; they decide whether a side may be
     * cleared on retake and whether its refresh icon shows.
     */
    private fun requiresFrontPhoto(idType: String): Boolean =
        PhotoRules.requiresFrontPhoto(creditApplicationModule, idType)

    private fun requiresBackPhoto(idType: String): Boolean =
        PhotoRules.requiresBackPhoto(creditApplicationModule, idType)

    private fun hasFrontPhoto(): Boolean = PhotoRules.isPhotoSet(getIcFrontPhoto())

    private fun isAllPhotoSet(): Boolean =
        PhotoRules.isAllPhotoSet(idType, getIcFrontPhoto(), getIcBackPhoto())

    /**
     * Uploaded photos are kept only in savedStateHandle, and every reader goes through these
     * getters, so a restored process sees the same photos.
     */
    private fun getIcFrontPhoto(): IcPhoto? = savedStateHandle.get<IcPhoto?>("icFrontPhoto")

    private fun saveIcFrontPhoto(photo: IcPhoto?) {
        savedStateHandle["icFrontPhoto"] = photo
    }

    private fun hasBackPhoto(): Boolean = PhotoRules.isPhotoSet(getIcBackPhoto())

    private fun getIcBackPhoto(): IcPhoto? = savedStateHandle.get<IcPhoto?>("icBackPhoto")

    private fun saveIcBackPhoto(photo: IcPhoto?) {
        savedStateHandle["icBackPhoto"] = photo
    }

    private fun getFrontSubState(): SubState = savedStateHandle.get<SubState>("frontState")
        ?: SubState.Default()

    internal fun saveFrontSubState(state: SubState) {
        savedStateHandle["frontState"] = state
    }

    private fun getBackSubState(): SubState = savedStateHandle.get<SubState>("backState")
        ?: SubState.Default()

    internal fun saveBackSubState(state: SubState) {
        savedStateHandle["backState"] = state
    }

    /**
     * With no saved value the main machine starts in NoPermission and each side in Default.
     */
    private fun getMainState(): MainState = savedStateHandle.get<MainState>("MainState") ?: MainState.NoPermission()

    internal fun saveMainState(state: MainState) {
        savedStateHandle["MainState"] = state
    }

    private fun getStateMachineData() = savedStateHandle.get<StateMachineData?>("camera_data")
        ?: buildStateMachineData()

    /**
     * Snapshots hasBack, the uploaded photos and the local paths, stores it under camera_data and
     * returns the stored copy, which right after saving is this same data.
     */
    private fun buildStateMachineData(): StateMachineData {
        val data = StateMachineData(
            idType.hasBack,
            getIcFrontPhoto(),
            getIcBackPhoto(),
            frontPhotoPath,
            backPhotoPath
        )
        saveStateMachineData(data)
        return getStateMachineData()
    }

    private fun saveStateMachineData(data: StateMachineData?) {
        savedStateHandle["camera_data"] = data
    }

    private fun saveIdType(idType: IDType) {
        savedStateHandle["arg_id_type"] = idType
        this.idType = idType
    }

    /**
     * The saved flag wins; with none saved, the front is captured until a front photo exists.
     * Example: a fresh start with no photos gives true, so the first shot is the front.
     */
    fun isCaptureFront() = savedStateHandle.get<Boolean>("capture_front") ?: !hasFrontPhoto()

    fun setCaptureFront(isFront: Boolean) {
        savedStateHandle["capture_front"] = isFront
    }

    /**
     * Steps: decode the shot, rotate it upright, check for a face on front shots when asked, crop
     * and compress to a file, record bitmap and path, then upload. setLoading(false) first
     * disables the take-photo button; every early exit shows a toast and re-enables it.
     */
    private suspend fun processAndUploadPhoto(action: OcrEvent.CropAndCompressPhoto) {
        setLoading(false)
        // runCatching turns a failed decode into null, which the next check treats like a missing
        // bitmap; that toast reuses the face-not-detected text.
        val bitmapPhoto = runCatching { action.photoResult?.toBitmap()?.await() }.getOrNull()
        val bitmap = bitmapPhoto?.bitmap

        if (bitmapPhoto == null || bitmap == null) {
            sendCommonEvent(
                ViewAction.ShowToast(
                    toastType = ToastType.FAIL,
                    toastMessage = ViewUtils.getString(R.string.face_not_detected)
                )
            )
            setLoading(true)
            return
        }

        // Rotates by the negative of the reported degrees; for example a shot reported at 90 is
        // turned by -90.
        val rotatedBitmap = StylizedBasicBuilder.rotateBitmap(
            -bitmapPhoto.rotationDegrees, bitmap
        )

        // Face detection applies only to front shots when the event asks for it; a back shot or
        // needDetectFace false skips it.
        if (action.needDetectFace && isCaptureFront() && !isFaceValid(
                rotatedBitmap
            )
        ) {
            sendCommonEvent(
                ViewAction.ShowToast(
                    toastType = ToastType.FAIL,
                    toastMessage = ViewUtils.getString(R.string.face_not_detected)
                )
            )
            setLoading(true)
            return
        }

        // Without a target file from the event, a temp JPEG is created on IO.
        val file = action.file ?: withContext(Dispatchers.IO) {
            File.createTempFile("photo", ".jpg")
        }
        // The success flag of the triple is ignored; a null file is the failure signal checked
        // below.
        val (_, outputBitmap, compressedFile) = cropAndCompressPhoto(
            rotatedBitmap,
            file,
            action.cvSize,
            action.maskSize
        )
        val bitmapPath = compressedFile?.absolutePath

        // The side is read from the saved flag at this point; bitmap and path are stored before
        // upload, so the snapshot sent next already carries them.
        if (isCaptureFront()) {
            this.frontBitmap = outputBitmap
            frontPhotoPath = bitmapPath
        } else {
            this.backBitmap = outputBitmap
            backPhotoPath = bitmapPath
        }
        stateMachine.update(buildStateMachineData())

        // A compression failure still leaves the new bitmap in place with a null path, then toasts
        // and re-enables capture.
        if (compressedFile == null) {
            sendCommonEvent(
                ViewAction.ShowToast(
                    toastType = ToastType.FAIL,
                    toastMessage = ViewUtils.getString(R.string.upload_failed)
                )
            )
            setLoading(true)
            return
        }

        val photo = uploadPhotoSuspend(compressedFile, businessLine)

        // The side is read once here, so saving the photo, clearing on failure and choosing the
        // next side all refer to the same side.
        val isFront = isCaptureFront()
        photo?.let { uploadedPhoto ->
            if (isFront) saveIcFrontPhoto(
                uploadedPhoto
            ) else saveIcBackPhoto(uploadedPhoto)
        } ?: run {
            if (isFront) {
                clearFrontPhoto()
            } else {
                clearBackPhoto()
            }
        }

        // A successful upload flips to the other side, a failed one stays: front success gives
        // false, so the back is captured next, while a front failure keeps true.
        setCaptureFront(if (photo != null) !isFront else isFront)
        stateMachine.update(buildStateMachineData())
    }

    /**
     * Sets takePhotoClickable to the argument directly: false blocks the button while processing,
     * true unblocks it.
     */
    private fun setLoading(isLoading: Boolean) = setState {
        copy(takePhotoClickable = isLoading)
    }

    private suspend fun cropAndCompressPhoto(
        bitmap: Bitmap,
        file: File,
        cvSize: Pair<Int, Int>,
        maskSize: Pair<Float, Float>
    ): Triple<Boolean, Bitmap?, File?> = withContext(Dispatchers.IO) {
        // Mask dimensions are truncated to Int, for example 312.8 becomes 312.
        com.briretia.paylater.moudle.kyc.newocr.vm.cropAndCompressPhoto(bitmap, cvSize, Pair(maskSize.first.toInt(), maskSize.second.toInt()), file)
    }

    /**
     * Collects the upload flow to completion and returns the photo set in onSuccess, or null on
     * error or an empty response. The temporary file is deleted on both paths.
     */
    private suspend fun uploadPhotoSuspend(file: File, businessLine: String): IcPhoto? = withContext(Dispatchers.IO) {
        var photo: IcPhoto? = null

        (photoRepo.uploadPhoto(businessLine, userId, file) as Flow<ApiResponse<PhotoResponse?>>)
            .asFlowResource()
            .onSuccess {
                // The IcPhoto keeps the server path, used later for OCR and submission, and the
                // url used for the preview.
                photo = it?.let { response -> IcPhoto(response.path, response.url) }
                trackPhotoUploadResult(EventOuterClass.StatusMessage.Status.Success)
                deletePhoto(file)
            }
            .onError { _, code, showMessage ->
                trackPhotoUploadResult(EventOuterClass.StatusMessage.Status.Failure, code, showMessage)
                deletePhoto(file)
                sendCommonEvent(
                    ViewAction.ShowToast(
                        toastType = ToastType.FAIL,
                        toastMessage = showMessage ?: ViewUtils.getString(R.string.upload_failed)
                    )
                )
            }
            .collect()

        photo
    }

    private fun clearFrontPhoto() {
        // The bitmap is only dropped, not recycled: the card state may still draw it until the
        // state update that follows replaces it.
        saveIcFrontPhoto(null)
        frontPhotoPath = null
        frontBitmap = null
    }

    private fun clearBackPhoto() {
        saveIcBackPhoto(null)
        backPhotoPath = null
        backBitmap = null
    }

    /**
     * Deletion runs in its own coroutine and is not awaited, so the upload can return before the
     * file is gone.
     */
    internal fun deletePhoto(file: File) {
        viewModelScope.launch(Dispatchers.IO) {
            file.delete()
        }
    }

    /**
     * Sends the saved server paths, so it uses only photos already uploaded; on success it moves
     * on with the OCR result and the photo map. Errors toast the server message or the
     * upload-failed text.
     */
    private fun requestOcrAnalysis(idType: IDType) {
        viewModelScope.launch(Dispatchers.IO) {
            photoRepo.ocrAnalysis(
                businessLine,
                creditApplicationId,
                idType.type,
                getIcFrontPhoto()?.path,
                getIcBackPhoto()?.path
            )
                .asFlowResource()
                .onRunning {
                    sendCommonEvent(ViewAction.ShowLoading(true))
                }
                .onSuccess {
                    sendEvent(OcrEffect.GotoNextFragment(it, buildPhotoMap()))
                }
                .onError { _, _, showMessage ->
                    sendCommonEvent(
                        ViewAction.ShowToast(
                            toastType = ToastType.FAIL,
                            toastMessage = showMessage
                                ?: ViewUtils.getString(R.string.upload_failed)
                        )
                    )
                }
                .collect()
        }
    }

    /**
     * Checks in order: picker not yet dismissed, at least two types, field not locked (a missing
     * field or null editable counts as editable). The first time existedIdType is empty it is set
     * to the current type and true is returned; after that the picker shows only while neither
     * photo is set.
     */
    private fun canShowIdTypeSelection(): Boolean {
        if (!isIdTypeSelectionShown()) return false
        if (idTypeList.size < 2) return false
        val idTypeField = creditApplicationModule?.getIdTypeField()
        if (idTypeField != null && idTypeField.editable == false) {
            return false
        }
        if (existedIdType.isNullOrEmpty()) {
            existedIdType = idType.type
            return true
        }
        if (hasFrontPhoto() || hasBackPhoto()) return false
        return true
    }

    /**
     * Defaults to true when nothing is saved; handleIdTypeChange writes false, after which the
     * picker stays hidden.
     */
    private fun isIdTypeSelectionShown() =
        savedStateHandle.get<Boolean>("isIdTypeSelectionNotShown") ?: true

    private fun saveIdTypeSelectionShown(isShown: Boolean) {
        savedStateHandle["isIdTypeSelectionNotShown"] = isShown
    }

    /**
     * Finds the first field named idType; null when the module, its fields or such a field is
     * missing.
     */
    private fun CreditApplicationModule?.getIdTypeField(): ModuleField? {
        return this?.fields?.firstOrNull { it.name == "idType" }
    }

    /**
     * Submits the application on IO with the flow's business line; success and failure go to the
     * shared KYC handler, which is also told whether the error is the core network HTTP exception
     * type.
     */
    private fun submitRequest(
        requestInfo: ApplicationInfo,
        flowEngine: FlowManager,
        flowPageData: FlowPageData?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            (processCreditApplicationRepo.submitByMethod(
                requestInfo,
                flowEngine.data?.businessLine
            ) as Flow<ApiResponse<CreditApplicationResult>>)
                .asFlowResource()
                .onRunning {
                    sendCommonEvent(ViewAction.ShowLoading(true))
                }
                .onSuccessWithExtraAndMsg { result, extra, _ ->
                    kycSubmissionResponseHandler.handleSuccess(result, extra, flowEngine, flowPageData)
                }
                .onErrorWithExtra { e, code, message, extra ->
                    kycSubmissionResponseHandler.handleFailed(flowEngine, flowPageData, e is AtomeHttpException, code, message, extra)
                }
                .collect()
        }
    }

    // The photo is accepted once detection has failed more than twice
    private fun isFaceValid(bitmap: Bitmap?): Boolean {
        // Trace: misses on the first and second runs give counts 1 and 2 and return false; the
        // third run reaches 3 and passes even with no face. Hits also count, so after two detected
        // faces any later shot passes.
        if (bitmap == null) return false
        val result = detectFace(bitmap)
        faceDetectAttempts++
        return result || faceDetectAttempts > 2
    }

    private fun detectFace(bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        // android.media.FaceDetector accepts only RGB_565 bitmaps, so a mutable RGB_565 copy is
        // made; the detector looks for at most one face.
        val bWfFace = bitmap.copy(Bitmap.Config.RGB_565, true)
        val detector = FaceDetector(bWfFace.width, bWfFace.height, 1)
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        val numberOfFace = detector.findFaces(bWfFace, faces)
        Timber.d("OCR-result: $numberOfFace")
        return numberOfFace > 0
    }

    /**
     * The side label is read from isCaptureFront when the event is sent; the upload calls this
     * before the capture side is flipped, so it names the side just uploaded.
     */
    internal fun trackPhotoUploadResult(
        status: EventOuterClass.StatusMessage.Status,
        code: String? = null,
        message: String? = null,
    ) {
        sendCommonEvent(
            ViewAction.PostEvent(
                action = ActionOuterClass.Action.PhotoUploadResult,
                extraMap = mapOf(
                    "side" to (if (isCaptureFront()) "front" else "back"),
                    "IDType" to idType.type
                ),
                status = ETStatusMessage(status, message, code)
            )
        )
    }

    /**
     * Editable and clickable both follow the module's idType field and default to true when it is
     * absent; the picker row shows only with two or more types.
     */
    private fun buildIdTypeState() = IdTypeState(
            show = idTypeList.size > 1,
            editable = creditApplicationModule?.getIdTypeField()?.editable ?: true,
            clickable = creditApplicationModule?.getIdTypeField()?.editable ?: true,
            selectedIdType = idType
        )

    /**
     * Takes the two tip values from the country config and adds the country check of business line
     * and scenario.
     */
    private fun buildPhotoTip() = BridgeConfig.instance.country.photoTipConfig().let {
        ComplianceState(
            it.first,
            it.second,
            ViewUtils.getString(R.string.kyc_page_bottom_tip),
            BridgeConfig.instance.country.checkBusinessLine(businessLine, scenario)
        )
    }

    fun getIdType() = idType

    fun getIdTypeList() = idTypeList

    /**
     * Only sides with a set photo get an entry: with just the front set, the map holds the single
     * key icFrontPhoto.
     */
    private fun buildPhotoMap(): Map<String, IcPhoto?> {
        val map = mutableMapOf<String, IcPhoto?>()
        if (hasFrontPhoto()) map["icFrontPhoto"] = getIcFrontPhoto()
        if (hasBackPhoto()) map["icBackPhoto"] = getIcBackPhoto()
        return map
    }
}
