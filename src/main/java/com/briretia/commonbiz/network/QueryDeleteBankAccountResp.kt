/*
 * Response to a bank account deletion query that echoes the non-null reference number; every other
 * field is nullable and may be absent.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class QueryDeleteBankAccountResp(
    val referenceNo: String,
    val paymentMethodType: String?,
    val aaclubPaymentInstrumentId: String?,
    val deleteStatus: String?,
    val actionForm: ActionForm?,
) : Serializable {
    /**
     * Known deleteStatus values; the field is a plain String, so nothing here restricts it to
     * these.
     */
    companion object {
        const val STAT_PROCESSING = "PROCESSING"
        const val STAT_ACTION = "ACTION"
        const val STAT_SUCCESS = "SUCCESS"
        const val STAT_FAILED = "FAILED"
    }
}
