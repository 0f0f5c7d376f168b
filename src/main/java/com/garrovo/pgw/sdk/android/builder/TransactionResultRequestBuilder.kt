package com.garrovo.pgw.sdk.android.builder

import com.garrovo.pgw.sdk.android.model.PaymentRequest
import com.garrovo.pgw.sdk.android.model.PaymentUIRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest

/**
 *
 * Builder class for creating a TransactionResultRequest object.
 *
 * @constructor
 * Instantiates a new Transaction result request builder.
 *
 */
class TransactionResultRequestBuilder (private val transactionId: String?) {

    /**
     * All four fields are optional, and the last setter call wins.
     */
    private var clientId: String? = null
    private var locale: String? = null
    private var payment: PaymentRequest? = null
    private var paymentUI: PaymentUIRequest? = null

    /**
     * Build a Transaction Result Request object with the provided data.
     *
     * @return an @{@link TransactionResultRequest} object with the added info
     */
    fun build() : TransactionResultRequest {
        // Each optional field is copied only when non-null, so an unset value leaves the request's
        // own default in place instead of writing null over it.
        val transactionRequest = TransactionResultRequest(this.transactionId)
        if (clientId != null) {
            transactionRequest.clientId = clientId
        }
        if (locale != null) {
            transactionRequest.locale = locale
        }
        if (payment != null) {
            transactionRequest.payment = payment
        }
        if (paymentUI != null) {
            transactionRequest.paymentUI = paymentUI
        }
        return transactionRequest
    }

    /**
     * Passing null clears an earlier payment; build() then leaves the request's payment as the
     * request created it.
     */
    fun with(payment: PaymentRequest?): TransactionResultRequestBuilder {
        this.payment = payment
        return this
    }

    fun with(paymentUI: PaymentUIRequest?): TransactionResultRequestBuilder {
        this.paymentUI = paymentUI
        return this
    }

    fun setClientId(clientId: String?): TransactionResultRequestBuilder {
        this.clientId = clientId
        return this
    }

    fun setLocale(locale: String?): TransactionResultRequestBuilder {
        this.locale = locale
        return this
    }
}
