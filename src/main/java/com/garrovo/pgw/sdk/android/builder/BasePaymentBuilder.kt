package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.BaseUserAddress
import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.UserAddress

/**
 * Base class for a builder of payment request entries.
 * This builder should be extended to include specific parameters required for each flavour of payment
 * method (e.g., card, bank, etc).
 */
sealed class BasePaymentBuilder<out T> {
    /**
     * Gets the payment code of the payment method.
     *
     * @return The payment code of this payment method.
     */
    /**
     * Sets the payment code of the payment method.
     *
     * @param code Payment code of the payment method.
     */
    protected var paymentCode: PaymentCode? = null
    /**
     * Null until the matching setter runs. buildData copies each field into PaymentData as it
     * stands.
     */
    private var name: String? = null
    private var email: String? = null
    private var mobileNo: String? = null
    private var paymentExpiry: String? = null
    private var userAddress: UserAddress? = null
    private var customerNote: String? = null
    private var fxRateId: String? = null
    /**
     * Sets Foreign Exchange (FX) Rate ID.
     *
     * @param fxRateId Foreign Exchange (FX) Rate ID.
     */
    fun setFXRateId(fxRateId: String?): T {
        this@BasePaymentBuilder.fxRateId = fxRateId
        return this as T
    }

    /**
     * Sets optional customer note/description for the transaction.
     *
     * @param customerNote Customer note/description of transaction.
     */
    fun setCustomerNote(customerNote: String?): T {
        this@BasePaymentBuilder.customerNote = customerNote
        return this as T
    }

    /**
     * Sets name of the customer making the payment.
     *
     * @param name Name of the customer.
     */
    fun setName(name: String?): T {
        this@BasePaymentBuilder.name = name
        return this as T
    }

    /**
     * Sets email of the customer making the payment.
     *
     * @param email Email of the customer.
     */
    fun setEmail(email: String?): T {
        this@BasePaymentBuilder.email = email
        return this as T
    }

    /**
     * Sets mobile phone number of the customer making the payment.
     *
     * @param mobileNo Mobile phone number of the customer.
     */
    fun setMobileNo(mobileNo: String?): T {
        this@BasePaymentBuilder.mobileNo = mobileNo
        return this as T
    }

    /**
     * Sets payment expiry.
     *
     * @param paymentExpiry payment expiry
     */
    fun setPaymentExpiry(paymentExpiry: String?): T {
        this@BasePaymentBuilder.paymentExpiry = paymentExpiry
        return this as T
    }

    /**
     * Sets the billing and shipping address of the customer making the payment.
     *
     * @param userAddress Address of the customer.
     */
    fun setUserAddress(userAddress: UserAddress?): T {
        this@BasePaymentBuilder.userAddress = userAddress
        return this as T
    }

    /**
     * Scalar fields are always copied. Address fields are filled only when a UserAddress is set.
     * Billing and shipping are copied separately, each only if present, so a missing one leaves
     * its PaymentData fields untouched.
     */
    protected fun buildData(): PaymentData {
        val data = PaymentData()
        data.FXRateId = fxRateId
        data.name = name
        data.email = email
        data.mobileNo = mobileNo
        data.paymentExpiry = paymentExpiry
        data.customerNote = customerNote
        if (userAddress != null) {
            // userAddress is a mutable property, so Kotlin cannot smart-cast it after the null
            // check; !! asserts it again here.
            val billingAddress: BaseUserAddress? = userAddress!!.userBillingAddress
            if (billingAddress != null) {
                data.billingAddress1 = billingAddress!!.address1
                data.billingAddress2 = billingAddress!!.address2
                data.billingAddress3 = billingAddress!!.address3
                data.billingCity = billingAddress!!.city
                data.billingState = billingAddress!!.state
                data.billingPostalCode = billingAddress!!.postalCode
                data.billingCountryCode = billingAddress!!.countryCode
            }
            // Handled independently of billing, so an address with only shipping still fills the
            // shipping fields.
            val shippingAddress: BaseUserAddress? = userAddress!!.userShippingAddress
            if (shippingAddress != null) {
                data.shippingAddress1 = shippingAddress!!.address1
                data.shippingAddress2 = shippingAddress!!.address2
                data.shippingAddress3 = shippingAddress!!.address3
                data.shippingCity = shippingAddress!!.city
                data.shippingState = shippingAddress!!.state
                data.shippingPostalCode = shippingAddress!!.postalCode
                data.shippingCountryCode = shippingAddress!!.countryCode
            }
        }
        return data
    }
}
