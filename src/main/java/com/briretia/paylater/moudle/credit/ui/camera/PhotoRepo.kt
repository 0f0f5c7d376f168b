/*
 * Wraps ApiService calls in cold flows for a photo capture screen: fetching an image-quality
 * licence, asking for OCR analysis of ID photos, and uploading JPEG images. Each flow gets the
 * service from ApiFactory only when collected, then emits one response. A new collection repeats
 * the request. uploadPhoto chooses between the card upload and the generic upload by its type
 * argument.
 */
package com.briretia.paylater.moudle.credit.ui.camera

import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.OcrAnalysisReq
import java.io.File
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PhotoRepo(private val apiFactory: ApiFactory) {

    fun fetchIqaServiceLicence() = flow {
        val service = apiFactory.getService(ApiService::class.java)
        emit(service.getIqaLicence())
    }

    /**
     * Only a type of exactly "CASH" uses the cash endpoint, with idType as the second request
     * argument. Any other type, null included, puts idType in the third argument and calls
     * analyzeKycOcr. A null creditApplicationId is sent as "".
     */
    fun ocrAnalysis(
        type: String?,
        creditApplicationId: String?,
        idType: String?,
        icFrontPhotoPath: String?,
        icBackPhotoPath: String?
    ) = if (type == "CASH") {
        flow {
            val service = apiFactory.getService(ApiService::class.java)
            val body = OcrAnalysisReq(
                creditApplicationId ?: "",
                idType,
                null,
                icFrontPhotoPath,
                icBackPhotoPath
            )
            emit(service.analyzeCashOcrImage(body))
        }
    } else {
        flow {
            val service = apiFactory.getService(ApiService::class.java)
            val body = OcrAnalysisReq(
                creditApplicationId ?: "",
                null,
                idType,
                icFrontPhotoPath,
                icBackPhotoPath
            )
            emit(service.analyzeKycOcr(body))
        }
    }

    /**
     * Every upload is labelled ic.jpg under form field "file", whatever the real file name.
     * Because the part is fixed here, collecting twice sends the same file part.
     */
    fun upload(file: File, type: String? = null, creditApplicationId: String? = null): kotlinx.coroutines.flow.Flow<*> {
        // The multipart body is built when the flow is created, not when it is collected
        val mediaType: MediaType? = "image/jpeg".toMediaTypeOrNull()
        val fileName = "ic.jpg"
        val requestBody = file.asRequestBody(mediaType)
        val imagePart = MultipartBody.Part.createFormData(
            "file",
            fileName,
            requestBody
        )
        return flow {
            val service = apiFactory.getService(ApiService::class.java)
            emit(service.uploadImage(imagePart, type, creditApplicationId))
        }
    }

    /**
     * Only "CARD" takes the card route, which sends a null type and drops creditApplicationId.
     * Every other type calls upload with no type.
     */
    fun uploadPhoto(
        type: String?,
        userId: String,
        file: File,
        creditApplicationId: String? = null
    ) =
        if (type == "CARD") {
            uploadPhotoForPhCard(userId, null, file)
        } else {
            upload(file, creditApplicationId = creditApplicationId)
        }

    fun uploadPhotoForPhCard(
        userId: String,
        type: String?,
        file: File
    ): kotlinx.coroutines.flow.Flow<*> {
        // The multipart body is built when the flow is created, not when it is collected
        val mediaType = "image/jpeg".toMediaTypeOrNull()
        val fileName = "ic.jpg"
        val requestBody = file.asRequestBody(mediaType)
        val imagePart = MultipartBody.Part.createFormData(
            "file",
            fileName,
            requestBody
        )
        return flow {
            val service = apiFactory.getService(ApiService::class.java)
            // userId leads the call here, while upload sends the image part first.
            emit(service.uploadCardImage(userId, type, imagePart))
        }
    }
}
