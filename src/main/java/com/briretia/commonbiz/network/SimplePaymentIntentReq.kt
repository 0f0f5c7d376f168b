/*
 * Serializable request carrying only a required, non-null payment intent type.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class SimplePaymentIntentReq(val type: String) : Serializable
