/*
 * ApiResponse with null data that also keeps the Throwable behind the failure.
 */
package com.briretia.core.network.data

class ApiErrorResponse<T>(code: String,msg: String?, val throwable: Throwable, extra: Any?) :
    ApiResponse<T>(code,msg,null,extra)
