/*
 * View model that adds nothing to its base; it only forwards the recommendation repository.
 */
package com.briretia.paylater.moudle.payment.result.ui.viewModel

import com.briretia.paylater.moudle.payment.result.data.PaymentRecommendationRepo

class PrePaymentSuccessViewModel(repoPayment: PaymentRecommendationRepo) :
    BasePaymentResultViewModel(repoPayment)
