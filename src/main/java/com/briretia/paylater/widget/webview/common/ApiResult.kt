/*
 * Represents a call outcome as Success with an optional response or Failed with an optional
 * exception, each carrying a fixed status string.
 */
package com.briretia.paylater.widget.webview.common

import com.briretia.core.network.data.ApiResponse

sealed class ApiResult(val status: String) {
    data class Success(val apiResponse: ApiResponse<*>? = null) : ApiResult("SUCCESS")
    data class Failed(val exception: Exception? = null) : ApiResult("FAILED")
}
