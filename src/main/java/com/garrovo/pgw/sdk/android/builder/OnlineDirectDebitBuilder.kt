/*
 * Extends the alternative-payment builder with token and tokenize values. The setters chain by
 * returning this. The overriding build() adds both values onto the base's buildData() result and
 * then pairs that data with the payment code.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class OnlineDirectDebitBuilder : BaseAlternativePaymentMethodBuilder<OnlineDirectDebitBuilder> {
    constructor(code: PaymentCode?) : super(code)
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?) : super(channelCode, agentCode, agentChannelCode)

    private var tokenize: Boolean = false
    private var token: String? = null

    fun setToken(token: String?): OnlineDirectDebitBuilder {
        this.token = token
        return this
    }

    fun setTokenize(tokenize: Boolean): OnlineDirectDebitBuilder {
        this.tokenize = tokenize
        return this
    }

    /**
     * Replaces the base build(), so only buildData() is reused. tokenize is always sent, and it is
     * false by default.
     */
    override fun build(): PaymentRequest {
        val paymentRequestData = buildData()
        paymentRequestData.tokenize = tokenize
        paymentRequestData.token = token
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentRequestData
        return paymentRequest
    }
}
