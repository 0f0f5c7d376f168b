package com.briretia.paylater.service.message

import com.briretia.core.service.IMobileService
import com.briretia.paylater.service.message.data.PushMessageRepo

class FirebaseToken(
    private val pushMessageRepo: PushMessageRepo,
    private val iMobileService: IMobileService
) {
    fun bindToken() {
        // Every token the service delivers is uploaded, with no check for repeats.
        iMobileService.fetchPushToken {
            pushMessageRepo.uploadPushToken(it)
        }
    }
}
