package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentData
import com.garrovo.pgw.sdk.android.model.PaymentRequest

/**
 * Builder for Buy Now Pay Later payment method requests. Specifically, it is used to construct
 * payment request that includes Buy Now Pay Later with type of installment.
 */
class BuyNowPayLaterPaymentBuilder(code: PaymentCode?) : BasePaymentBuilder<BuyNowPayLaterPaymentBuilder?>() {
    /**
     * Sets the payment code of the payment method.
     *
     * @param code Payment code of the payment method.
     */
    init {
        // Both constructors run this block. code is nullable, so the request may carry a null
        // paymentCode.
        paymentCode = code
    }

    /**
     * -1 until setInstallmentPayLaterPeriod runs. build copies it unchanged, so -1 reaches the
     * request when it is never set.
     */
    private var installmentPayLaterPeriod = -1
    /**
     * Sets the payment code of the payment method.
     *
     * @param code Payment code of the payment method.
     */
    constructor(code: String?) : this(PaymentCode(code)) {}

    /**
     * Sets pay-later period for installment transaction.
     *
     * @param installmentPayLaterPeriod Duration of pay-later period.
     */
    fun setInstallmentPayLaterPeriod(installmentPayLaterPeriod: Int): BuyNowPayLaterPaymentBuilder {
        // Returns the non-null builder type even though the class parameter T is nullable, so
        // chaining through this setter needs no null check.
        this.installmentPayLaterPeriod = installmentPayLaterPeriod
        return this
    }

    /**
     * Constructs a Buy Now Pay Later payment request ready for sending to API.
     *
     * @return PaymentRequest object containing parameters required making a payment request
     * with Buy Now Pay Later.
     */
    fun build(): PaymentRequest {
        // Common fields come from buildData first. The pay-later period is then written on top of
        // them.
        val data: PaymentData = buildData()
        data.installmentPayLaterPeriod = installmentPayLaterPeriod
        val request = PaymentRequest()
        request.code = paymentCode
        request.data = data
        return request
    }
}
