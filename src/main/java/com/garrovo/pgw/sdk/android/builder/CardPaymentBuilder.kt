/*
 * Assembles a card PaymentRequest. The constructors fix the payment code and, optionally, the card
 * number. Chained setters add bank, country and tokenize. build() copies these, plus inherited
 * card, installment and loyalty values, onto the base's buildData() result.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class CardPaymentBuilder : BaseCardPaymentBuilder<CardPaymentBuilder> {
    constructor(code: PaymentCode?) : super() {
        this.paymentCode = code
    }

    constructor(code: PaymentCode?, cardNo: String?) : super() {
        this.paymentCode = code
        this.cardNo = cardNo
    }

    /**
     * The channel code string is wrapped in a new PaymentCode, even when it is null.
     */
    constructor(channelCode: String?) : super() {
        this.paymentCode = PaymentCode(channelCode)
    }

    constructor(channelCode: String?, cardNo: String?) : super() {
        this.paymentCode = PaymentCode(channelCode)
        this.cardNo = cardNo
    }

    /**
     * The card number has no setter, so it comes only from the constructors. This null initializer
     * runs before the constructor body, so it never overwrites the value passed in.
     */
    private var cardNo: String? = null
    private var bank: String? = null
    private var country: String? = null
    private var tokenize: Boolean = false

    fun setBank(bank: String?): CardPaymentBuilder {
        this.bank = bank
        return this
    }

    fun setCountry(country: String?): CardPaymentBuilder {
        this.country = country
        return this
    }

    fun setTokenize(tokenize: Boolean): CardPaymentBuilder {
        this.tokenize = tokenize
        return this
    }

    /**
     * expiryMonth, pin, loyaltyPoints and the other fields not declared here are inherited from
     * BaseCardPaymentBuilder. tokenize is always written, and it is false unless setTokenize(true)
     * was called.
     */
    fun build(): PaymentRequest {
        val paymentRequestData = buildData()
        paymentRequestData.cardNo = cardNo
        paymentRequestData.expiryMonth = expiryMonth
        paymentRequestData.expiryYear = expiryYear
        paymentRequestData.securityCode = securityCode
        paymentRequestData.pin = pin
        paymentRequestData.bank = bank
        paymentRequestData.country = country
        paymentRequestData.tokenize = tokenize
        paymentRequestData.installmentInterestType = installmentInterestType
        paymentRequestData.installmentPeriod = installmentPeriod
        paymentRequestData.installmentPayLaterPeriod = installmentPayLaterPeriod
        paymentRequestData.loyaltyPoints = loyaltyPoints
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentRequestData
        return paymentRequest
    }
}
