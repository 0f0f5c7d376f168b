/*
 * Builds a cold flow that, once collected, posts a LOGIN_REFERRAL app event for ANDROID with the
 * given referral payload.
 */
package com.briretia.paylater.deeplink

import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AppEvent
import kotlinx.coroutines.flow.flow

private fun DeepLinkHandler.postLoginReferral(referral: Any?) = flow {
    emit(
        apiFactory.create(ApiService::class.java)
            .postAppEvent(AppEvent("LOGIN_REFERRAL", "ANDROID", referral))
    )
}
