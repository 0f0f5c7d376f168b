/*
 * Fetches the push token and hands it to PushMessageRepo for upload; a null token is dropped.
 */
package com.briretia.paylater.service.message

import mobileservice.AppSettings
import com.briretia.paylater.service.message.data.PushMessageRepo

class PushMessageForwarder(
    private val pushMessageRepo: PushMessageRepo,
    private val iMobileService: AppSettings,
) {
    fun register() {
        iMobileService.fetchPushToken {
            // The labelled return leaves only the callback when the token is null.
            forwardMessage(it ?: return@fetchPushToken)
        }
    }

    private fun forwardMessage(token: String) {
        pushMessageRepo.uploadDeviceToken(token)
    }
}
