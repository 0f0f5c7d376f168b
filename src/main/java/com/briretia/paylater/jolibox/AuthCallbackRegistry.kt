/*
 * Keeps one pending callback per request id in a process-wide map. startAuth stores the callback
 * and opens the auth page route, passing the auth URL, interceptor URL and id as extras. The page
 * later reports back by id through completeRequest, or the caller abandons the request with
 * cancelRequest. A callback is removed before it runs, so a second completion or cancel for the
 * same id does nothing.
 */
package com.briretia.paylater.jolibox

import android.content.Intent
import handler.FlowErrorHandler
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

object AuthCallbackRegistry {
    /**
     * A second startAuth with an id that is already pending replaces the earlier callback, which
     * then never runs.
     */
    private val callbacks = HashMap<String, FlowErrorHandler>()

    private fun registerCallback(requestId: String, callback: FlowErrorHandler) {
        callbacks[requestId] = callback
        println("Callback registered: $requestId, pending count: ${callbacks.size}")
    }

    fun completeRequest(requestId: String, code: String?, authCode: String?, state: String?, message: String?) {
        val callback = callbacks.remove(requestId)
        if (callback != null) {
            callback.invoke(code, authCode, state, message)
        }
    }

    fun cancelRequest(requestId: String) {
        val callback = callbacks.remove(requestId)
        // A cancel reaches the callback as a result with all four values null. An id that is not
        // pending is ignored.
        callback?.invoke(null, null, null, null)
    }

    fun startAuth(requestId: String, authUrl: String, interceptorUrl: String, callback: FlowErrorHandler) {
        registerCallback(requestId, callback)
        Timber.d("navigator /path/third_part_auth_page")

        // FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a context that
        // is not an activity.
        ARouter.getInstance()
            .build("/path/third_part_auth_page")
            .withString("arg_auth_url", authUrl)
            .withString("arg_auth_interceptor_url", interceptorUrl)
            .withString("arg_auth_request_id", requestId)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
}
