/*
 * Lets a holder supply a PaymentMethodRepo through one read-only property.
 */
package com.briretia.paylater.moudle.paymentMethod.viewModel

import com.briretia.paylater.moudle.paymentMethod.data.PaymentMethodRepo

interface PaymentMethodRepoProvider {
    val paymentMethodRepo: PaymentMethodRepo
}
