/*
 * Turns camera photos of an ID document into cropped, compressed JPEG files. It uploads each side,
 * keeps the returned path and URL, and then requests OCR analysis on the stored paths. The usual
 * flow is: cropAndCompressPhoto rotates the photo, and saveCroppedBitmap optionally rejects a
 * front photo with no detectable face, then crops, compresses and publishes the file. After that,
 * uploadImage records the server path and updateSubmitEnabled recomputes the submit flag, and
 * finally analyzeOcr runs. Progress reaches observers as integer ocrState codes, bitmap and file
 * LiveData, and one-shot events. Upload jobs are kept per side, so the reset methods can cancel
 * them.
 */
package com.briretia.paylater.moudle.kyc.ocr

import android.graphics.Bitmap
import android.media.FaceDetector
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.SingleLiveEvent
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.StylizedBasicBuilder
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.moudle.credit.ui.camera.ImageUtil
import com.briretia.paylater.moudle.credit.ui.camera.PhotoRepo
import licence.IqaLicenceStore
import prisano.OcrCameraService
import com.briretia.commonbiz.network.PhotoResponse
import com.briretia.core.network.data.ApiResponse
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.PhotoResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * photoRepo serves photo upload, OCR analysis and licence fetching; userRepo is used only to read
 * the current user id for uploads.
 */
