/*
 * Sends cached log batches to a report endpoint through a Retrofit client built lazily from
 * endPoint, keeping each request body below maxPayloadLength bytes. send first shrinks the batch
 * with trimToSizeLimit, then posts the remaining records with the context map. It returns the keys
 * of the records it posted so the caller can drop them, and it returns an empty set on any
 * failure.
 */
package com.briretia.paylater.utils.log

import retrofit2.converter.gson.GsonConverterFactory
import com.briretia.log_sdk.Log
import com.briretia.log_sdk.LogSender
import com.briretia.log_sdk.LogsEntity
import com.blankj.utilcode.util.GsonUtils
import retrofit2.Retrofit

class LogsUploader(
    private val endPoint: String,
    private val maxPayloadLength: Int,
):LogSender {

    private val apiLazy by lazy { createApi() }

    private fun createApi():LogReportService {
        val retrofit = Retrofit.Builder().baseUrl(endPoint)
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .build()
        return retrofit.create(LogReportService::class.java)
    }

    private val api
        get() = apiLazy

    private fun trimToSizeLimit(
        batch: List<Pair<String, Log>>,
        ctxSnapshot: Map<String, String?>,
    ): List<Pair<String, Log>> {
        var candidate = batch
        // Keeps halving to the front part of the list until the serialized JSON fits, e.g. 40
        // records are tried as 40, then 20, then 10. Only the first half survives each step, so
        // later records are left for a later send.
        while (true) {
            val entity =
                LogsEntity(
                    candidate.map { it.second },
                    @Suppress("UNCHECKED_CAST") (ctxSnapshot as Map<String, String>),
                )
            val payload = GsonUtils.toJson(entity)
            // The limit is strict and is counted in UTF-8 bytes, not characters.
            if (payload.toByteArray(Charsets.UTF_8).size < maxPayloadLength) {
                break
            }
            // 超过大小则二分裁剪
            if (candidate.size <= 1) {
                // 单条仍超，仍返回该条
                break
            }
            val mid = candidate.size / 2
            candidate = candidate.subList(0, mid)
        }
        return candidate
    }

    override suspend fun send(
        batch: List<Pair<String, Log>>,
        ctxSnapshot: Map<String, String?>,
    ): Set<String> {
        val sendBatch: List<Pair<String, Log>>
        try {
            // 发送前依据大小限制裁剪批量
            sendBatch = trimToSizeLimit(batch, ctxSnapshot)
            // The response body is ignored. Any exception from the request is caught below and
            // reported as nothing sent, including the HttpException Retrofit throws for a
            // non-success status in suspend calls.
            api.report(
                LogsEntity(
                    sendBatch.map { it.second },
                    @Suppress("UNCHECKED_CAST") (ctxSnapshot as Map<String, String>),
                ),
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return emptySet()
        }
        return try {
            // Returns only the keys of records that were actually posted; records cut by trimming
            // are not reported as sent.
            sendBatch.map { it.first }.toSet()
        } catch (e: Exception) {
            e.printStackTrace()
            emptySet()
        }
    }
}
