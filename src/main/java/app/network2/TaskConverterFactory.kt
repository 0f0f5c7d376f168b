package app.network2

import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import com.google.gson.Gson
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Gson converter of the API bodies. A body read as [ApiResponse] whose code is SUCCESS comes back as a
 * success with data or an empty success; any other code throws an [AtomeHttpException] with the server's
 * code, message and extra, which the call hands on (the LiveData call adapter turns it into an error response).
 */
class TaskConverterFactory private constructor(gson: Gson) : Converter.Factory() {

    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val converter = gsonFactory.responseBodyConverter(type, annotations, retrofit) ?: return null
        if (getRawType(type) != ApiResponse::class.java) return converter
        return Converter<ResponseBody, ApiResponse<Any?>> { body ->
            @Suppress("UNCHECKED_CAST")
            toResponse(converter.convert(body) as ApiResponse<Any?>)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        @JvmStatic
        fun create(gson: Gson): TaskConverterFactory = TaskConverterFactory(gson)

        private fun toResponse(response: ApiResponse<Any?>): ApiResponse<Any?> {
            val code = (response.code as String?) ?: ""
            val meta = ResponseMeta(code, response.message, response.extra)
            if (!meta.ok()) throw AtomeHttpException(meta)
            return ApiResponse.createSuccess(code, response.message, response.data, response.extra)
        }
    }
}