class OcrModuleViewModel(
    private val photoRepo: PhotoRepo,
    private val userRepo: UserRepo
) : BaseViewModel() {

    /**
     * Paths are filled from the upload response; analyzeOcr sends both paths, and
     * updateSubmitEnabled only checks that they are non-empty.
     */
    var frontPath: String? = null
    var backPath: String? = null
    var frontUrl: String? = null
    var backUrl: String? = null
    /**
     * Starts at -1; every update goes through postValue, so it can be set from the IO coroutines
     * used for uploads and cropping.
     */
    val ocrState = MutableLiveData<Int>(-1)
    val frontBitmap = MutableLiveData<Bitmap>()
    val backBitmap = MutableLiveData<Bitmap>()
    val noFaceFound = MutableLiveData<Boolean>(false)
    val frontFile = MutableLiveData<File>()
    val backFile = MutableLiveData<File>()
    /**
     * One-shot events, so each result, error or upload outcome is delivered once rather than
     * replayed to new observers.
     */
    val ocrResult = SingleLiveEvent<Map<String, Any>>()
    val error = SingleLiveEvent<Pair<Throwable, String?>>()
    val uploadFailed = SingleLiveEvent<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()
    val frontAccepted = SingleLiveEvent<Boolean>()
    val frontRejected = SingleLiveEvent<Boolean>()
    /**
     * Only cleared by clearUploading in this class; backUploading is read when choosing the
     * camera-path state after an upload succeeds.
     */
    var frontUploading: Boolean = false
    var backUploading: Boolean = false
    var faceCheckNeeded: Boolean = false
    var ocrEnabled = false
    /**
     * Counts every face check, passed or failed; neither reset method clears it.
     */
    private var faceFailCount = 0

    /**
     * Both start true and go back to true on reset; backReady gates isSubmittable and feeds the
     * camera-path state choice in uploadImage.
     */
    var backReady = true
    var frontReady = true

    /**
     * Keyed by side: true is the front upload, false is the back; a new upload for a side
     * overwrites the entry without cancelling the earlier job.
     */
    private val uploadJobs = mutableMapOf<Boolean, Job?>()

    /**
     * Falls back to an empty string when no user info is stored.
     */
    private fun currentUserId(): String {
        return userRepo.getUserInfo()?.userId ?: ""
    }

    private fun trackPhotoResult(
        iDType: IDType,
        isFront: Boolean,
        success: Boolean,
        message: String? = null,
        errorCase: String? = null
    ) {
        // A successful upload is reported with StatusNull rather than a dedicated success status.
        val status = if (success) StatusMessage.Status.StatusNull else StatusMessage.Status.Failure
        val side = if (isFront) "front" else "back"
        val extra: MutableMap<String, Any> = mutableMapOf("side" to side, "IDType" to iDType.type)
        AnalyticsTracker.trackEvent(
            Action.PhotoUploadResult,
            status = ETStatusMessage(status, errorCase, message),
            params = extra
        )
    }

    private fun clearUploading(isFront: Boolean) {
        if (isFront) frontUploading = false
        else backUploading = false
    }

    private fun setImagePaths(path: String?, url: String?, isFront: Boolean) {
        if (isFront) {
            frontPath = path
            frontUrl = url
        } else {
            backPath = path
            backUrl = url
        }
    }

    /**
     * Passing null cancels the uploads for both sides; true or false cancels only that side's job.
     */
    private fun cancelUploads(isFront: Boolean?) {
        if (isFront == null) {
            uploadJobs.forEach {
                it.value?.cancel()
            }
        } else {
            uploadJobs[isFront]?.cancel()
        }
    }

    private fun deletePhotoInBackground(file: File) {
        // Deletion runs on the IO dispatcher, and any exception is only logged, so a leftover temp
        // file never affects upload handling.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                file.delete()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Detect a single face in the photo.
     * Return value is a boolean indicating whether the detection is successful.
     */
    private fun detectFace(bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        val width = bitmap.width
        val height = bitmap.height
        // android.media.FaceDetector only accepts RGB_565 bitmaps, so a converted copy is analysed
        // and the caller's bitmap is left unchanged.
        val newBitmap = bitmap.copy(Bitmap.Config.RGB_565, true)

        val max = 1       //max number of faces
        val faces = arrayOfNulls<FaceDetector.Face>(max)
        // The detector is sized to the bitmap and limited to one face, so the count returned is 0
        // or 1.
        val fdet = FaceDetector(width, height, max)
        val numberFaceDetected = fdet.findFaces(newBitmap, faces)
        Timber.d("OCR-result: $numberFaceDetected")
        // detect at least one face
        return numberFaceDetected > 0
    }

    /**
     * Worked example: if no face is ever found, the first call returns false (count 1), the second
     * false (count 2), and the third true (3 > 2). A detected face passes at any count.
     */
    fun isFaceAcceptable(bitmap: Bitmap?): Boolean {
        bitmap ?: return false
        val faceDetected = detectFace(bitmap)
        // every check is counted; after a few checks the photo is accepted anyway
        val checkCount = ++faceFailCount
        return (faceDetected || checkCount > 2)
    }

    /**
     * Submission additionally needs ocrEnabled, which this class never sets itself.
     */
    fun isSubmittable(): Boolean {
        return backReady && ocrEnabled
    }

    /**
     * The OCR request uses whatever frontPath and backPath hold at call time, so either may still
     * be null if its upload has not finished.
     */
    fun analyzeOcr(idType: IDType, businessLine: String?, creditApplicationId: String?) {
        viewModelScope.launch {
            photoRepo.ocrAnalysis(
                businessLine,
                creditApplicationId,
                idType.type,
                frontPath,
                backPath
            )
                .asFlowResource()
                .onSuccess {
                    ocrResult.postValue(it)
                }
                .onError { e, _, errorCase ->
                    error.postValue(Pair(e, errorCase))
                }
                .onRunning {
                    // The loading dialog is shown while the request runs; onCompletion dismisses
                    // it for success and error alike.
                    LoadingDialogUtils.show()
                }
                .onCompletion {
                    LoadingDialogUtils.dismiss()
                }
                .collect()
        }
    }

    /**
     * Only the back upload job is cancelled; backUploading, backBitmap and backFile keep their
     * values.
     */
    fun resetBackState() {
        cancelUploads(false)
        backReady = true
        backPath = null
        backUrl = null
    }

    fun resetFrontState() {
        cancelUploads(true)
        frontReady = true
        frontUrl = null
        frontPath = null
    }

    /**
     * Example: for an ID type without a back side, a non-empty frontPath alone enables submit;
     * with a back side, both paths must be non-empty.
     */
    fun updateSubmitEnabled(idType: IDType) {
        submitEnabled.postValue(
            (!idType.hasBack && frontPath.isNullOrEmpty().not())
                    || (idType.hasBack && frontPath.isNullOrEmpty().not() && backPath.isNullOrEmpty().not())
        )
    }

    fun setOcrState(state: Int) {
        ocrState.postValue(state)
    }

    fun uploadImage(
        file: File,
        businessLine: String?,
        isFront: Boolean,
        idType: IDType,
        icPhotoSource: String
    ) {
        // Runs on the IO dispatcher, which is why every state change inside uses postValue.
        val uploadJob = viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (photoRepo.uploadPhoto(businessLine, currentUserId(), file) as Flow<ApiResponse<PhotoResponse?>>)
                .asFlowResource()
                .onSuccess {
                    // A null response body stores null path and URL for that side, which later
                    // keeps submit disabled.
                    setImagePaths(it?.path, it?.url, isFront)
                    clearUploading(isFront)
                    // For gallery or IQA-scan sources the state is 8 for the back and 4 for the
                    // front. For camera photos, a finished front upload also gives 8 when the ID
                    // has a back side that is neither uploading nor ready, for example when
                    // backReady is false and backUploading is false.
                    if (icPhotoSource == "UPLOAD_FROM_GALLERY" || icPhotoSource == "IQA_SCAN") {
                        setOcrState(if (!isFront) 8 else 4)
                        frontAccepted.postValue(isFront)
                    } else {
                        setOcrState(
                            if (!isFront || (idType.hasBack && !backUploading && !backReady)) {
                                8
                            } else {
                                4
                            }
                        )
                    }
                    trackPhotoResult(idType, isFront, true)
                    deletePhotoInBackground(file)
                    updateSubmitEnabled(idType)
                }
                .onError { e: Throwable, message: String?, errorCase: String? ->
                    clearUploading(isFront)
                    // Gallery and IQA-scan failures post 9 for the front or 10 for the back and
                    // fire frontRejected; camera failures post 3 for the front or 7 for the back.
                    when {
                        icPhotoSource == "UPLOAD_FROM_GALLERY"
                                || icPhotoSource == "IQA_SCAN"
                        -> {
                            if (isFront) {
                                setOcrState(9)
                            } else {
                                setOcrState(10)
                            }
                            frontRejected.postValue(isFront)
                        }
                        isFront -> {
                            setOcrState(3)
                        }
                        else -> {
                            setOcrState(7)
                        }
                    }
                    trackPhotoResult(idType, isFront, false, message, errorCase)
                    deletePhotoInBackground(file)
                    // For AtomeHttpException the toast shows the server's errorCase text, or the
                    // upload_failed string when it is empty; any other error shows the generic
                    // network message.
                    if (e is AtomeHttpException) {
                        ToastUtils.showToast(
                            if (errorCase.isNullOrEmpty()) ResourceUtils.getString(R.string.upload_failed) else errorCase,
                            ToastType.FAIL
                        )
                    } else {
                        ToastUtils.showToast(
                            ResourceUtils.getString(R.string.general_network_error_toast),
                            ToastType.FAIL
                        )
                    }
                    uploadFailed.postValue(isFront)
                }
                .collect()
        }
        // The job is stored after launch so that resetFrontState, resetBackState or cancelUploads
        // can cancel it.
        uploadJobs[isFront] = uploadJob
    }

    /**
     * Tries the stored licence first and returns "SUCCESS" without any network call if the camera
     * service accepts it. Otherwise it fetches a licence, applies it, and returns the service's
     * result, or the error message, which may be null.
     */
    suspend fun checkOrFetchIqaServiceLicence(ocrCameraService: OcrCameraService): String? {
        val result = ocrCameraService.setLicense(IqaLicenceStore.getLicence() ?: "")
        if (result == "SUCCESS") {
            return result
        }
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                photoRepo.fetchIqaServiceLicence()
                    .asFlowResource()
                    .onRunning {
                        LoadingDialogUtils.show()
                    }
                    .onSuccess {
                        LoadingDialogUtils.dismiss()
                        val fetchedResult = ocrCameraService.setLicense(it?.license ?: "")
                        if (fetchedResult == "SUCCESS") {
                            // The fetched licence is stored only after the camera service accepts
                            // it, so a rejected licence is not reused on the next call.
                            IqaLicenceStore.setLicence(it?.license)
                        }
                        continuation.resume(fetchedResult)
                    }
                    .onError { e: Throwable, message: String?, errorCase: String? ->
                        LoadingDialogUtils.dismiss()
                        continuation.resume(message)
                    }
                    .collect()
            }
        }
    }

    /**
     * Runs on the caller's thread; from cropAndCompressPhoto that is the IO dispatcher. The face
     * check applies only to front photos when needDetectFace is true.
     */
    fun saveCroppedBitmap(
        bitmap: Bitmap,
        filesDir: File,
        isFront: Boolean,
        cvSize: Pair<Int, Int>,
        maskSize: Pair<Int, Int>,
        needDetectFace: Boolean
    ) {
        // check image quality, no face no picture saved.
        if (needDetectFace && isFront && !isFaceAcceptable(bitmap)) {
            noFaceFound.postValue(true)
            return
        }
        // crop the image to the guideline and then compress it
        val croppedBitmap = ImageUtil.croppedBitmap(
            bitmap,
            cvSize.first,
            cvSize.second,
            maskSize.first,
            maskSize.second,
            // minSize, maxSize: the country's crop offsets (0) ask for neither
            null,
            null
        )
        Timber.d(
            "ocrImg--croppedWidth = ${croppedBitmap.width}, croppedHeight = ${croppedBitmap.height}"
        )
        // If no output file can be created, or the stream cannot be opened, the method returns
        // without posting anything.
        ImageUtil.getOutputMediaFile(1, filesDir)?.let { file ->
            val stream = runCatching {
                FileOutputStream(file)
            }.getOrElse {
                return
            }
            // use closes the stream even if compression throws; results are published only when
            // compress reports success. JPEG quality comes from the country configuration.
            if (stream.use {
                    croppedBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        BridgeConfig.getInstance().country.jpegQuality(), it
                    )
                }) {
                Timber.d("ocrImg--, fileSize = ${file.length() / 1024f / 1024f}")
                // A front photo posts its bitmap, file and state 1; a back photo posts its bitmap,
                // file and state 5.
                if (isFront) {
                    frontBitmap.postValue(croppedBitmap)
                    frontFile.postValue(file)
                    ocrState.postValue(1)
                } else {
                    backBitmap.postValue(croppedBitmap)
                    backFile.postValue(file)
                    ocrState.postValue(5)
                }
                AnalyticsTracker.trackEvent(Action.PhotoResult)
            }
        }
    }

    /**
     * needDetectFace defaults to true, so callers get the front-side face check unless they opt
     * out.
     */
    fun cropAndCompressPhoto(
        photoResult: PhotoResult?,
        filesDir: File,
        isFront: Boolean,
        cvSize: Pair<Int, Int>,
        maskSize: Pair<Int, Int>,
        needDetectFace: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null PhotoResult or a failed bitmap conversion ends the coroutine quietly, with no
            // state change.
            val bitmapPhoto: BitmapPhoto = runCatching {
                photoResult?.toBitmap()?.await()
            }.getOrNull() ?: return@launch
            val originBitmap = bitmapPhoto.bitmap
            // The bitmap is rotated by the negated rotationDegrees reported with the photo before
            // cropping, so the crop uses the rotated dimensions.
            val orientedBitmap =
                StylizedBasicBuilder.rotateBitmap(
                    -bitmapPhoto.rotationDegrees,
                    originBitmap
                )
            saveCroppedBitmap(
                orientedBitmap,
                filesDir,
                isFront,
                cvSize,
                maskSize,
                needDetectFace
            )
        }
    }

    companion object
}
