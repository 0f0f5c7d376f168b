/*
 * Declares one read-only PaymentRepo property; implementers decide where the repo comes from.
 */
package com.briretia.paylater.moudle.paymentService

import com.briretia.paylater.moudle.payment.repo.PaymentRepo

interface PaymentRepoProvider {
    val paymentRepo: PaymentRepo
}
