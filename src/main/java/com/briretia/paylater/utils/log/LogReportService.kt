package com.briretia.paylater.utils.log

import Ze.a_2
import Ze.k_2
import Ze.o_2
import com.briretia.log_sdk.LogsEntity
import okhttp3.ResponseBody

interface LogReportService {
    @o_2(
        "report",
    )
    /**
     * Fixed header lines; Content-Type declares the report body as JSON.
     */
    @k_2(
        "Content-Type: application/json",
        "Origin: https://android.app.example",
        "fromNative: true",
    )
    suspend fun report(
        @a_2 body: LogsEntity?,
    ): ResponseBody?
}
