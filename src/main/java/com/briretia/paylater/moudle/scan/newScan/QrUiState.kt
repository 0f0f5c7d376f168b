/*
 * Screen state that tracks the payment code status, which starts as Hidden.
 */
package com.briretia.paylater.moudle.scan.newScan

import com.briretia.commonbiz.mvi.base.MviState

data class QrUiState(
    var paymentCodeActive: PaymentCodeStatus = PaymentCodeStatus.Hidden
) : MviState
