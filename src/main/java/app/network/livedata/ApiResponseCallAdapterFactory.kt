package app.network.livedata

import androidx.lifecycle.LiveData
import com.briretia.core.network.data.ApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * A Retrofit call adapter factory that deals with [LiveData] and [ApiResponse] generics.
 *
 *
 * Usage:
 * val retrofit = Retrofit.Builder()
 * .baseUrl("https://api.example.com/")
 * .addCallAdapterFactory(ApiResponseCallAdapterFactory())
 * .build()
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {

        // 方法返回值不是 LiveData
        if (getRawType(returnType) != LiveData::class.java) {
            // Returning null lets Retrofit try the next registered factory.
            return null
        }

        // 当前方法返回值类型是 ApiResponse<XXXX>
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)

        // Any other LiveData payload is rejected when the service method is resolved, not at call
        // time.
        if (rawObservableType != ApiResponse::class.java) {
            throw IllegalArgumentException("type must be a ApiResponse")
        }

        // 当前方法返回值类型是 ApiResponse<XXXX>
        // XXXX 是泛型对应的类型
        // 创建一个 ApiResponseCallAdapter 对象
        return ApiResponseCallAdapter(observableType)
    }
}
