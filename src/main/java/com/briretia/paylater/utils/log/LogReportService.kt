/*
 * Retrofit API that posts a batch of log records as a JSON body to the report path under the base
 * URL and returns the raw response.
 */
package com.briretia.paylater.utils.log

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import com.briretia.log_sdk.LogsEntity
import okhttp3.ResponseBody

interface LogReportService {
    @POST(
        "report",
    )
    @Headers(
        "Content-Type: application/json",
        "Origin: https://android.app.example",
        "fromNative: true",
    )
    suspend fun report(
        @Body body: LogsEntity?,
    ): ResponseBody?
}
