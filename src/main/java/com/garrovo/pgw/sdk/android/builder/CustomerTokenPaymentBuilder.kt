/*
 * Assembles a card PaymentRequest that pays with a stored token instead of a card number. The
 * token is fixed at construction. build() copies the token and the inherited expiry,
 * security-code, PIN and installment values onto the base's buildData() result.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class CustomerTokenPaymentBuilder : BaseCardPaymentBuilder<CustomerTokenPaymentBuilder> {
    constructor(code: PaymentCode?, token: String?) : super() {
        this.paymentCode = code
        this.token = token
    }

    constructor(channelCode: String?, token: String?) : super() {
        this.paymentCode = PaymentCode(channelCode)
        this.token = token
    }

    private var token: String? = null

    /**
     * Unlike the card builders, this does not copy bank, country, tokenize or loyalty points, so
     * any such values set through the base are not carried into the request.
     */
    fun build(): PaymentRequest {
        val paymentRequestData = buildData()
        paymentRequestData.token = token
        paymentRequestData.expiryMonth = expiryMonth
        paymentRequestData.expiryYear = expiryYear
        paymentRequestData.securityCode = securityCode
        paymentRequestData.pin = pin
        paymentRequestData.installmentInterestType = installmentInterestType
        paymentRequestData.installmentPeriod = installmentPeriod
        paymentRequestData.installmentPayLaterPeriod = installmentPayLaterPeriod
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentRequestData
        return paymentRequest
    }
}
