/*
 * Extensions on Kotlin Flow that turn ApiResponse streams into Resource streams and let callers
 * hook into each status. asFlowResource emits a loading resource at start, passes responses to
 * ApiResponseCollector and sends thrown errors to handleAsFlowError along with the codes to pass
 * by. The on* operators wrap the downstream collector via transform or through, run a callback for
 * a status and forward values. Rate-limit and user-status helpers post UserExceptionStatusEvent on
 * the default EventBus so listeners elsewhere can react.
 */
package com.briretia.core.network.vo

import com.briretia.core.analytics.events.UserExceptionStatusEvent
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

// Runs the action on the main thread for successful resources, then passes every value on unchanged.
fun <T> Flow<Resource<T>>.onSuccessWithMsg(action: suspend (T?, String?, String?) -> Unit): Flow<Resource<T>> {
    return transform { value ->
        if (value.status == Status.SUCCESS) {
            // withContext returns to the collector's context afterwards, so the emit below is not
            // moved to Main.
            withContext(Dispatchers.Main) {
                action.invoke(value.data, value.code, value.message)
            }
        }
        // Emitted for every status, so loading and failed values still reach downstream, each only
        // after any action has returned.
        return@transform emit(value)
    }
}

/**
 * Same as onSuccessWithMsg but hands the action extra in place of code.
 */
fun <T> Flow<Resource<T>>.onSuccessWithExtraAndMsg(action: suspend (T?, Any?, String?) -> Unit): Flow<Resource<T>> {
    return transform { value ->
        if (value.status == Status.SUCCESS) {
            withContext(Dispatchers.Main) {
                action.invoke(value.data, value.extra, value.message)
            }
        }
        return@transform emit(value)
    }
}

/**
 * Action arguments come in the order data, code, message, extra; T is bounded to non-null types
 * here.
 */
fun <T : Any> Flow<Resource<T>>.onSuccessWithFullInfo(action: suspend (T?, String?, String?, Any?) -> Unit): Flow<Resource<T>> {
    return transform { value ->
        if (value.status == Status.SUCCESS) {
            withContext(Dispatchers.Main) {
                action.invoke(value.data, value.code, value.message, value.extra)
            }
        }
        return@transform emit(value)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Flow<ApiResponse<T>>.asFlowResource(
    byPassedErrorCodes: Array<String> = arrayOf()
): Flow<Resource<T>> = flow {
    // Casting to Any lets one untyped collector and error handler serve every T, while results are
    // emitted straight into this flow's own collector.
    val collector = this as FlowCollector<Resource<Any>>
    (this@asFlowResource as Flow<ApiResponse<Any>>)
        .onStart { collector.emitLoading() }
        .catch { e -> collector.handleAsFlowError(e, byPassedErrorCodes) }
        .collect(ApiResponseCollector(collector))
}

/** asFlowResource with the error codes to pass by given one by one. */
fun <T> Flow<ApiResponse<T>>.asFlowResourceWithCodes(vararg byPassedErrorCodes: String): Flow<Resource<T>> =
    asFlowResource(arrayOf(*byPassedErrorCodes))

/**
 * Only HTTP 429 posts. The error body's "extra" object is forwarded as a string, e.g.
 * {"extra":{"a":1}} gives {"a":1}; a missing body, invalid JSON or absent extra gives null and the
 * event is still posted.
 */
fun postRateLimitEvent(e: Throwable) {
    if (e is HttpException && e.code() == 429) {
        val jsonStr = e.response()?.errorBody()?.string()
        val extra = jsonStr?.let { runCatching { JSONObject(it).optJSONObject("extra")?.toString() }.getOrNull() }
        EventBus.getDefault().post(UserExceptionStatusEvent("API_RATE_LIMITING", extra = extra))
    }
}

/**
 * Throwing lets a 429 response take the exception path, where postRateLimitEvent recognises it.
 */
fun throwIfRateLimited(response: Response<*>) {
    if (response.code() == 429) {
        throw HttpException(response)
    }
}

// Posts the event for a user-level status code; returns whether the status was one of them.
fun postUserExceptionStatus(msg: String?, status: String?, msgInfo: String?, extra: String?): Boolean {
    // msgInfo is preferred over msg; the first three statuses never pass extra, the last three do.
    // A null or unlisted status posts nothing and returns false.
    return when {
        status == "UNAUTHORIZED" -> {
            EventBus.getDefault().post(UserExceptionStatusEvent("UNAUTHORIZED", message = msgInfo ?: msg, extra = null))
            true
        }
        status == "INACTIVE_USER" -> {
            EventBus.getDefault().post(UserExceptionStatusEvent("INACTIVE_USER", message = msgInfo ?: msg, extra = null))
            true
        }
        status == "BANNED_USER" -> {
            EventBus.getDefault().post(UserExceptionStatusEvent("BANNED_USER", message = msgInfo ?: msg, extra = null))
            true
        }
        status == "FORCE_UPGRADE" -> {
            EventBus.getDefault().post(UserExceptionStatusEvent("FORCE_UPGRADE", message = msgInfo ?: msg, extra = extra))
            true
        }
        status == "STOP_SERVICE" -> {
            EventBus.getDefault().post(UserExceptionStatusEvent("STOP_SERVICE", message = msgInfo ?: msg, extra = extra))
            true
        }
        status == "NEED_SET_SECURE_PASSCODE" -> {
            EventBus.getDefault().post(UserExceptionStatusEvent("NEED_SET_SECURE_PASSCODE", message = msgInfo ?: msg, extra = extra))
            true
        }
        else -> false
    }
}

/**
 * Both statuses here are also handled by postUserExceptionStatus, which forwards extra for them.
 */
fun isBlockingStatus(status: String?): Boolean = status == "STOP_SERVICE" || status == "FORCE_UPGRADE"

/**
 * Each collection builds a fresh wrapper from the factory around this flow's collector, so
 * wrappers hold no state across collections.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Flow<Resource<T>>.through(
    collector: (FlowCollector<Resource<Any?>>) -> FlowCollector<Resource<Any?>>
): Flow<Resource<T>> = flow {
    (this@through as Flow<Resource<Any?>>).collect(collector(this as FlowCollector<Resource<Any?>>))
}

/**
 * The action gets a throwable and two strings; when it runs is decided by ErrorCollector.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<Resource<T>>.onError(action: suspend (Throwable, String?, String?) -> Unit): Flow<Resource<T>> =
    through { ErrorCollector(it as FlowCollector<Resource<Any>>, action) as FlowCollector<Resource<Any?>> }

/**
 * Like onError, with a fourth argument for extra.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<Resource<T>>.onErrorWithExtra(action: suspend (Throwable, String?, String?, Any?) -> Unit): Flow<Resource<T>> =
    through { ErrorWithExtraCollector(it as FlowCollector<Resource<Any>>, action) as FlowCollector<Resource<Any?>> }

/**
 * The action is cast to take Any? so one untyped OnSuccessCollector serves every T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<Resource<T>>.onSuccess(action: suspend (T?) -> Unit): Flow<Resource<T>> =
    through { OnSuccessCollector(it, action as suspend (Any?) -> Unit) }

fun <T : Any> Flow<Resource<T>>.onIntercept(action: suspend (Throwable?, String?, String?) -> Unit): Flow<Resource<T>> =
    through { OnInterceptCollector(it, action) }

/**
 * The action takes no arguments; when it runs is decided by OnRunningCollector.
 */
fun <T> Flow<Resource<T>>.onRunning(action: suspend () -> Unit): Flow<Resource<T>> =
    through { OnRunningCollector(it, action) }
