/*
 * Serializable request wrapping one PaymentActionReq under the field action.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class ConfirmOrderReq(
    val action: PaymentActionReq
) : Serializable
