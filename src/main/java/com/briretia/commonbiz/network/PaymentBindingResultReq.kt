/*
 * Serializable request where every field is required except the nullable confirmBinding.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

/**
 * The nested ActionForm is written along with this object, so it must be serializable too.
 */
data class PaymentBindingResultReq(
    val referenceNo: String,
    val paymentMethodType: String,
    val asDefault: Boolean,
    val actionForm: ActionForm,
    val confirmBinding: Boolean?,
) : Serializable
