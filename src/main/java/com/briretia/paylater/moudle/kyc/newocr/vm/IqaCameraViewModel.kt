/*
 * Runs an ID-document capture screen. It turns page actions into crops, photo uploads, licence
 * checks and an optional OCR analysis request, and it publishes the results as IqaCameraUIState
 * plus one-shot OcrAnalysisEffect events. Most screen state lives in the SavedStateHandle through
 * property getters and setters, while bitmaps and local file paths are held only in memory. After
 * photos change, the model rebuilds StateMachineData and hands it to MainStateMachine. The main,
 * front and back states that the machine emits are collected in init and mapped onto the UI state.
 * Crop/upload and retake work run on the IO dispatcher under one mutex.
 */
package com.briretia.paylater.moudle.kyc.newocr.vm

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvi.base.AbstractMviViewModel
import com.briretia.commonbiz.mvi.base.MviIntent
import com.briretia.commonbiz.mvi.base.ViewAction
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.commonbiz.user.IcPhoto
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.credit.ui.camera.ImageUtil
import com.briretia.paylater.moudle.credit.ui.camera.PhotoRepo
import com.briretia.paylater.moudle.kyc.newocr.contract.RetakeType
import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainState
import com.briretia.paylater.moudle.kyc.newocr.statemachine.MainStateMachine
import com.briretia.paylater.moudle.kyc.newocr.statemachine.StateMachineData
import com.briretia.paylater.moudle.kyc.newocr.statemachine.SubState
import com.briretia.paylater.moudle.kyc.ocr.OcrCameraConfig
import coroutine.launchCoroutine
import photorules.PhotoRules
import prisano.OcrCameraService
import kyc.ocr.flow.CameraStatus
import kyc.ocr.flow.ComplianceState
import kyc.ocr.flow.IdCardState
import kyc.ocr.flow.IdTypeState
import kyc.ocr.flow.IqaCameraUIState
import kyc.ocr.flow.OcrAnalysisEffect
import kyc.ocr.flow.OcrCameraAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import licence.IqaLicenceStore
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber
import java.io.File
import android.util.Size
import com.briretia.core.utils.getScreenHeight
import com.briretia.core.utils.screenWidth
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * photoRepo serves uploads, licence fetches and OCR analysis; stateMachine receives every rebuilt
 * StateMachineData; userRepo is read once here to get userId; savedStateHandle supplies the
 * navigation arguments and stores the screen state.
 */
