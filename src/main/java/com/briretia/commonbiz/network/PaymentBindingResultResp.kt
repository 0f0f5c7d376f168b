/*
 * Serializable response for a payment binding result, carrying optional action and asset data and
 * a bindingStatus string.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentBindingResultResp(
    val referenceNo: String,
    val paymentMethodType: String,
    val aaclubPaymentInstrumentId: String?,
    val bindingStatus: String,
    val actionForm: ActionForm?,
    val paymentAsset: PaymentAsset?,
) : Serializable {
    /**
     * Named bindingStatus values.
     */
    companion object {
        const val STAT_PROCESSING = "PROCESSING"
        const val STAT_ACTION = "ACTION"
        const val STAT_SUCCESS = "SUCCESS"
    }
}
