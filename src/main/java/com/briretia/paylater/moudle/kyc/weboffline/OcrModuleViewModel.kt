package com.briretia.paylater.moudle.kyc.weboffline

import android.graphics.Bitmap
import android.media.FaceDetector
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.ModuleField
import com.briretia.commonbiz.network.RelatedField
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.trackAction
import com.briretia.core.bridge.BridgeManager
import com.briretia.core.bridge.bean.IDType
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.rotateBitmap
import com.briretia.paylater.moudle.credit.ui.camera.ImageUtil
import com.briretia.paylater.moudle.credit.ui.camera.PhotoRepo
import io.fotoapparat.result.PhotoResult
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber

class OcrModuleViewModel(
    val photoRepo: PhotoRepo,
    private val userRepo: UserRepo,
    private val savedStateHandle: SavedStateHandle,
    private val globalConfigUtils: GlobalConfigUtil
) : BaseViewModel() {
    var application: CreditApplicationModule? = null
    var frontPath: String? = null
    var backPath: String? = null
    var pageId: String? = null
    var pageName: String? = null
    var hasFront = false
    var hasBack = false
    private var faceRetryCount = 0

    val selectedIndex = MutableLiveData(-1)
    val frontBitmap = MutableLiveData<Bitmap>()
    val backBitmap = MutableLiveData<Bitmap>()
    val faceMissing = MutableLiveData(false)
    val frontFile = MutableLiveData<File>()
    val backFile = MutableLiveData<File>()

    var photoEnabled = true
    var ready = true
    var ocrReady = false
    var faceDetected = false

    val userId: String
        get() = userRepo.getUserInfo()?.userId ?: ""

    var idTypes: List<IDType> =
        BridgeManager.getInstance().getAppBridge().getIdTypes()
        private set

    private fun findIdTypeField(
        typeName: String,
        fieldName: String
    ): ModuleField? {
        // relatedValue is a ";"-separated list of type names. The first related group that lists
        // the type is used.
        return application?.fields?.firstOrNull {
            it.name == "idType"
        }?.relatedFields?.firstOrNull {
            it.relatedValue.split(";").contains(typeName)
        }?.fields?.firstOrNull {
            it.name == fieldName
        }
    }

    private fun findIdTypeRelatedFields(): List<RelatedField>? =
        application?.fields?.firstOrNull {
            it.name == "idType"
        }?.relatedFields

    fun canSubmit(): Boolean = ready && ocrReady

    fun uploadPhoto(path: String, drawableFront: String, drawableBack: String, photoValFront: String, photoValBack: String): Flow<Resource<Map<String, Any>>> =
        photoRepo.uploadPhoto(path, drawableFront, drawableBack, photoValFront, photoValBack).asFlowResource()

    fun takePhoto(photoResult: PhotoResult?, filesDir: File, isFront: Boolean, cvSize: Pair<Int, Int>, maskSize: Pair<Int, Int>, needCropBySize: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val photo = runCatching { photoResult?.toBitmap()?.await() }.getOrNull() ?: return@launch

            // The negated rotationDegrees undoes the camera's rotation before face detection and
            // cropping, so both work on an upright image.
            val bitmap = rotateBitmap(-photo.rotationDegrees, photo.bitmap)

            // Only the front side is checked for a face. After Retry_Max (2) misses the photo is
            // accepted without a face, and faceRetryCount is never reset in this class, so later
            // front shots skip the check once the limit is reached.
            if (isFront && detectFace(bitmap).not() && faceRetryCount < Retry_Max) {
                faceMissing.postValue(true)
                faceRetryCount++
                return@launch
            }

            val img = cropBitmap(bitmap, cvSize.first, cvSize.second, maskSize.first, maskSize.second, needCropBySize)

            val outputFile = ImageUtil.createImageFile(1, filesDir) ?: return@launch
            // use() closes the stream even when compress fails. A failed compress posts nothing,
            // but the created file is kept.
            val stream = runCatching { FileOutputStream(outputFile) }.getOrNull() ?: return@launch
            val compressed = stream.use { img.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            val fileSize = outputFile.length().toFloat()
            Timber.a.a("ocrImg--needCropBySize = $needCropBySize, fileSize = ${fileSize / 1024 / 1024}")
            if (compressed) {
                if (isFront) {
                    frontBitmap.postValue(img)
                    frontFile.postValue(outputFile)
                    selectedIndex.postValue(1)
                } else {
                    backBitmap.postValue(img)
                    backFile.postValue(outputFile)
                    selectedIndex.postValue(5)
                }
                trackAction(ActionOuterClass.Action.PhotoResult)
            }
        }
    }

    fun isUnknownType(idType: IDType): Boolean {
        val cardFrontRequestField = findIdTypeField(idType.type, "icFrontPhotoPath")
        val cardBackRequestField = findIdTypeField(idType.type, "icBackPhotoPath")
        return cardFrontRequestField == null && cardBackRequestField == null && idType.type == "UNKNOW"
    }

    fun findIdType(typeName: String):IDType{
        val idTypes2 = BridgeManager.getInstance().getAppBridge().getIdTypes()
        idTypes = parseIdTypes(idTypes2)
        // This refreshes idTypes as a side effect. An unmatched name falls back to the first type,
        // and an empty list gives a placeholder.
        return idTypes.firstOrNull { typeName == it.type || typeName == it.displayName } ?: idTypes.firstOrNull()
        ?: IDType("UNKNOWN", "")
    }

    private fun parseIdTypes(idTypes: List<IDType>): List<IDType> {
        var list: MutableList<IDType> = mutableListOf()
        var result: List<IDType>? = null
        // A type listed in several groups is added once per group. With no application or idType
        // field the result is empty.
        findIdTypeRelatedFields()?.forEach { relatedField ->
            val cons = relatedField.relatedValue.split(";")
            result = idTypes.filter { idType ->
                return@filter (cons.contains(idType.type))
            }
            list.addAll(result!!)

            result?.forEach { type ->
                type.let {
                    relatedField.fields?.forEach { field ->
                        if (field.name == "icBackPhotoPath" && it.placeholderDrawable?.second.isNullOrEmpty().not() && it.photoLabel?.second.isNullOrEmpty().not()) {
                            it.hasBack = true
                        }
                    }
                }
            }
        }
        Timber.a.a("parseIdTypes--idTypes = $list")
        return list.toList()
    }

    fun isBackPhotoEditable(idType: String): Boolean {
        val relatedField = application?.fields?.firstOrNull {
            it.name == "idType"
        }?.relatedFields?.firstOrNull {
            it.relatedValue.split(";").contains(idType)
        }
        // With no matching config the photo stays editable.
        return relatedField?.fields?.firstOrNull {
            it.name == "icBackPhotoPath"
        }?.editable ?: true
    }

    fun isFrontPhotoEditable(idType: String): Boolean {
        val cardFrontRequestField = application?.fields?.firstOrNull {
            it.name == "idType"
        }?.relatedFields?.firstOrNull {
            it.relatedValue.split(";").contains(idType)
        }
        return cardFrontRequestField?.fields?.firstOrNull {
            it.name == "icFrontPhotoPath"
        }?.editable ?: true
    }

    /**
     * Only portrait images (width < height) are cropped; a landscape bitmap is returned whole from
     * (0, 0). The cv sizes are the on-screen preview and the dashboard sizes are the window inside
     * the mask. Example: bitmap 1080x1920, preview 360x640, window 300x200 gives a 900x600 crop at
     * (90, 660).
     */
    private fun cropBitmap(bitmap: Bitmap, cvWidth: Int, cvHeight: Int, dashboardCvWidth: Int, dashboardCvHeight: Int, needCropBySize: Boolean): Bitmap {
        var width = bitmap.width
        var height = bitmap.height
        var originalX = 0
        var originalY = 0
        // 竖屏拍摄
        if (width < height) {
            val maskWidth = cvWidth - dashboardCvWidth
            originalX = ((maskWidth / 2).toFloat() * width / cvWidth).toInt()
            val originalWidth = width - (maskWidth * width.toFloat() / cvWidth).toInt()

            // 高度缩小倍数 = 宽度缩小倍数
            val originalCVHeight = width.toFloat() / cvWidth * cvHeight
            val roundedCVHeight = originalCVHeight.toInt().toFloat()
            val originalCVMaskHeight = roundedCVHeight / cvHeight * (cvHeight - dashboardCvHeight)
            originalY = ((height - originalCVHeight) / 2f).toInt() + (originalCVMaskHeight / 2f).toInt()
            val originalHeight = (roundedCVHeight - originalCVMaskHeight).toInt()

            var resultWidth = originalWidth
            var resultHeight = originalHeight

            // 大小校验，做切图
            val originStrategy = globalConfigUtils.getGlobalConfig()
            // When the config or its key is missing this falls back to "Branch A", so enlarging
            // happens only when needCropBySize is true.
            val strategy = originStrategy?.abTest?.get("MY_SCB_KYC") ?: "Branch A"
            Timber.a.a("ocrImg--originalWidth = $originalWidth, originalHeight = $originalHeight")

            if (strategy == "Branch B" || needCropBySize) {
                // range[0] is the minimum width and range[1] the minimum height. A null range
                // leaves the plain window crop.
                val range = BridgeManager.getInstance().getAppBridge().getOcrMinSize()
                if (range != null) {
                    val widthDiff = range[0] - originalWidth
                    val heightDiff = range[1] - originalHeight
                    Timber.a.a("ocrImg--minWidth = ${range[0]}, minHeight = ${range[1]}")
                    if (widthDiff > 0 || heightDiff > 0) {
                        // 按差值较大的一边计算放大比例
                        val percentage = if (widthDiff > heightDiff) {
                            (widthDiff / originalWidth.toFloat()) + 1
                        } else {
                            (heightDiff / originalHeight.toFloat()) + 1
                        }
                        val resizeWidth = (originalWidth * percentage + 0.5f).toInt()
                        val resizeHeight = (originalHeight * percentage + 0.5f).toInt()
                        val validWidth = (resizeWidth - originalWidth) / 2f
                        val validHeight = (resizeHeight - originalHeight) / 2f

                        // 若要校验的话，先判断原X、原Y是否有位置可以移动
                        originalX = if (originalX >= validWidth) {
                            resultWidth = resizeWidth
                            (originalX - validWidth).toInt()
                        } else {
                            resultWidth = width
                            0
                        }

                        originalY = if (originalY >= validHeight) {
                            resultHeight = resizeHeight
                            (originalY - validHeight).toInt()
                        } else {
                            resultHeight = height
                            0
                        }
                    }
                }
            }
            width = resultWidth
            height = resultHeight
        }

        return Bitmap.createBitmap(
            bitmap,
            originalX,
            originalY,
            width,
            height
        )
    }

    private fun detectFace(bitmap: Bitmap?): Boolean {
        if (bitmap == null) return false
        var bmp = bitmap
        val n = 1

        val width = bmp.width
        val height = bmp.height

        // Android's FaceDetector only accepts RGB_565 bitmaps, so a mutable copy is made and the
        // caller's bitmap is left as it is.
        bmp = bmp.copy(Bitmap.Config.RGB_565, true)
        // create the dectectface
        val fd = FaceDetector(
            width,
            height,
            n
        )
        // create The Face Array : The most faces it can hold is n
        val mFaces = arrayOfNulls<FaceDetector.Face>(n)
        // lets find the mFaces
        val nFaces = fd.findFaces(bmp, mFaces)

        Timber.a.a("OCR-result: $nFaces")

        return nFaces > 0
    }

    companion object {
        const val Retry_Max = 2
    }
}