class IqaCameraViewModel(
    private val photoRepo: PhotoRepo,
    internal val stateMachine: MainStateMachine,
    userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle
) : AbstractMviViewModel<IqaCameraUIState, OcrCameraAction, OcrAnalysisEffect>(IqaCameraUIState()) {
    companion object

    /**
     * Serialises ReTakePhoto and CropAndCompressPhoto. The lock is held across the upload await,
     * so a retake waits until the pending upload result has been stored or cleared.
     */
    private val mutex = Mutex()
    /**
     * Falls back to an empty id when no user info is available; the value is only passed to photo
     * uploads.
     */
    private val userId =
        userRepo.getUserInfo()?.userId ?: ""
    /**
     * When this is null, autoScanLimitTime falls back to 20, idTypeField is null, and the ID type
     * is treated as editable.
     */
    private val module: CreditApplicationModule? = savedStateHandle["ARG_MODULE"]
    private val businessLine = savedStateHandle.get<String>("businessLine") ?: ""
    private val isChangePhoto = savedStateHandle.get<Boolean>("isChangePhoto") ?: false
    /**
     * Its size decides whether the type selector is shown (more than one entry) and whether the
     * user is asked to pick a type (two or more).
     */
    val idTypeList =
        savedStateHandle.get<List<IDType>>("ARG_ID_TYPE_LIST") ?: emptyList()
    private val creditApplicationId = savedStateHandle.get<String>("ARG_CREDIT_APPLICATION_ID").orEmpty()
    /**
     * When true, OcrCameraOnStart requests OCR analysis and navigates only after that request
     * succeeds.
     */
    internal val requiresOcrAnalysis = savedStateHandle.get<Boolean>("requiresOcrAnalysis") ?: false
    /**
     * Evaluated once on first use; 20 applies when the module or its value is null. It only feeds
     * the default ocrCameraConfig.
     */
    private val autoScanLimitTime by lazy { module?.iqaAutoScanLimitTime ?: 20 }
    /**
     * Without a saved value this is the "UNKNOWN" type with an empty display name. The setter
     * writes the handle before the backing field, so a recreated model restores the same type.
     */
    var idType: IDType =
        savedStateHandle["arg_id_type"] ?: IDType("UNKNOWN", "")
        private set(value) {
            savedStateHandle["arg_id_type"] = value
            field = value
        }

    /**
     * Stays null until needSelectIdType records the current type on the first prompt. After that,
     * the prompt repeats only while neither photo is valid.
     */
    private var existedIdType: String? = savedStateHandle["existedIDType"]
        set(value) {
            savedStateHandle["existedIDType"] = value
            field = value
        }

    // While set, the camera is kept idle
    private var cameraPermissionChecked = false

    /**
     * These paths and bitmaps are kept only in memory and are lost on recreation, whereas the
     * uploaded IcPhoto values persist in the handle.
     */
    private var frontPhotoPath: String? = null
    private var backPhotoPath: String? = null
    private var frontBitmap: Bitmap? = null
    private var backBitmap: Bitmap? = null

    /**
     * Runs the change-photo reset before the machines are seeded, so the cleared photos and the
     * chosen captureFront are in place before any state is mapped.
     */
    init {
        if (isChangePhoto) {
            clearPhotosForRetake(RetakeType.ALL)
        }
        // The machines start from the states saved in the handle (NoPermission and Default when
        // none were saved), so a recreated model resumes from the state it had.
        stateMachine.setMainStateChecked(mainState)
        stateMachine.frontMachine_.setState(frontState)
        stateMachine.backMachine.setState(backState)
        viewModelScope.launch {
            // Each emission is saved back to the handle before it is mapped, so the getters read
            // the same value that the UI mapping uses.
            stateMachine.mainState.collect {
                mainState = it
                updateMainState(it)
            }
        }
        viewModelScope.launch {
            stateMachine.frontMachine_.state.collect {
                frontState = it
                updateFrontState(it)
            }
        }
        viewModelScope.launch {
            stateMachine.backMachine.state.collect {
                backState = it
                updateBackState(it)
            }
        }
    }

    /** The side effect by the name ShowOcrLoading gives it (the base's sendEvent). */
    internal fun emitEffect(effect: OcrAnalysisEffect) = sendEvent(effect)

    /**
     * Reports which side uploaded from captureFront as it is when called, together with the type
     * code of the current idType.
     */
    internal fun trackPhotoUploadResult(
        status: EventOuterClass.StatusMessage.Status,
        errorCode: String? = null,
        message: String? = null
    ) {
        // The status, optional error code and message go into one status message; the side and
        // IDType go into extraMap.
        sendCommonEvent(
            ViewAction.PostEvent(
                action = ActionOuterClass.Action.PhotoUploadResult,
                status = ETStatusMessage(status = status, message = message, stateCode = errorCode),
                extraMap = mapOf(
                    "side" to if (captureFront) "front" else "back",
                    "IDType" to idType.type
                )
            )
        )
    }

    /**
     * Persisted so that init can re-seed the machine. Reads return NoPermission until a value is
     * stored.
     */
    internal var mainState: MainState
        get() = savedStateHandle["MainState"] ?: MainState.NoPermission()
        set(value) {
            savedStateHandle["MainState"] = value
        }

    /**
     * Reads return SubState.Default until the front machine has emitted a state.
     */
    internal var frontState: SubState
        get() = savedStateHandle["frontState"] ?: SubState.Default()
        set(value) {
            savedStateHandle["frontState"] = value
        }

    /**
     * Reads return SubState.Default until the back machine has emitted a state.
     */
    internal var backState: SubState
        get() = savedStateHandle["backState"] ?: SubState.Default()
        set(value) {
            savedStateHandle["backState"] = value
        }

    // Camera configuration
    var ocrCameraConfig: OcrCameraConfig
        get() = savedStateHandle["ocrCameraConfig"]
            ?: OcrCameraConfig(
                BridgeConfig.instance.country.getDefaultLanguage(),
                true,
                captureFront,
                idType.type,
                autoScanLimitTime,
                2000
            )
        set(value) {
            // Until the first write, each read builds a fresh default from the country language,
            // captureFront, idType.type, autoScanLimitTime and 2000. After the first write, reads
            // return the stored copy, and later edits use copy on it.
            savedStateHandle["ocrCameraConfig"] = value
        }

    // Show/hide take photo button
    private var isShowTakePhotoBtn: Boolean
        get() = savedStateHandle["showTakePhotoBtn"] ?: false
        set(value) {
            // Read only by the Active main state for showTakePhotoIcon. It is set true on capture
            // failure and false on retry, scan start and retake.
            savedStateHandle["showTakePhotoBtn"] = value
        }

    /**
     * Until it is written, the front side is captured unless a valid front photo is already saved.
     */
    var captureFront: Boolean
        get() = savedStateHandle["capture_front"] ?: !frontPhotoValid
        set(value) {
            savedStateHandle["capture_front"] = value
        }

    /**
     * True from a manual capture click on the front until the crop finishes or the capture fails.
     * While it is set, getCameraStatus returns CameraReleased and the Active type selector is
     * disabled.
     */
    private var frontPerUploadLoading: Boolean
        get() = savedStateHandle["frontPerUploadLoading"] ?: false
        set(value) {
            // Like the front flag, this is stored in the handle, so a recreated model still sees a
            // pending capture.
            savedStateHandle["frontPerUploadLoading"] = value
        }

    /**
     * Set by a manual click on the back side and cleared when its crop finishes or the capture
     * fails.
     */
    private var backPerUploadLoading: Boolean
        get() = savedStateHandle["backPerUploadLoading"] ?: false
        set(value) {
            savedStateHandle["backPerUploadLoading"] = value
        }

    /**
     * Reading with nothing saved calls buildStateMachineData, which stores the result, so even a
     * first read writes to the handle.
     */
    private var stateMachineData: StateMachineData
        get() = savedStateHandle["camera_data"] ?: buildStateMachineData()
        set(value) {
            savedStateHandle["camera_data"] = value
        }

    // Builds the state machine input from the current photos and saves it
    internal fun buildStateMachineData(): StateMachineData {
        // The back photo is required exactly when the current idType has a back. The photos come
        // from the handle and the paths from memory.
        stateMachineData = StateMachineData(
            requiresBackPhoto = idType.hasBack,
            icFrontPhoto = frontPhoto,
            icBackPhoto = backPhoto,
            frontFilePath = frontPhotoPath,
            backFilePath = backPhotoPath
        )
        // Returns through the getter, which reads back the value just stored.
        return stateMachineData
    }

    /**
     * Order matters here: an open ID type sheet wins over a pending upload. For example, with the
     * sheet open and the front loading, the result is CameraIdle, not CameraReleased.
     */
    private fun getCameraStatus(): CameraStatus {
        return when {
            cameraPermissionChecked -> CameraStatus.CameraIdle
            frontPerUploadLoading || backPerUploadLoading -> CameraStatus.CameraReleased
            else -> {
                // Each Start carries the time it was built, so two Start statuses differ unless
                // they are built in the same millisecond.
                val requestId = System.currentTimeMillis()
                CameraStatus.Start(ocrCameraConfig.copy(currentTime = requestId))
            }
        }
    }

    /**
     * Holds the uploaded front photo's path and url. It is null after a clear or a failed upload.
     */
    private var frontPhoto: IcPhoto?
        get() = savedStateHandle["icFrontPhoto"]
        set(value) {
            savedStateHandle["icFrontPhoto"] = value
        }

    private var backPhoto: IcPhoto?
        get() = savedStateHandle["icBackPhoto"]
        set(value) {
            savedStateHandle["icBackPhoto"] = value
        }

    /**
     * Judged by PhotoRules.isPhotoSet on the saved front photo. This decides the default
     * captureFront, the success icon and whether the photo goes into buildPhotoMap.
     */
    private val frontPhotoValid: Boolean
        get() = PhotoRules.isPhotoSet(frontPhoto)

    private val backPhotoValid: Boolean
        get() = PhotoRules.isPhotoSet(backPhoto)

    /**
     * Null when there is no module or no field named "idType". Callers then treat the type as
     * editable.
     */
    private val idTypeField: ModuleField?
        get() = module?.fields?.firstOrNull { it.name == "idType" }

    /**
     * Each action mutates saved state and then either pushes new StateMachineData to the machine
     * or sends an effect. UI state changes only arrive back through the machine's collected
     * states.
     */
    override fun handleAction(action: OcrCameraAction) {
        Timber.d("handleAction: ${action::class.java.simpleName}")
        when (action) {
            is OcrCameraAction.Init -> {
                // Missing photos wait for the camera permission, whose grant checks the licence;
                // with every required photo present the check runs here.
                if (isPhotoIncomplete()) return
                // With the default onSuccess, a successful licence pushes fresh StateMachineData
                // to the machine.
                doCheckOrFetchIqaServiceLicence(action.ocrCameraService)
            }

            is OcrCameraAction.PermissionGranted -> {
                // Only after the licence is set does the model either ask for an ID type or push
                // data. The choice runs in viewModelScope because it sends an effect.
                doCheckOrFetchIqaServiceLicence(action.ocrCameraService) {
                    viewModelScope.launch {
                        if (needSelectIdType()) {
                            sendEvent(OcrAnalysisEffect.SelectIdType)
                        } else {
                            stateMachine.update(buildStateMachineData())
                        }
                    }
                }
            }

            is OcrCameraAction.IdTypeBottomSheetAction -> {
                // The sheet's visibility is mirrored into cameraPermissionChecked. Opening the
                // sheet pushes data so that the Active state maps the camera to CameraIdle;
                // closing it applies the chosen type.
                cameraPermissionChecked = action.isVisible
                if (action.isVisible) {
                    submitStateMachine()
                } else {
                    onIdTypeChanged(action)
                }
            }

            is OcrCameraAction.ReTakePhoto -> {
                // Runs under the same lock as the crop and upload, so the cleared sides cannot be
                // overwritten by an upload that is still storing its result.
                viewModelScope.launch(Dispatchers.IO) {
                    mutex.withLock {
                        updateRetakeType(action.retakeType, action.ocrCameraService)
                    }
                }
            }

            // Without analysis, the page navigates at once with a null response and the map of
            // valid photos.
            OcrCameraAction.OcrCameraOnStart -> {
                if (requiresOcrAnalysis) {
                    ocrAnalysisRequest(idType)
                    return
                }
                sendEvent(OcrAnalysisEffect.GotoNextFragment(null, buildPhotoMap()))
            }

            is OcrCameraAction.CropAndCompressPhoto -> {
                // The crop, local save, upload and side switch run as one locked sequence on the
                // IO dispatcher.
                viewModelScope.launch(Dispatchers.IO) {
                    mutex.withLock {
                        val bitmap = action.bitmap
                        // A temporary JPEG file is created when the page passes no file.
                        val file = action.file ?: File.createTempFile("temp", ".jpg")
                        // The result is (compressed, cropped bitmap, output file); only the bitmap
                        // and file are used below.
                        val result = cropAndSaveBitmap(bitmap, file, action.cvSize as Pair<Int, Int>, action.maskSize as Pair<Int, Int>)
                        val savedFile = result.third
                        // The local crop is stored on the side being captured, and that side's
                        // loading flag is cleared before the machine update, so the card can show
                        // the bitmap during the upload.
                        if (captureFront) {
                            frontBitmap = result.second
                            frontPhotoPath = savedFile?.absolutePath
                            frontPerUploadLoading = false
                        } else {
                            backBitmap = result.second
                            backPhotoPath = savedFile?.absolutePath
                            backPerUploadLoading = false
                        }
                        stateMachine.update(buildStateMachineData())
                        // The file is null when the bitmap was null, no output file was returned,
                        // or the stream could not be opened. The side then keeps its state and no
                        // upload starts.
                        if (savedFile == null) {
                            sendCommonEvent(
                                ViewAction.ShowToast(ToastType.FAIL, ViewUtils.getString2(R.string.upload_failed))
                            )
                            return@withLock
                        }
                        // The side is read before the upload starts, and the result is stored on
                        // the side that was captured.
                        val isFront = captureFront
                        // Suspends while still holding the lock until the upload callback returns
                        // an IcPhoto, or null on error.
                        val photo = uploadPhotoAwait(savedFile, businessLine)
                        if (photo != null) {
                            if (isFront) {
                                frontPhoto = photo
                            } else {
                                backPhoto = photo
                            }
                        } else if (isFront) {
                            // A failed upload clears that side's photo, path and bitmap, so it
                            // must be captured again.
                            clearFrontState()
                        } else {
                            clearBackState()
                        }
                        // After a successful upload switch to the other side, otherwise stay on this one
                        captureFront = if (photo != null) !isFront else isFront
                        // Scan mode is turned back on for the next capture before the final
                        // update.
                        ocrCameraConfig = ocrCameraConfig.copy(isScanMode = true)
                        stateMachine.update(buildStateMachineData())
                    }
                }
            }

            // Resends analysis with the current idType and the saved photo paths.
            OcrCameraAction.RetryAnalysis -> {
                ocrAnalysisRequest(idType)
            }

            is OcrCameraAction.OnCaptureFail -> {
                // After a failure, the manual button is shown, both loading flags are cleared and
                // scan mode is turned off. The licence is then re-checked, which pushes data on
                // success, before the error code is handled.
                isShowTakePhotoBtn = true
                frontPerUploadLoading = false
                backPerUploadLoading = false
                ocrCameraConfig = ocrCameraConfig.copy(isScanMode = false)
                doCheckOrFetchIqaServiceLicence(action.ocrCameraService)
                handleIqaError(action)
            }

            is OcrCameraAction.ManualCaptureBtnClicked -> {
                // Only the side being captured is marked as loading. The push that follows makes
                // getCameraStatus return CameraReleased in the Active state.
                frontPerUploadLoading = captureFront
                backPerUploadLoading = !captureFront
                stateMachine.update(buildStateMachineData())
            }

            is OcrCameraAction.OnRetry -> {
                // Hides the manual button and returns to scan mode before the licence check pushes
                // new data.
                isShowTakePhotoBtn = false
                ocrCameraConfig = ocrCameraConfig.copy(isScanMode = true)
                doCheckOrFetchIqaServiceLicence(action.ocrCameraService)
            }

            is OcrCameraAction.StartScan -> {
                // The scan-mode change is stored before the licence check. The custom onSuccess
                // replaces the default push, so on success only startScanCapture runs, with the
                // config read at that moment.
                isShowTakePhotoBtn = false
                ocrCameraConfig = ocrCameraConfig.copy(isScanMode = false)
                doCheckOrFetchIqaServiceLicence(action.ocrCameraService) {
                    action.ocrCameraService.startScanCapture(ocrCameraConfig)
                }
            }
            // Sent by the page but with nothing for this model to do
            else -> Unit
        }
    }

    /**
     * MODEL_ERROR, DEVICE_NOT_SUPPORT and OVER_QUERY_LIMIT send IqaUnavailable. NO_RESPONSE shows
     * the network toast, SCAN_TIMEOUT stays silent, and any other code falls through to the
     * generic error toast.
     */
    private fun handleIqaError(action: OcrCameraAction.OnCaptureFail) {
        when (action.code) {
            "NO_RESPONSE" -> {
                sendCommonEvent(
                    ViewAction.ShowToast(ToastType.FAIL, ViewUtils.getString2(R.string.general_network_error_toast))
                )
                return
            }
            "MODEL_ERROR" -> {
                sendEvent(OcrAnalysisEffect.IqaUnavailable)
                return
            }
            "SCAN_TIMEOUT" -> return
            "DEVICE_NOT_SUPPORT" -> {
                sendEvent(OcrAnalysisEffect.IqaUnavailable)
                return
            }
            "OVER_QUERY_LIMIT" -> {
                sendEvent(OcrAnalysisEffect.IqaUnavailable)
                return
            }
        }
        sendCommonEvent(ViewAction.ShowToast(ToastType.FAIL, ViewUtils.getString2(R.string.iqa_generic_error)))
    }

    // region State machine operations
    internal fun updateMainState(newState: MainState) {
        when (newState) {
            is MainState.NoPermission -> {
                // The permission check is requested only while a required photo is missing, and
                // the confirm button appears only when all photos are set.
                setState {
                    copy(
                        needCheckCameraPermission = isPhotoIncomplete(),
                        idTypeState = getIdTypeState(),
                        complianceState = buildBottomTip(),
                        showConfirmButton = isAllPhotoComplete(),
                        showTakePhotoIcon = false,
                        cameraStatus = CameraStatus.CameraIdle
                    )
                }
            }
            is MainState.Completed -> {
                setState {
                    copy(
                        needCheckCameraPermission = false,
                        idTypeState = getIdTypeState(),
                        complianceState = buildBottomTip(),
                        showConfirmButton = true,
                        showTakePhotoIcon = false,
                        cameraStatus = CameraStatus.CameraStop
                    )
                }
            }
            is MainState.Active -> {
                // The type selector is enabled only while neither side is loading. The camera
                // status then follows getCameraStatus.
                setState {
                    copy(
                        needCheckCameraPermission = false,
                        idTypeState = IdTypeState(
                            idTypeList.size > 1,
                            idTypeField?.editable ?: true,
                            !frontPerUploadLoading && !backPerUploadLoading,
                            idType
                        ),
                        complianceState = buildBottomTip(),
                        showConfirmButton = false,
                        showTakePhotoIcon = isShowTakePhotoBtn,
                        cameraStatus = getCameraStatus()
                    )
                }
            }
            is MainState.Pending -> {
                // The selector is shown but disabled and the camera is kept idle.
                setState {
                    copy(
                        needCheckCameraPermission = false,
                        idTypeState = IdTypeState(
                            idTypeList.size > 1,
                            idTypeField?.editable ?: true,
                            false,
                            idType
                        ),
                        complianceState = buildBottomTip(),
                        showConfirmButton = false,
                        showTakePhotoIcon = false,
                        cameraStatus = CameraStatus.CameraIdle
                    )
                }
            }
        }
    }

    /**
     * Copies onto the previous front card, so fields left out of a branch keep their earlier
     * values.
     */
    internal fun updateFrontState(newState: SubState) {
        when (newState) {
            is SubState.Completed -> {
                // The refresh icon is clickable only for a valid, required front. The border is
                // highlighted while the front is invalid, and the card is centred when the type
                // has no back.
                setState {
                    copy(
                        idCardFrontState = idCardFrontState.copy(
                            url = frontPhoto?.url,
                            bitmap = frontBitmap,
                            placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.first),
                            label = idType.photoLabel?.first ?: "",
                            refreshIconClickable = frontPhotoValid && isFrontRequired(idType.type),
                            showRefreshIcon = isFrontRequired(idType.type),
                            showProgressBar = false,
                            showSuccessIcon = frontPhotoValid,
                            showAlphaCover = false,
                            borderHighlight = !frontPhotoValid,
                            layoutCenter = !idType.hasBack
                        )
                    )
                }
            }
            is SubState.Default -> {
                // The border is highlighted when the front is the side being captured. The
                // progress bar and cover follow frontPerUploadLoading.
                setState {
                    copy(
                        idCardFrontState = idCardFrontState.copy(
                            url = null,
                            bitmap = null,
                            placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.first),
                            label = idType.photoLabel?.first ?: "",
                            refreshIconClickable = false,
                            showRefreshIcon = false,
                            showProgressBar = frontPerUploadLoading,
                            showSuccessIcon = false,
                            showAlphaCover = frontPerUploadLoading,
                            borderHighlight = captureFront,
                            layoutCenter = !idType.hasBack
                        )
                    )
                }
            }
            is SubState.Uploading -> {
                // Shows the local crop under a progress bar. The placeholder and label keep their
                // previous values because this copy leaves them out.
                setState {
                    copy(
                        idCardFrontState = idCardFrontState.copy(
                            url = null,
                            bitmap = frontBitmap,
                            refreshIconClickable = isFrontRequired(idType.type),
                            showRefreshIcon = false,
                            showProgressBar = true,
                            showSuccessIcon = false,
                            showAlphaCover = true,
                            borderHighlight = true,
                            layoutCenter = !idType.hasBack
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a whole new back card each time, or null when the current idType has no back.
     */
    internal fun updateBackState(newState: SubState) {
        when (newState) {
            is SubState.Completed -> {
                // Mirrors the front Completed rules, using the back photo and the second
                // placeholder and label.
                setState {
                    copy(
                        idCardBackState = if (idType.hasBack) {
                            IdCardState(
                                url = backPhoto?.url,
                                bitmap = backBitmap,
                                placeHolderRes = ViewUtils.getDrawableId(idType.placeholderDrawable?.second),
                                label = idType.photoLabel?.second ?: "",
                                refreshIconClickable = backPhotoValid && isBackRequired(idType.type),
                                showRefreshIcon = isBackRequired(idType.type),
                                showProgressBar = false,
                                showSuccessIcon = backPhotoValid,
                                showAlphaCover = false,
                                borderHighlight = !backPhotoValid
                            )
                        } else {
                            null
                        }
                    )
                }
            }
            is SubState.Default -> {
                // The back border is highlighted when the back is the side being captured, that
                // is, when captureFront is false.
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
                                showProgressBar = backPerUploadLoading,
                                showSuccessIcon = false,
                                showAlphaCover = backPerUploadLoading,
                                borderHighlight = !captureFront
                            )
                        } else {
                            null
                        }
                    )
                }
            }
            is SubState.Uploading -> {
                // Shows the local back crop with a progress bar and a highlighted border.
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
                                showProgressBar = true,
                                showSuccessIcon = false,
                                showAlphaCover = true,
                                borderHighlight = true
                            )
                        } else {
                            null
                        }
                    )
                }
            }
        }
    }

    // endregion

    // region User actions
    private fun onIdTypeChanged(action: OcrCameraAction.IdTypeBottomSheetAction) {
        // An unknown display name returns without any change. Choosing the current name again only
        // re-runs the licence check, which pushes data on success.
        val newIdType = idTypeList.firstOrNull { it.displayName == action.idTypeName } ?: return
        if (idType.displayName == action.idTypeName) {
            doCheckOrFetchIqaServiceLicence(action.ocrCameraService)
            return
        }
        val oldIdType = idType
        // The type is set before the retake, so the front and back requirements are computed for
        // the new type.
        idType = newIdType
        updateRetakeType(RetakeType.ALL, action.ocrCameraService)
        // Two entries may share a type code under different display names; the event is posted
        // only when the code changes.
        if (oldIdType.type != newIdType.type) {
            sendCommonEvent(
                ViewAction.PostEvent(
                    action = ActionOuterClass.Action.ChooseIDTypeClick,
                    extraMap = mapOf("IDType" to newIdType.type)
                )
            )
        }
    }

    // Decides whether the user still has to pick an ID type; remembers the current one when none was chosen yet
    private fun needSelectIdType(): Boolean {
        // Example: with two types, an editable or absent field and no existedIdType, the current
        // type is recorded and true is returned. A later call returns true only while neither
        // photo is valid.
        if (idTypeList.size >= 2) {
            // Comparing with false treats a missing field as editable.
            if (idTypeField?.editable != false) {
                if (existedIdType.isNullOrEmpty()) {
                    existedIdType = idType.type
                    return true
                }
                if (!frontPhotoValid && !backPhotoValid) {
                    return true
                }
            }
        }
        return false
    }

    private fun buildBottomTip(): ComplianceState {
        // Reads the country's bottom tip config twice, once for each part of the pair; the last
        // flag is always false.
        return BridgeConfig.instance.let {
            ComplianceState(
                it.country.bottomTipConfig().first,
                it.country.bottomTipConfig().second,
                ViewUtils.getString2(R.string.kyc_page_bottom_tip),
                false
            )
        }
    }

    /**
     * Only when at least one side is required does it hide the manual button, return to scan mode
     * and re-check the licence, which pushes data on success.
     */
    private fun updateRetakeType(newState: RetakeType, ocrCameraService: OcrCameraService) {
        val (frontRequired, backRequired) = clearPhotosForRetake(newState)
        if (frontRequired || backRequired) {
            isShowTakePhotoBtn = false
            ocrCameraConfig = ocrCameraConfig.copy(isScanMode = true)
            doCheckOrFetchIqaServiceLicence(ocrCameraService)
        }
    }

    // Clears the photos of the sides to retake; returns whether front and back are required
    private fun clearPhotosForRetake(newState: RetakeType): Pair<Boolean, Boolean> {
        // The requirements are evaluated for the current idType, so callers must set the new type
        // first.
        val frontRequired = isFrontRequired(idType.type)
        val backRequired = isBackRequired(idType.type)
        when (newState) {
            RetakeType.FRONT -> if (frontRequired) {
                clearFrontState()
                captureFront = true
            }
            RetakeType.BACK -> if (backRequired) {
                clearBackState()
                captureFront = false
            }
            RetakeType.ALL -> {
                if (frontRequired) clearFrontState()
                if (backRequired) clearBackState()
                // Example: with front and back both required, the front is captured first (true);
                // with only the back required, it is false; with neither required, it stays true.
                captureFront = !(!frontRequired && backRequired)
            }
        }
        return Pair(frontRequired, backRequired)
    }

    /**
     * Leaves frontPerUploadLoading and captureFront unchanged; callers set those separately.
     */
    private fun clearFrontState() {
        frontPhoto = null
        frontPhotoPath = null
        frontBitmap = null
    }

    private fun clearBackState() {
        backPhoto = null
        backPhotoPath = null
        backBitmap = null
    }

    /**
     * Delegates to PhotoRules with the current type and both saved photos.
     */
    private fun isAllPhotoComplete(): Boolean = PhotoRules.isAllPhotoSet(idType, frontPhoto, backPhoto)

    private fun isPhotoIncomplete(): Boolean = !isAllPhotoComplete()

    // endregion

    // region Photo operations
    private fun buildPhotoMap(): Map<String, IcPhoto?> {
        // A key is present only for a valid photo, so the map is empty when neither side is set.
        return buildMap {
            if (frontPhotoValid) put("icFrontPhoto", frontPhoto)
            if (backPhotoValid) put("icBackPhoto", backPhoto)
        }
    }

    /**
     * On success the callback runs before the delete and the tracking. On error, the temporary
     * file is deleted and the failure is tracked before the callback. The delete happens in a
     * separate launch in both cases.
     */
    private fun uploadPhoto(file: File, businessLine: String, callback: (Boolean, PhotoResponse?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            (photoRepo.uploadPhoto(businessLine, userId, file) as Flow<ApiResponse<PhotoResponse?>>).asFlowResource()
                .onSuccess {
                    callback(true, it)
                    deletePhoto(file)
                    trackPhotoUploadResult(EventOuterClass.StatusMessage.Status.Success)
                }
                .onError { _, code, message ->
                    deletePhoto(file)
                    trackPhotoUploadResult(EventOuterClass.StatusMessage.Status.Failure, code, message)
                    callback(false, null)
                }.collect()
        }
    }

    private suspend fun uploadPhotoAwait(file: File, businessLine: String): IcPhoto? {
        // A successful result with a null response also resumes with null. Otherwise the response
        // path and url become the IcPhoto.
        return suspendCancellableCoroutine { continuation ->
            uploadPhoto(file, businessLine) { result, response ->
                continuation.resume(if (result) response?.let { IcPhoto(it.path, it.url) } else null)
            }
        }
    }

    private fun cropAndSaveBitmap(
        bitmap: Bitmap?,
        compressFile: File,
        scaleWH: Pair<Int, Int>,
        frameWH: Pair<Int, Int>
    ): Triple<Boolean, Bitmap?, File?> {
        // A null bitmap yields (false, null, null), which the caller treats as a failed save.
        if (bitmap == null) return Triple(false, null, null)
        // Crops from the camera-view size to the mask size. No minimum size is given, and the
        // screen size is passed as the upper bound.
        val croppedBitmap = ImageUtil.croppedBitmap(
            bitmap,
            scaleWH.first,
            scaleWH.second,
            frameWH.first,
            frameWH.second,
            // minSize, maxSize: the output is kept within the screen's size
            null,
            Size(screenWidth(), getScreenHeight())
        )
        // No output file aborts with (false, null, null).
        val outputFile = ImageUtil.getOutputMediaFile(1, compressFile)
            ?: return Triple(false, null, null)
        // An exception while opening the stream is caught and also aborts without a file.
        val stream = runCatching { FileOutputStream(outputFile) }.getOrNull()
            ?: return Triple(false, null, null)
        // use closes the stream whether compress returns or throws. The JPEG quality comes from
        // the country config.
        val compressed = stream.use {
            croppedBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                BridgeConfig.instance.country.jpegQuality(),
                it
            )
        }
        return Triple(compressed, croppedBitmap, outputFile)
    }

    private fun deletePhoto(savedFile: File) {
        // Deletion runs asynchronously, and its boolean result is not checked.
        viewModelScope.launch(Dispatchers.IO) {
            savedFile.delete()
        }
    }

    // endregion

    // region Other functions
    private fun doCheckOrFetchIqaServiceLicence(
        ocrCameraService: OcrCameraService,
        onSuccess: () -> Unit = { stateMachine.update(buildStateMachineData()) }
    ) {
        // SUCCESS runs onSuccess; LICENSE_EXPIRE sends LicenseExpired. Any other result, including
        // the empty string from a failed fetch, sends LicenseError.
        viewModelScope.launch {
            when (checkOrFetchIqaServiceLicence(ocrCameraService)) {
                "SUCCESS" -> {
                    onSuccess()
                }
                "LICENSE_EXPIRE" -> {
                    sendEvent(OcrAnalysisEffect.LicenseExpired)
                }
                else -> {
                    sendEvent(OcrAnalysisEffect.LicenseError)
                }
            }
        }
    }

    // Checks the stored licence first and fetches a new one only when that check fails
    private suspend fun checkOrFetchIqaServiceLicence(ocrCameraService: OcrCameraService): String {
        // With no stored licence, an empty string is passed to setLicense.
        val result = ocrCameraService.setLicense(IqaLicenceStore.getLicence() ?: "")
        if (result == "SUCCESS") {
            return result
        }
        // On a fetch error the coroutine resumes with an empty string. On success the fetched
        // licence, or an empty string when it is missing, is set, and its status is returned.
        return suspendCoroutine { continuation ->
            launchCoroutine {
                photoRepo.fetchIqaServiceLicence().asFlowResource()
                    .onRunning { }
                    .onSuccess { licence ->
                        continuation.resume(ocrCameraService.setLicense(licence?.license.orEmpty()))
                    }
                    .onError { _, _, _ ->
                        continuation.resume("")
                    }.collect()
            }
        }
    }
    // endregion

    private fun getIdTypeState(): IdTypeState {
        // Both the second and third arguments come from the field's editable flag and default to
        // true when the field is absent.
        return IdTypeState(
            idTypeList.size > 1,
            idTypeField?.editable ?: true,
            idTypeField?.editable ?: true,
            idType
        )
    }

    // region OCR Analysis
    private fun ocrAnalysisRequest(idType: IDType) {
        // Loading is shown while the request runs and hidden on both outcomes. Success navigates
        // with the response and the valid photos; an error sends OcrAnalysisRetry.
        viewModelScope.launch(Dispatchers.IO) {
            photoRepo.ocrAnalysis(
                businessLine,
                creditApplicationId,
                idType.type,
                frontPhoto?.path,
                backPhoto?.path
            ).asFlowResource()
                .onRunning {
                    sendCommonEvent(ViewAction.ShowLoading(true))
                }
                .onSuccess { response ->
                    sendCommonEvent(ViewAction.ShowLoading(false))
                    sendEvent(OcrAnalysisEffect.GotoNextFragment(response, buildPhotoMap()))
                }
                .onError { _, _, _ ->
                    sendCommonEvent(ViewAction.ShowLoading(false))
                    sendEvent(OcrAnalysisEffect.OcrAnalysisRetry)
                }.collect()
        }
    }
    // endregion

    private fun submitStateMachine() {
        // Pushes freshly built data, which the IdTypeBottomSheetAction branch uses when the sheet
        // opens.
        stateMachine.update(buildStateMachineData())
    }

    /**
     * Front and back requirements depend on both the module and the type code, through PhotoRules.
     */
    private fun isFrontRequired(idType: String): Boolean = PhotoRules.requiresFrontPhoto(module, idType)

    private fun isBackRequired(idType: String): Boolean = PhotoRules.requiresBackPhoto(module, idType)
}
