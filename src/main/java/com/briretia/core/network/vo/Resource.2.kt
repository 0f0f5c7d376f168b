package com.briretia.core.network.vo

import bus.AppEventBus
import handlers.FlowErrorHandler
import handlers.SuspendErrorHandler5
import com.briretia.core.analytics.events.UserExceptionStatusEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * Order matters: the loading state is set up first, then upstream errors go through catchErrors
 * before ApiResponseCollector converts each response into a Resource.
 */
fun <T : Any> Flow<ApiResponse<T>>.asFlowResource(
    byPassedErrorCodes: Array<String> = arrayOf()
): Flow<Resource<T>> = flow {
    this@asFlowResource
        .loadingStart(this)
        .catchErrors(byPassedErrorCodes, this)
        .collect(ApiResponseCollector(this))
}

fun postRateLimitEvent(e: Throwable) {
    if (e is HttpException && e.code() == 429) {
        // An OkHttp error body can be read only once, so nothing downstream can read it again
        // after this.
        val jsonStr = e.response()?.errorBody()?.string()
        // Only the JSON "extra" object is forwarded; a missing or malformed body gives null
        // instead of throwing.
        val extra = jsonStr?.let { runCatching { JSONObject(it).optJSONObject("extra")?.toString() }.getOrNull() }
        AppEventBus.get().post(UserExceptionStatusEvent("API_RATE_LIMITING", extra = extra))
    }
}

fun throwIfRateLimited(response: Response<*>) {
    if (response.code() == 429) {
        // Turns a 429 into an HttpException so it reaches the same error path that
        // postRateLimitEvent checks.
        throw HttpException(response)
    }
}

// Posts the event for a user-level status code; returns whether the status was one of them.
fun postUserExceptionStatus(msg: String?, status: String?, msgInfo: String?, extra: String?): Boolean {
    return when {
        // UNAUTHORIZED, INACTIVE_USER and BANNED_USER always post extra as null; the last three
        // statuses forward it. A null status posts nothing and returns false.
        status == "UNAUTHORIZED" -> {
            AppEventBus.get().post(UserExceptionStatusEvent("UNAUTHORIZED", msgInfo = msgInfo, extra = null, msg = msg))
            true
        }
        status == "INACTIVE_USER" -> {
            AppEventBus.get().post(UserExceptionStatusEvent("INACTIVE_USER", msgInfo = msgInfo, extra = null, msg = msg))
            true
        }
        status == "BANNED_USER" -> {
            AppEventBus.get().post(UserExceptionStatusEvent("BANNED_USER", msgInfo = msgInfo, extra = null, msg = msg))
            true
        }
        status == "FORCE_UPGRADE" -> {
            AppEventBus.get().post(UserExceptionStatusEvent("FORCE_UPGRADE", msgInfo = msgInfo, extra = extra, msg = msg))
            true
        }
        status == "STOP_SERVICE" -> {
            AppEventBus.get().post(UserExceptionStatusEvent("STOP_SERVICE", msgInfo = msgInfo, extra = extra, msg = msg))
            true
        }
        status == "NEED_SET_SECURE_PASSCODE" -> {
            AppEventBus.get().post(UserExceptionStatusEvent("NEED_SET_SECURE_PASSCODE", msgInfo = msgInfo, extra = extra, msg = msg))
            true
        }
        else -> false
    }
}

/**
 * Only these two statuses count as blocking; a null status returns false.
 */
fun isBlockingStatus(status: String?): Boolean = status == "STOP_SERVICE" || status == "FORCE_UPGRADE"

fun <T : Any> Flow<Resource<T>>.onError(action: FlowErrorHandler<T>): Flow<Resource<T>> {
    return flow {
        onErrorCollector(this, action).apply {
            collect(this)
        }
    }
}

fun <T : Any> Flow<Resource<T>>.onErrorWithExtra(action: SuspendErrorHandler5<T>): Flow<Resource<T>> {
    return flow {
        onErrorWithExtraCollector(this, action).apply {
            collect(this)
        }
    }
}

fun <T : Any> Flow<Resource<T>>.onSuccess(action: (T?, RequestExtra?) -> Unit): Flow<Resource<T>> {
    return flow { onSuccessCollector(this, action).apply { collect(this) } }
}

fun <T : Any> Flow<Resource<T>>.onSuccessWithMsg(action: FlowErrorHandler<T>): Flow<Resource<T>> {
    return flow { onSuccessWithMsgCollector(this, action).apply { collect(this) } }
}

fun <T : Any> Flow<Resource<T>>.onSuccessWithExtraAndMsg(action: FlowErrorHandler<T>): Flow<Resource<T>> {
    return flow { onSuccessWithExtraAndMsgCollector(this, action).apply { collect(this) } }
}

fun <T : Any> Flow<Resource<T>>.onCheckIntegrity(): Flow<Resource<T>> {
    return flow { checkIntegrityCollector(this).apply { collect(this) } }
}

fun <T : Any> Flow<Resource<T>>.onRunning(action: (T?) -> Unit): Flow<Resource<T>> {
    return flow { onRunningCollector(this, action).apply { collect(this) } }
}
