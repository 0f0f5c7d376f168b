/*
 * Assembles a loyalty-point PaymentRequest that can carry card details or a token. The
 * constructors fix only the payment code. Chained setters fill the card number, bank, country,
 * token and tokenize values. build() copies these, plus the inherited expiry, PIN, installment and
 * loyalty values, onto the base's buildData() result.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class LoyaltyPointPaymentBuilder : BaseCardPaymentBuilder<LoyaltyPointPaymentBuilder> {
    constructor(code: PaymentCode?) : super() {
        this.paymentCode = code
    }

    constructor(channelCode: String?) : super() {
        this.paymentCode = PaymentCode(channelCode)
    }

    private var cardNo: String? = null
    private var bank: String? = null
    private var country: String? = null
    private var tokenize: Boolean = false
    private var token: String? = null

    /**
     * Unlike in CardPaymentBuilder, the card number here is set by a setter rather than by a
     * constructor.
     */
    fun setCardNo(cardNo: String?): LoyaltyPointPaymentBuilder {
        this.cardNo = cardNo
        return this
    }

    fun setBank(bank: String?): LoyaltyPointPaymentBuilder {
        this.bank = bank
        return this
    }

    fun setCountry(country: String?): LoyaltyPointPaymentBuilder {
        this.country = country
        return this
    }

    fun setTokenize(tokenize: Boolean): LoyaltyPointPaymentBuilder {
        this.tokenize = tokenize
        return this
    }

    fun setToken(token: String?): LoyaltyPointPaymentBuilder {
        this.token = token
        return this
    }

    /**
     * Nothing checks that exactly one of cardNo and token is set. Both are copied as they stand,
     * null included. tokenize is always written, and it is false unless setTokenize(true) was
     * called.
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
        paymentRequestData.token = token
        paymentRequestData.loyaltyPoints = loyaltyPoints
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentRequestData
        return paymentRequest
    }
}
