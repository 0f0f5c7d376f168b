/*
 * Registers a push device token with the backend for the signed-in user. uploadDeviceToken watches
 * the user LiveData until a non-null user appears and then stops watching. It uploads only if
 * PushMessageCache lacks that token for that user. The token is saved only after a successful
 * upload, so a failed upload is retried on a later call.
 */
package com.briretia.paylater.service.message.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.network2.ApiFactory
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.DeviceTokenRequest
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.DeviceInfo2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

class PushMessageRepo(
    private val apiFactory: ApiFactory,
    private val pushMessageCache: PushMessageCache,
    private val userRepo: UserRepo
) {

    /**
     * Used only as a log tag.
     */
    private val deviceTokenKey = "DEVICE_TOKEN"

    fun clearCache() {
        pushMessageCache.clearToken()
    }

    fun uploadDeviceToken(token: String) {
        Timber.tag(deviceTokenKey).d("uploadDeviceToken=$token")
        // Declared before the observer so it can remove itself, and assigned before
        // observeForever, so it is set by the first onChanged.
        var userInfoLiveData: LiveData<UserInfo?>? = null

        // Uploads the token once a user is available, unless it was already reported for that user
        val userObserver = object : Observer<UserInfo?> {
            override fun onChanged(userInfo: UserInfo?) {
                // A null user leaves the observer attached until a user arrives.
                userInfo ?: return
                // Detaching first makes each call upload at most once, even if the user changes
                // later.
                userInfoLiveData?.removeObserver(this)
                val deviceId = DeviceInfo2.getUUID()
                val uid = userInfo.userId ?: ""
                if (!pushMessageCache.matchesToken(token, uid)) {
                    val pushMessageApis = apiFactory.getService(ApiService::class.java)
                    GlobalScope.launch {
                        flow {
                            emit(pushMessageApis.registerDeviceToken(DeviceTokenRequest(DeviceInfo2.getAdid(), deviceId, token, null)))
                        }.asFlowResource().onSuccess {
                            Timber.tag(deviceTokenKey).d("uploadDeviceToken success")
                            pushMessageCache.saveToken(token, uid)
                        }.onError { _, _, msg ->
                            Timber.tag(deviceTokenKey).w("upload device token fail : $msg")
                        }.collect()
                    }
                } else {
                    Timber.tag(deviceTokenKey).d("uploadDeviceToken already exist")
                }
            }
        }

        // observeForever must run on the main thread, which MainScope's dispatcher provides.
        MainScope().launch {
            userInfoLiveData = userRepo.getUserLiveData()
            userInfoLiveData?.observeForever(userObserver)
        }
    }
}
