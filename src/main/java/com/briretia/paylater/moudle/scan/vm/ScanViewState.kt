package com.briretia.paylater.moudle.scan.vm

import com.briretia.commonbiz.mvi.base.MviState

/**
 * State of the older scan screen (QRCaptureActivity on [QRCaptureViewModel]). The activity reads
 * scannerStatus, isHelpButtonVisible and paymentCodeState; isCaptureReady turns true once the
 * camera is granted, and isPaymentCodeShown once the capture state has been shown.
 */
data class ScanViewState(
    val scannerStatus: ScannerStatus = ScannerStatus.Idle,
    val isHelpButtonVisible: Boolean = false,
    val paymentCodeState: PaymentCodeState = PaymentCodeState.Hidden,
    val isCaptureReady: Boolean = false,
    val isPaymentCodeShown: Boolean = false
) : MviState

/**
 * What the activity does with the camera: Idle leaves it alone, Resumed opens it, Paused pauses
 * it, Stopped stops decoding (the activity then reports ScanAction.ScannerStopped), Decoding
 * decodes continuously.
 */
enum class ScannerStatus {
    Idle,
    Resumed,
    Paused,
    Stopped,
    Decoding
}

/**
 * The payment code entry: hidden, loading, or shown with its label, with a badge or without.
 */
sealed class PaymentCodeState {
    object Hidden : PaymentCodeState()
    object Loading : PaymentCodeState()
    data class AvailableWithBadge(val text: String) : PaymentCodeState()
    data class Available(val text: String) : PaymentCodeState()
}
