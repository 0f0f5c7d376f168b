/*
 * Classifies payment method types by count: none, one or several.
 */
package com.briretia.core.bridge

enum class PaymentMethodTypes {
    ZERO,ONE,MULTI
}
