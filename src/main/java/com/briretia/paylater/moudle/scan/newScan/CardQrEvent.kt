/*
 * These are one-off effects, not state the screen redraws from, since CardQrState holds nothing.
 */
package com.briretia.paylater.moudle.scan.newScan

import com.briretia.commonbiz.mvi.base.MviSideEffect
import com.briretia.commonbiz.network.BroadcastContent

/**
 * One-off effects of [CardQrViewModel] for the card QR screen.
 */
sealed class CardQrEvent : MviSideEffect {
    object RequestCameraPermission : CardQrEvent()
    data class ShowBroadcast(val broadcast: BroadcastContent) : CardQrEvent()
    data class SuspendScan(val suspend: Boolean) : CardQrEvent()
    data class Navigate(val paymentId: String) : CardQrEvent()
    /**
     * All three fields may be null, so an error can carry only a code, only a message or only a
     * throwable.
     */
    data class Error(val code: String?, val message: String?, val throwable: Throwable?) : CardQrEvent()
}
