/*
 * Assembles a payment request for any payment channel by collecting payment details through
 * chained setters and copying them in build() onto the data object returned by the base builder's
 * buildData(). Each constructor first fixes the inherited paymentCode, either from a ready
 * PaymentCode or from one or three channel strings. build() then wraps that code and the filled
 * data in a new PaymentRequest. Setters only store values, with no checks, and can be called in
 * any order before build().
 */
package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.LoyaltyPoint
import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class UniversalPaymentBuilder : BasePaymentBuilder<UniversalPaymentBuilder> {

    /**
     * @param code Payment code.
     */
    constructor(code: PaymentCode?) : super() {
        // A null code is stored as is; nothing here checks it before build() copies it into the
        // request.
        paymentCode = code
    }

    /**
     * Channel which PGW redirect user to specific payment channel for payment.
     *
     * @param channelCode Specific PMR channel.
     */
    constructor(channelCode: String?) : super() {
        // Wraps the single channel string in a PaymentCode; a null string is passed on unchecked.
        paymentCode = PaymentCode(channelCode)
    }

    /**
     * @param channelCode Specific PMR channel.
     * @param agentCode Specific PMR agent code.
     * @param agentChannelCode Specific PMR agent channel code.
     */
    constructor(channelCode: String?, agentCode: String?, agentChannelCode: String?) : super() {
        // Wraps all three strings in one PaymentCode, in the order channel, agent, agent channel.
        paymentCode = PaymentCode(channelCode, agentCode, agentChannelCode)
    }

    private var accountNo: String? = null
    private var cardNo: String? = null
    /**
     * Expiry month and year default to 0 and are sent as 0 when never set, since build() copies
     * them unconditionally.
     */
    private var expiryMonth: Int = 0
    private var expiryYear: Int = 0
    private var securityCode: String? = null
    private var pin: String? = null
    private var bank: String? = null
    private var country: String? = null
    private var tokenize: Boolean = false
    private var installmentInterestType: String? = null
    private var token: String? = null
    private var qrType: String? = null
    /**
     * Both installment periods default to -1 rather than 0, and build() passes -1 through when no
     * setter was called; for example, a request built without setInstallmentPeriod carries
     * installmentPeriod = -1.
     */
    private var installmentPeriod: Int = -1
    private var installmentPayLaterPeriod: Int = -1
    /**
     * setLoyaltyPoints stores the caller's list reference and build() assigns that same reference,
     * so later changes to the list are also seen by requests already built.
     */
    private var loyaltyPoints: ArrayList<LoyaltyPoint>? = null
    private var issuedMonth = 0
    private var issuedYear = 0

    /**
     * Build a Payment Request object with the provided data.
     * @return an @{@link PaymentRequest} object with the added info
     */
    fun build() : PaymentRequest {
        // buildData() comes from BasePaymentBuilder; the fields below are written onto whatever it
        // returns and overwrite any values it set for them.
        val paymentData = buildData()

        // Every field is copied, null or default values included, so calling build() twice yields
        // two requests with the same values.
        paymentData.accountNo = accountNo
        paymentData.cardNo = cardNo
        paymentData.expiryMonth = expiryMonth
        paymentData.expiryYear = expiryYear
        paymentData.securityCode = securityCode
        paymentData.pin = pin
        paymentData.bank = bank
        paymentData.country = country
        paymentData.tokenize = tokenize
        paymentData.installmentInterestType = installmentInterestType
        paymentData.installmentPeriod = installmentPeriod
        paymentData.token = token
        paymentData.QRType = qrType
        paymentData.installmentPayLaterPeriod = installmentPayLaterPeriod
        paymentData.loyaltyPoints = loyaltyPoints
        paymentData.issuedMonth = issuedMonth
        paymentData.issuedYear = issuedYear

        // A fresh PaymentRequest is made on each call; paymentCode is read at this point, so it
        // reflects the value held by the builder when build() runs.
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentData
        return paymentRequest
    }

    fun setAccountNo(accountNo: String?): UniversalPaymentBuilder {
        this.accountNo = accountNo
        return this
    }

    fun setBank(bank: String?): UniversalPaymentBuilder {
        this.bank = bank
        return this
    }

    fun setCardNo(cardNo: String?): UniversalPaymentBuilder {
        this.cardNo = cardNo
        return this
    }

    fun setCountry(country: String?): UniversalPaymentBuilder {
        this.country = country
        return this
    }

    fun setExpiryMonth(expiryMonth: Int): UniversalPaymentBuilder {
        this.expiryMonth = expiryMonth
        return this
    }

    fun setExpiryYear(expiryYear: Int): UniversalPaymentBuilder {
        this.expiryYear = expiryYear
        return this
    }

    fun setInstallmentInterestType(installmentInterestType: String?): UniversalPaymentBuilder {
        this.installmentInterestType = installmentInterestType
        return this
    }

    fun setInstallmentPayLaterPeriod(installmentPayLaterPeriod: Int): UniversalPaymentBuilder {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod
        return this
    }

    fun setInstallmentPeriod(installmentPeriod: Int): UniversalPaymentBuilder {
        this.installmentPeriod = installmentPeriod
        return this
    }

    fun setIssuedMonth(issuedMonth: Int): UniversalPaymentBuilder {
        this.issuedMonth = issuedMonth
        return this
    }

    fun setIssuedYear(issuedYear: Int): UniversalPaymentBuilder {
        this.issuedYear = issuedYear
        return this
    }

    fun setLoyaltyPoints(loyaltyPoints: ArrayList<LoyaltyPoint>?): UniversalPaymentBuilder {
        this.loyaltyPoints = loyaltyPoints
        return this
    }

    fun setPin(pin: String?): UniversalPaymentBuilder {
        this.pin = pin
        return this
    }

    /**
     * The value is copied into the data object's QRType property.
     */
    fun setQRType(qrType: String?): UniversalPaymentBuilder {
        this.qrType = qrType
        return this
    }

    fun setSecurityCode(securityCode: String?): UniversalPaymentBuilder {
        this.securityCode = securityCode
        return this
    }

    fun setToken(token: String?): UniversalPaymentBuilder {
        this.token = token
        return this
    }

    fun setTokenize(tokenize: Boolean): UniversalPaymentBuilder {
        this.tokenize = tokenize
        return this
    }
}
