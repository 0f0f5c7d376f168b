package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.LoyaltyPoint

/**
 * Setters return `this as T`, so a subclass must pass itself as T for chained calls to keep the
 * concrete builder type.
 */
sealed class BaseCardPaymentBuilder<out T> : BasePaymentBuilder<T>() {
    /**
     * Expiry fields stay zero until set. Values are stored exactly as given.
     */
    protected var expiryMonth: Int = 0
    protected var expiryYear: Int = 0
    /**
     * Security code, PIN, interest type and loyalty points stay null until their setters run.
     */
    protected var securityCode: String? = null
    protected var pin: String? = null
    protected var installmentInterestType: String? = null
    /**
     * -1 marks the installment and pay-later periods as not set.
     */
    protected var installmentPeriod: Int = -1
    protected var installmentPayLaterPeriod: Int = -1
    protected var loyaltyPoints: ArrayList<LoyaltyPoint>? = null
    /**
     * Sets card expiry month.
     *
     * @param expiryMonth Card expiry month.
     */
    fun setExpiryMonth(expiryMonth: Int): T {
        this.expiryMonth = expiryMonth
        return this as T
    }

    /**
     * Sets card expiry year.
     *
     * @param expiryYear Card expiry year.
     */
    fun setExpiryYear(expiryYear: Int): T {
        this.expiryYear = expiryYear
        return this as T
    }

    /**
     * Sets type of installment interest.
     *
     * @param installmentInterestType Type of installment interest.
     */
    fun setInstallmentInterestType(installmentInterestType: String?): T {
        this.installmentInterestType = installmentInterestType
        return this as T
    }

    /**
     * Sets pay-later period for installment transaction.
     *
     * @param installmentPayLaterPeriod Duration of pay-later period.
     */
    fun setInstallmentPayLaterPeriod(installmentPayLaterPeriod: Int): T {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod
        return this as T
    }

    /**
     * Sets installment period for a installment transaction.
     *
     * @param installmentPeriod Duration of installment plan in months.
     */
    fun setInstallmentPeriod(installmentPeriod: Int): T {
        this.installmentPeriod = installmentPeriod
        return this as T
    }

    /**
     * Sets loyalty points to be used on the transaction.
     *
     * @param loyaltyPoints Loyalty points specified with the amount to use on the transaction.
     */
    fun setLoyaltyPoints(loyaltyPoints: ArrayList<LoyaltyPoint>?): T {
        this.loyaltyPoints = loyaltyPoints
        return this as T
    }

    /**
     * Sets the transaction PIN code.
     *
     * @param pin Transaction PIN code.
     */
    fun setPin(pin: String?): T {
        this.pin = pin
        return this as T
    }

    /**
     * Sets card security / CVV (Card Verification Value) code.
     *
     * @param securityCode card security code.
     */
    fun setSecurityCode(securityCode: String?): T {
        this.securityCode = securityCode
        return this as T
    }
}
