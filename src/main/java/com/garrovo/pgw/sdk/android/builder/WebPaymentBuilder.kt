/*
 * Builds a payment request for an alternative payment channel that can carry card details. The
 * constructors hand the payment code to BaseAlternativePaymentMethodBuilder, and the setters store
 * card values. build() overrides the base version: it writes those values onto the object returned
 * by buildData(), then wraps that object with the inherited paymentCode in a new PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class WebPaymentBuilder : BaseAlternativePaymentMethodBuilder<WebPaymentBuilder> {

    private var cardNo: String? = null
    /**
     * Expiry and issue months and years default to 0 and are copied as 0 if never set.
     */
    private var expiryMonth: Int = 0
    private var expiryYear: Int = 0
    private var issuedMonth: Int = 0
    private var issuedYear: Int = 0
    private var securityCode: String? = null
    private var bank: String? = null
    private var country: String? = null
    /**
     * Defaults to false, so build() sends false unless setTokenize(true) was called.
     */
    private var tokenize: Boolean = false

    constructor(code: PaymentCode?) : super(code)

    /**
     * @param channelCode Specific PMR channel.
     * @param agentCode Specific PMR agent code.
     * @param agentChannelCode Specific PMR agent channel code.
     */
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?) : super (
        channelCode, agentCode, agentChannelCode)

    /**
     * Build a WebPaymentRequest object with the given data.
     * @return a @{@link PaymentRequest} object with the added info
     */
    override fun build() : PaymentRequest {
        // Only the card-related fields below are written here; any other data fields keep whatever
        // buildData() gave them.
        val paymentData = buildData()

        // Credit/Debit Card data
        paymentData.cardNo = cardNo
        paymentData.expiryMonth = expiryMonth
        paymentData.expiryYear = expiryYear
        paymentData.issuedMonth = issuedMonth
        paymentData.issuedYear = issuedYear
        paymentData.securityCode = securityCode
        paymentData.bank = bank
        paymentData.country = country
        paymentData.tokenize = tokenize

        // Each build() call creates a new request object, while the builder keeps its values and
        // can build again.
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentData
        return paymentRequest
    }

    fun setBank(bank: String?): WebPaymentBuilder {
        this.bank = bank
        return this
    }

    fun setCardNo(cardNo: String?): WebPaymentBuilder {
        this.cardNo = cardNo
        return this
    }

    fun setCountry(country: String?): WebPaymentBuilder {
        this.country = country
        return this
    }

    fun setExpiryMonth(expiryMonth: Int): WebPaymentBuilder {
        this.expiryMonth = expiryMonth
        return this
    }

    fun setExpiryYear(expiryYear: Int): WebPaymentBuilder {
        this.expiryYear = expiryYear
        return this
    }

    fun setIssuedMonth(issuedMonth: Int): WebPaymentBuilder {
        this.issuedMonth = issuedMonth
        return this
    }

    fun setIssuedYear(issuedYear: Int): WebPaymentBuilder {
        this.issuedYear = issuedYear
        return this
    }

    fun setSecurityCode(securityCode: String?): WebPaymentBuilder {
        this.securityCode = securityCode
        return this
    }

    fun setTokenize(tokenize: Boolean): WebPaymentBuilder {
        this.tokenize = tokenize
        return this
    }
}
