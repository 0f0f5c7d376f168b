package com.briretia.paylater.service.message

import mobileservice.AppSettings
import com.briretia.paylater.service.message.data.PushMessageRepo

class FirebaseToken(
    private val pushMessageRepo: PushMessageRepo,
    private val iMobileService: AppSettings
) {
    fun bindToken() {
        // Every token the service delivers is uploaded, with no check for repeats.
        iMobileService.fetchPushToken {
            pushMessageRepo.uploadDeviceToken(it)
        }
    }
}
