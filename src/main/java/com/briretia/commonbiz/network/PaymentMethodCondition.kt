/*
 * Carries the names of available payment method types, empty when none are given.
 */
package com.briretia.commonbiz.network

import java.io.Serializable

data class PaymentMethodCondition(val avlPaymentMethodTypes: List<String> = emptyList()) : Serializable
