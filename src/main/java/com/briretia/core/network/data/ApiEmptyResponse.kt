/*
 * ApiResponse whose data is fixed to null; createSuccess builds it for null data.
 */
package com.briretia.core.network.data

class ApiEmptyResponse<T>(code: String,message: String?,extra: Any?) :
    ApiResponse<T>(code,message,null,extra)
