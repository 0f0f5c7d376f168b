/*
 * ApiResponse that carries data; createSuccess builds it only when data is non-null.
 */
package com.briretia.core.network.data

class ApiSuccessResponse<T>(code: String,message: String?,data: T?,extra: Any?) :
    ApiResponse<T>(code,message,data,extra)
