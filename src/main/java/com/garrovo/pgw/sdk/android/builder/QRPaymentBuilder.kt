package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentCode
import com.garrovo.pgw.sdk.android.model.PaymentRequest

class QRPaymentBuilder : BasePaymentBuilder<QRPaymentBuilder> {
    constructor(code: PaymentCode?) : super() {
        this.paymentCode = code
    }

    constructor(channelCode: String?) : super() {
        this.paymentCode = PaymentCode(channelCode)
    }

    /**
     * Because setType ignores null, qrType can never become null after construction.
     */
    private var qrType: String? = "URL"

    /**
     * Sets the type of QR code to be generated.
     *
     * @param type The type of QR code to generate; defaults to "URL", and `null` keeps the current type.
     * @return The current instance of `QRPaymentBuilder`, allowing method chaining.
     */
    fun setType(type: String?): QRPaymentBuilder {
        if (type != null) {
            this.qrType = type
        }
        return this
    }

    /**
     * Builds and returns the payment request with the specified QR code type.
     *
     * @return A `PaymentRequest` object containing the payment data and QR code type.
     */
    fun build(): PaymentRequest {
        val paymentRequestData = buildData()
        // Assigned after buildData(), so it replaces any value buildData() set in this field. It
        // is never null here.
        paymentRequestData.QRType = qrType
        val paymentRequest = PaymentRequest()
        paymentRequest.code = paymentCode
        paymentRequest.data = paymentRequestData
        return paymentRequest
    }
}
