/*
 * Unlike ScanViewState, these are consumed once rather than redrawn from.
 */
package com.briretia.paylater.moudle.scan.vm

import com.briretia.commonbiz.mvi.base.MviSideEffect

/**
 * One-off effects of [QRCaptureViewModel] for the older scan screen.
 */
sealed class ScanEffect : MviSideEffect {
    /**
     * The link may be null, so the handler must cope with a scan that yielded no link.
     */
    data class HandleDeepLink(val link: String?) : ScanEffect()
    /**
     * The title is required and the message optional; error keeps the cause.
     */
    data class ShowError(val title: String, val message: String?, val error: Throwable) : ScanEffect()
    object Finish : ScanEffect()
    object ResetScanner : ScanEffect()
    object ShowGuide : ScanEffect()
    object NavigateToPaymentCode : ScanEffect()
}
