/*
 * Builds photo upload flows. Each function returns a cold Flow that creates an ApiService from the
 * factory when collected, sends one multipart request and emits the single response.
 */
package com.briretia.paylater.moudle.credit.ui.camera

import api.ApiService
import com.briretia.commonbiz.network.PhotoResponse
import app.network2.ApiFactory
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class CameraRepo (private val apiFactory: ApiFactory) {

    fun upload(
        file: File,
        type: String? = null
    ): Flow<ApiResponse<PhotoResponse>>  {
        // The body and part are built when upload is called, before collection. The part is named
        // file and always carries the filename ic.jpg with type image/jpeg, whatever the file's
        // own name.
        val photo = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("file", "ic.jpg", photo)
        return flow {
            val service = apiFactory.create(ApiService::class.java)
            val result = service.uploadPhoto(part, type)
            emit(result)
        }
    }

    /**
     * The caller supplies the finished multipart part here, and userId is sent with type.
     */
    fun uploadPhotoForPhCard(userId: String,
                             type: String?,
                             body: MultipartBody.Part): Flow<ApiResponse<PhotoResponse>>  {
        return flow {
            val service = apiFactory.create(ApiService::class.java)
            val response = service.uploadPhotoForPhCard(userId, type, body)
            emit(response)
        }
    }

}
