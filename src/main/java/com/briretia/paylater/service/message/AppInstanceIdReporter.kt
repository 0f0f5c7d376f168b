/*
 * Sends the logged-in user's app instance id to the backend, skipping ids already recorded for
 * that user. reportInstanceId resolves the user id, asks AppSettings for the instance id through a
 * callback, and passes it to uploadIfChanged, which filters it against DeviceTokenCache before
 * upload posts a COLLECT_APP_INSTANCE_ID event. The pair is marked in the cache only after a
 * successful upload, so a failed one stays unmarked. clear empties the cache so ids are sent
 * again.
 */
package com.briretia.paylater.service.message

import mobileservice.AppSettings
import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AppEvent
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.service.message.data.DeviceTokenCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class AppInstanceIdReporter(
    private val userRepo: UserRepo,
    private val iMobileService: AppSettings,
    private val cache: DeviceTokenCache,
    private val apiFactory: ApiFactory
) {

    // Uploads only when this instance id has not been reported for the user yet.
    private fun uploadIfChanged(userId: String, instanceId: String?) {
        // A null or empty id, or one AppSettings could not supply, sends nothing.
        if (instanceId.isNullOrEmpty()) return
        if (cache.isReported(userId, instanceId)) return
        upload(userId, instanceId)
    }

    private fun upload(userId: String, instanceId: String) {
        Timber.d("AppInstanceId: uploading for userId=$userId")
        // The upload runs on GlobalScope, so reportInstanceId returns before it ends; two quick
        // calls can both upload, since marking waits for success.
        GlobalScope.launch {
            flow {
                emit(
                    apiFactory.getService(ApiService::class.java).postAppEvent(
                        AppEvent(
                            "COLLECT_APP_INSTANCE_ID", "ANDROID",
                            mapOf(
                                "appInstanceId" to instanceId,
                                "type" to "FIREBASE"
                            )
                        )
                    )
                )
            }.asFlowResource()
                .onSuccess {
                    Timber.d("AppInstanceId: upload success")
                    // A failed upload is only logged and never marked.
                    cache.markReported(userId, instanceId)
                }.onError { _, _, s ->
                    Timber.d("AppInstanceId: upload fail: $s")
                }.collect()
        }
    }

    fun clear() {
        cache.clear()
    }

    fun reportInstanceId() {
        if (!userRepo.isLoggedIn()) return
        // Missing user info or user id ends the report without logging.
        val userId = userRepo.getUserInfo()?.userId ?: return
        // The user id is captured now, so a late callback still uploads for this user.
        iMobileService.fetchAppInstanceId { uploadIfChanged(userId, it) }
    }
}
