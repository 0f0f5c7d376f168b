/*
 * Turns a camera result into a cropped ID photo and keeps the capture state the screen reads and
 * writes between shots. takePhoto runs on the IO dispatcher: it decodes and rotates the photo, may
 * check for a face, crops to the on-screen mask within the configured size limits, writes a JPEG
 * and posts the bitmap, file and step number through LiveData. The other members are flags, paths
 * and a retry counter that live across captures, plus the credit application module. That module
 * must be set with setCreditModule before buildSubmitModules or the field lookups return anything.
 */
package com.briretia.paylater.moudle.kyc.ocr

import android.graphics.Bitmap
import android.media.FaceDetector
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.SubmitCreditApplicationModule
import com.briretia.commonbiz.user.ImgWithHolder
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.Analytics
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.BitmapUtils
import com.briretia.paylater.moudle.credit.ui.camera.CameraRepo
import com.briretia.paylater.moudle.credit.ui.camera.ImageUtil
import io.fotoapparat.result.PhotoResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

class VerifyIdentityViewModel(
    private val cameraRepo: CameraRepo,
    private val userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle,
    private val globalConfigUtils: GlobalConfigUtil,
) : BaseViewModel() {

    /**
     * Starts at -1; takePhoto posts 1 after a front capture and 5 after a back capture.
     */
    val photoStepLiveData = MutableLiveData<Int>(-1)
    val frontBitmapLiveData = MutableLiveData<Bitmap>()
    val backBitmapLiveData = MutableLiveData<Bitmap>()
    val faceDetectedLiveData = MutableLiveData<Boolean>()
    val frontFileLiveData = MutableLiveData<File?>()
    val backFileLiveData = MutableLiveData<File?>()
    /**
     * Read once, when the view model is built, so later changes to the app data are not seen here.
     */
    val isBnplEnabled: Boolean = AppBridge.appInfo.getAppData().hasFeature("BNPL")

    private var isCaptured = false
    private var isCropBySize = false
    private var frontOrcPath: String? = null
    private var backOrcPath: String? = null
    /**
     * Shared by takePhoto and the public setter: a face miss only blocks the photo while this is
     * below 2.
     */
    private var retryCount = 0
    private var frontFacePath: String? = null
    private var backFacePath: String? = null
    private var isReadyToSubmit = false
    /**
     * Starts true, so isReadyToSubmit depends only on isReadyToSubmit until setIsFrontReady(false)
     * is called.
     */
    private var isFrontReady = true
    private var isFirstCapture = true
    private var creditModule: CreditApplicationModule? = null

    fun getRetryCount(): Int {
        return retryCount
    }

    fun setRetryCount(value: Int) {
        retryCount = value
    }

    fun getFrontFacePath(): String? {
        return frontFacePath
    }

    fun setFrontFacePath(path: String?) {
        this.frontFacePath = path
    }

    fun getBackFacePath(): String? {
        return backFacePath
    }

    fun setBackFacePath(path: String?) {
        this.backFacePath = path
    }

    fun setReadyToSubmit(value: Boolean) {
        isReadyToSubmit = value
    }

    fun setIsFrontReady(value: Boolean) {
        isFrontReady = value
    }

    fun isReadyToSubmit(): Boolean {
        return isFrontReady && isReadyToSubmit
    }

    fun isFrontReady(): Boolean {
        return isFrontReady
    }

    fun isFirstCapture(): Boolean {
        return isFirstCapture
    }

    fun setIsFirstCapture(value: Boolean) {
        isFirstCapture = value
    }

    fun setDetectEnabled(value: Boolean) {
        detectEnabled = value
    }

    /**
     * Gives an empty list until a non-null module is set; otherwise gives one entry that copies
     * module, moduleId and version.
     */
    fun buildSubmitModules(): List<SubmitCreditApplicationModule> {
        val module = creditModule ?: return emptyList()
        return listOf(SubmitCreditApplicationModule(
            module = module.module,
            moduleId = module.moduleId,
            version = module.version
        ))
    }

    private var detectEnabled = false

    fun takePhoto(
        photoResult: PhotoResult,
        filesDir: File,
        isFront: Boolean,
        cvSize: Pair<Int, Int>,
        maskSize: Pair<Int, Int>,
        needCropBySize: Boolean,
        needDetect: Boolean
    ) {
        // Decoding, face detection, cropping and file writing all block, so they run on IO, and
        // every LiveData update uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // If decoding fails or throws, the coroutine ends without posting anything, so the
            // screen gets no result for that shot.
            val photo = runCatching { photoResult.toBitmap().await() }.getOrNull() ?: return@launch

            val rotationDegrees = photo.rotationDegrees
            val photoBitmap = photo.bitmap
            // The decoded bitmap is passed to BitmapUtils.rotate with the negated rotationDegrees
            // before detection and cropping.
            val originalBitmap = BitmapUtils.rotate(-rotationDegrees, photoBitmap)

            if (needDetect) {
                val detected = detectFace(originalBitmap)
                if (!detected) {
                    // Example: misses with retryCount 0 and 1 post false and count up to 2; a
                    // third miss skips this branch and the photo is kept anyway.
                    if (retryCount < 2) {
                        faceDetectedLiveData.postValue(false)
                        retryCount++
                        return@launch
                    }
                }
            }

            // In each size Pair, first is the width and second is the height.
            val croppedBitmap = cropBitmap(
                bitmap = originalBitmap,
                cvWidth = cvSize.first,
                cvHeight = cvSize.second,
                maskWidth = maskSize.first,
                maskHeight = maskSize.second,
                minFileSize = AppBridge.appInfo.getAppData().uploadImageMinSize,
                originalMaxSize = AppBridge.appInfo.getAppData().originalImageMaxSize,
            )
            Timber.d("ocrImg--croppedWidth = ${croppedBitmap.width}, croppedHeight = ${croppedBitmap.height}")

            // A null file ends the capture quietly, like a failed stream open on the next line.
            val outputMediaFile = ImageUtil.getOutputMediaFile(1, filesDir) ?: return@launch
            val fos = runCatching { FileOutputStream(outputMediaFile) }.getOrNull() ?: return@launch
            // use closes the stream even if compress throws; a false result means no LiveData
            // update and no analytics event.
            val compressed = fos.use { croppedBitmap.compress(Bitmap.CompressFormat.JPEG, AppBridge.appInfo.getAppData().compressQuality, it) }
            // The size is only logged; no branch depends on it.
            val fileSize = outputMediaFile.length().toFloat()
            Timber.d("ocrImg--needCropBySize = $needCropBySize, fileSize = ${fileSize / 1024 / 1024}")
            if (compressed) {
                if (isFront) {
                    frontBitmapLiveData.postValue(croppedBitmap)
                    frontFileLiveData.postValue(outputMediaFile)
                    photoStepLiveData.postValue(1)
                } else {
                    backBitmapLiveData.postValue(croppedBitmap)
                    backFileLiveData.postValue(outputMediaFile)
                    photoStepLiveData.postValue(5)
                }
                Analytics.logAction(ActionOuterClass.Action.PhotoResult)
            }
        }
    }

    private fun detectFace(
        originalBitmap: Bitmap?
    ): Boolean {
        if (originalBitmap == null) return false

        // Android's FaceDetector only accepts RGB_565 bitmaps, so a converted copy is scanned and
        // the caller's bitmap is left unchanged.
        val deepCopy = originalBitmap.copy(Bitmap.Config.RGB_565, true)
        val faceArray = arrayOfNulls<FaceDetector.Face>(1)
        // Looks for at most one face; findFaces returns how many it found, so any result above
        // zero counts as detected.
        val faceDetector = FaceDetector(deepCopy.width, deepCopy.height, 1)
        val result = faceDetector.findFaces(deepCopy, faceArray)
        Timber.d("OCR-result: $result")
        return result > 0
    }

    private fun cropBitmap(
        bitmap: Bitmap,
        cvWidth: Int,
        cvHeight: Int,
        maskWidth: Int,
        maskHeight: Int,
        minFileSize: Size?,
        originalMaxSize: Size?
    ): Bitmap {
        // Only portrait bitmaps (width < height) get a mask crop; a landscape bitmap keeps left =
        // top = 0 at full size and only the max-size step applies.
        var originalWidth = bitmap.width
        var originalHeight = bitmap.height
        var left = 0
        var top = 0
        if (originalWidth < originalHeight) {
            // 通过CameraView的size，和实际bitmap的size，算出裁剪区域
            val bitmapWidth = originalWidth
            val bitmapHeight = originalHeight
            // Example: view 1080x1920, mask 960x600, bitmap 2160x3840 gives leftOffsetPx 60, left
            // 120 and width 2160 - 240 = 1920.
            val leftOffsetPx: Int = (cvWidth - maskWidth) / 2
            left = (leftOffsetPx.toFloat() * bitmapWidth / cvWidth).toInt()
            originalWidth = bitmapWidth - ((cvWidth - maskWidth) * bitmapWidth.toFloat() / cvWidth).toInt()

            // temp is the view height in bitmap pixels (3840 in the example). Half of any gap
            // between it and the real bitmap height is added to top, so the preview is treated as
            // centred on the photo.
            val temp = (bitmapWidth.toFloat() / cvWidth.toFloat()) * cvHeight
            val maskOffsetHeight = temp.toInt().toFloat() / cvHeight * (cvHeight - maskHeight)
            // In the example maskOffsetHeight is 3840/1920*1320 = 2640, so top is 0 + 1320 and
            // height is 3840 - 2640 = 1200, giving a 1920x1200 crop at (120, 1320).
            top = ((bitmapHeight - temp) / 2f).toInt() + (maskOffsetHeight / 2f).toInt()
            originalHeight = (temp.toInt().toFloat() - maskOffsetHeight).toInt()

            Timber.d("ocrImg--originalWidth = $originalWidth, originalHeight = $originalHeight")
            // 图片裁剪需要满足最小的 width 和 height
            if (minFileSize != null) {
                val minWidth = minFileSize.width
                val minHeight = minFileSize.height
                Timber.d("ocrImg--minWidth = $minWidth, minHeight = $minHeight")
                // Example: minimum 2400x1500 against 1920x1200 gives dw 480 and dh 300. The larger
                // pixel gap (dw) picks the factor 480/1920 = 0.25, so the scaled size is
                // 2400x1500.
                val dw = minWidth - originalWidth
                val dh = minHeight - originalHeight
                // 如果图片满足所有维度的要求，按照原来的拍照区域去识别
                if (dw > 0 || dh > 0) {
                    // 按比例，放大图片宽或者高的比例
                    val scaleFactor =
                        if (dw > dh) (dw.toFloat() / originalWidth.toFloat()) else (dh.toFloat() / originalHeight.toFloat())
                    val scaledWidth = (originalWidth * (1 + scaleFactor) + 0.5F).toInt()
                    val scaledHeight = (originalHeight * (1 + scaleFactor) + 0.5F).toInt()

                    // The growth is split evenly on both sides. In the example that is 240 px wide
                    // and 150 px high, with the area widened around its centre.
                    val offsetWidth = (scaledWidth - originalWidth) / 2f
                    val offsetHeight = (scaledHeight - originalHeight) / 2f
                    // 偏移不够时，使用整张图片的宽或者高
                    if (left >= offsetWidth) {
                        left = (left - offsetWidth).toInt()
                        originalWidth = scaledWidth
                    } else {
                        left = 0
                        originalWidth = bitmapWidth
                    }
                    if (top >= offsetHeight) {
                        top = (top - offsetHeight).toInt()
                        originalHeight = scaledHeight
                    } else {
                        top = 0
                        originalHeight = bitmapHeight
                    }
                }
            }
        }

        // 裁剪后 width 不能超过最大限制，需要缩小处理
        var scaleFactor = 0f
        if (originalMaxSize != null) {
            val maxWidth = originalMaxSize.width
            val maxHeight = originalMaxSize.height
            // A max of 0 or less turns the limit off; the range test also skips scaling when the
            // crop already fits. The factor is the smaller of the width and height ratios. Example:
            // max 800x600 on a 1000-wide crop gives at most 0.8.
            if (maxWidth in 1 until originalWidth || maxHeight in 1 until originalHeight) {
                val widthFactor = if (maxWidth > 0) maxWidth.toFloat() / originalWidth.toFloat() else 1f
                val heightFactor = if (maxHeight > 0) maxHeight.toFloat() / originalHeight.toFloat() else 1f
                scaleFactor = minOf(widthFactor, heightFactor)
            }
        }

        // scaleFactor stays 0 when no maximum is set or the crop already fits, and then the crop
        // is returned unscaled.
        if (scaleFactor > 0f) {
            // Bitmap.createBitmap throws if the rectangle goes past the bitmap edges, so left +
            // width and top + height must stay within the source.
            val cropedBitmap = Bitmap.createBitmap(bitmap, left, top, originalWidth, originalHeight)
            return Bitmap.createScaledBitmap(cropedBitmap, (cropedBitmap.width * scaleFactor).toInt(), (cropedBitmap.height * scaleFactor).toInt(), true)
        }
        return Bitmap.createBitmap(bitmap, left, top, originalWidth, originalHeight)
    }

    companion object

    /**
     * Reads the module passed in, not the stored one. It merges the idType lists of the front and
     * back photo fields, with front entries first and duplicates collapsed. It gives an empty set
     * when the module, its fields or both photo fields are missing.
     */
    fun getIdTypes(module: CreditApplicationModule?): Set<String> {
        val frontIdTypes = module?.let { info ->
            val field = info.fields?.firstOrNull { field ->
                field.name == "icFrontPhotoPath"
            }
            field?.let { filed ->
                filed.supports?.let { cons ->
                    cons.idType
                }
            }
        } ?: emptyList<String>()

        val backIdTypes = module?.let { info ->
            val field = info.fields?.firstOrNull { field ->
                field.name == "icBackPhotoPath"
            }
            field?.let { filed ->
                filed.supports?.let { cons ->
                    cons.idType
                }
            }
        } ?: emptyList<String>()

        return frontIdTypes.union(backIdTypes.toSet())
    }

    /**
     * Gives the first field named icBackPhotoPath, or null when no module is set, it has no fields
     * or none matches.
     */
    fun findBackPhotoField(): ModuleField? {
        return creditModule?.let { info ->
            info.fields?.firstOrNull { field ->
                field.name == "icBackPhotoPath"
            }
        }
    }

    /**
     * Same lookup as findBackPhotoField, for the field named icFrontPhotoPath.
     */
    fun findFrontPhotoField(): ModuleField? {
        return creditModule?.let { info ->
            info.fields?.firstOrNull { field ->
                field.name == "icFrontPhotoPath"
            }
        }
    }

    fun getFrontOrcPath(): String? {
        return frontOrcPath
    }

    fun setFrontOrcPath(path: String?) {
        this.frontOrcPath = path
    }

    fun getBackOrcPath(): String? {
        return backOrcPath
    }

    fun setBackOrcPath(path: String?) {
        this.backOrcPath = path
    }

    fun isCaptured(): Boolean {
        return isCaptured
    }

    fun setIsCaptured(value: Boolean) {
        isCaptured = value
    }

    fun getCreditModule(): CreditApplicationModule? {
        return this.creditModule
    }

    fun setCreditModule(module: CreditApplicationModule?) {
        this.creditModule = module
    }

    /**
     * Gives zero to two entries, the back OCR path first and then the back face path, each paired
     * with the configured upload quality. Null paths are skipped.
     */
    fun buildImgWithHolders(): List<ImgWithHolder> {
        val result = mutableListOf<ImgWithHolder>()
        backOrcPath?.let { path ->
            ImgWithHolder(path,
                AppBridge.appInfo.getAppData().uploadImageQuality).also { imgWithHolder ->
                result.add(imgWithHolder)
            }
        }
        backFacePath?.let { path ->
            ImgWithHolder(path,
                AppBridge.appInfo.getAppData().uploadImageQuality).also { imgWithHolder ->
                result.add(imgWithHolder)
            }
        }
        return result
    }

    fun isCropBySize(): Boolean {
        return this.isCropBySize
    }

    fun setCropBySize(value: Boolean) {
        this.isCropBySize = value
    }

    /**
     * Exposes the injected repository so the screen can reach it through the view model.
     */
    fun getCameraRepo(): CameraRepo {
        return cameraRepo
    }
}
