/*
 * Builds a digital-payment PaymentRequest. The account number, token and tokenize flag are set
 * through chained setters. build() copies them onto the base's buildData() result and then pairs
 * that data with the payment code.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class DigitalPaymentBuilder : BasePaymentBuilder<DigitalPaymentBuilder> {
    constructor(code: PaymentCode?) : super() {
        this.paymentCode = code
    }

    constructor(channelCode: String?) : super() {
        this.paymentCode = PaymentCode(channelCode)
    }

    private var accountNo: String? = null
    private var tokenize: Boolean = false
    private var token: String? = null

    fun setAccountNo(accountNo: String?): DigitalPaymentBuilder {
        this.accountNo = accountNo
        return this
    }

    fun setToken(token: String?): DigitalPaymentBuilder {
        this.token = token
        return this
    }

    fun setTokenize(tokenize: Boolean): DigitalPaymentBuilder {
        this.tokenize = tokenize
        return this
    }

    fun build(): PaymentRequest {
        val paymentRequestData = buildData().apply {
            // The labelled this is needed because inside apply the bare names resolve to the data
            // object's own fields. Without the label, this.accountNo = accountNo would assign that
            // field to itself.
            this.accountNo = this@DigitalPaymentBuilder.accountNo
            this.tokenize = this@DigitalPaymentBuilder.tokenize
            this.token = this@DigitalPaymentBuilder.token
        }
        return PaymentRequest().also {
            it.code = paymentCode
            it.data = paymentRequestData
        }
    }
}
