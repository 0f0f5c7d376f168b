/*
 * Lifecycle, permission and scanner callbacks arrive as actions next to user taps and decoded
 * text, so one handler sees them all in order.
 */
package com.briretia.paylater.moudle.scan.vm

import com.briretia.commonbiz.mvi.base.MviIntent

/**
 * What the older scan screen sends its view model.
 */
sealed class ScanAction : MviIntent {
    object CameraGranted : ScanAction()
    object OnResume : ScanAction()
    object OnPause : ScanAction()
    object Refresh : ScanAction()
    object Restart : ScanAction()
    /**
     * The activity sends this once it has stopped decoding for ScannerStatus.Stopped.
     */
    object ScannerStopped : ScanAction()
    object PaymentCodeClick : ScanAction()
    data class ScanResult(val result: String) : ScanAction()
}
