/*
 * Converts an API response into a Resource by subtype. A success passes data, extra, message and
 * code. An empty response becomes a success with null data and only extra. An error becomes a
 * failure with its throwable and code, and any other subtype becomes a failure with a generic
 * RuntimeException and no code.
 */
package network.mapping

import com.briretia.core.network.data.ApiEmptyResponse
import com.briretia.core.network.data.ApiErrorResponse
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ApiSuccessResponse
import com.briretia.core.network.vo.Resource

fun ApiResponse<*>.toResource(): Resource<*> {
    return if (this is ApiSuccessResponse) {
        Resource.success(
            data,
            extra,
            message,
            code
        )
    } else if (this is ApiEmptyResponse) {
        Resource.success(null, extra)
    } else if (this is ApiErrorResponse) {
        Resource.failed(
            throwable,
            message,
            null,
            extra,
            code
        )
    } else {
        Resource.failed(
            RuntimeException("Unknown Error"),
            message,
            null,
            extra
        )
    }
}
