/*
 * Builds a PaymentRequest holding only the payment code and the base's buildData() result, with no
 * fields of its own. The String constructor wraps the channel code in a new PaymentCode.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class DigitalCurrencyBuilder : BasePaymentBuilder<DigitalCurrencyBuilder> {
    constructor(code: PaymentCode?) : super() {
        this.paymentCode = code
    }

    constructor(channelCode: String?) : super() {
        this.paymentCode = PaymentCode(channelCode)
    }

    fun build(): PaymentRequest {
        return PaymentRequest().apply {
            code = paymentCode
            data = buildData()
        }
    }
}
