/*
 * Holds one action's id, type, optional redirect, SDK and exchange data, and its mutable payment
 * fields as a single Serializable value.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ActionForm(
    val id: String,
    val actionType: String,
    val operateType: String?,
    val redirectInfo: RedirectInfo?,
    val sdkInfo: SDKInfo?,
    var additionalInfo: AdditionalInfo?,
    val exchangeData: Map<String, String>?,
    var paymentMethodType: String? = null,
    var confirmType: String? = null,
    var channel: String? = null,
    @Transient
    var scenario: String? = null
) : Serializable {
    companion object {
        const val PAYMENT = "Payment"
    }
}
