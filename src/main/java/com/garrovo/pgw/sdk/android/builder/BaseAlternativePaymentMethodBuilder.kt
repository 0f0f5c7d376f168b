package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Base class for a builder of Alternative Payment Method entries.
 * This builder should be extended to include specific parameters required for each payment
 * method such as email or mobile phone number.
 */
sealed class BaseAlternativePaymentMethodBuilder<out T>(code: PaymentCode?) :
    BasePaymentBuilder<T>() {
    /**
     * Sets the payment code of the payment method.
     *
     * @param code Payment code of the payment method.
     */
    init {
        // Both constructors reach this block, so paymentCode always holds the code given at
        // construction.
        paymentCode = code
    }

    /**
     * Sets the payment code of the payment method.
     *
     * @param code Payment code of the payment method.
     * @param name APM name code.
     * @param channel APM channel code.
     */
    constructor(code: String?, name: String?, channel: String?) : this(PaymentCode(code, name, channel))

    /**
     * Constructs a simple payment request ready for sending to API.
     *
     * @return PaymentRequest object containing parameters required making a payment request.
     */
    open fun build(): PaymentRequest {
        // Each call makes a fresh request and fresh PaymentData, so setters used after build do
        // not change a request already returned.
        val request = PaymentRequest()
        request.code = paymentCode
        request.data = buildData()
        return request
    }
}
