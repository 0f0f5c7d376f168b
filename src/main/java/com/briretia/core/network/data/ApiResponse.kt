/*
 * Base wrapper for a code, message, data and extra value, whose factories choose a subclass so
 * callers can branch on the type. error always yields ApiErrorResponse. success yields
 * ApiEmptyResponse when data is null and ApiSuccessResponse otherwise.
 */
package com.briretia.core.network.data

import java.io.Serializable

open class ApiResponse<T>(val code: String,
                          val message: String?,
                          open val data: T?,
                          open val extra: Any? = null): Serializable{

    override fun toString(): String {
        // extra is left out of this text.
        return "ApiResponse(code='$code', msg='$message', data=$data)"
    }

    companion object {

        @JvmStatic
        fun <T>error(code: String,throwable: Throwable, extra: Any?): ApiErrorResponse<T> {
            return createError(code,throwable,extra)
        }
        @JvmStatic
        fun <T> success(
            code: String,
            msg: String?,
            data: T?,
            extra: Any?
        ): ApiResponse<T> {
            return createSuccess(code,msg,data,extra)
        }

        fun <T>createError(code: String, throwable: Throwable, extra: Any?) =
            ApiErrorResponse<T>(code,throwable.message ?: "", throwable,extra)

        fun <T>createSuccess(code: String = "SUCCESS", msg: String? = "", data: T?,extra:Any? = null): ApiResponse<T> {

            return if (data == null) {
                ApiEmptyResponse(code,msg,extra)
            }else {
                ApiSuccessResponse(code,msg,data, extra)
            }
        }
    }
}
