/*
 * Declares a payment result view model that adds nothing of its own to BasePaymentResultViewModel.
 */
package com.briretia.paylater.moudle.payment.result.ui.viewModel

import com.briretia.paylater.moudle.payment.result.data.PaymentRecommendationRepo

class DefaultPaymentResultViewModel constructor(
    repoPayment: PaymentRecommendationRepo
) : BasePaymentResultViewModel(repoPayment) {}
