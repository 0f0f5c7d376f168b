/*
 * Holds a payment repository in a view model that declares no members of its own.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.paylater.moudle.payment.repo.PaymentRepo

class PaymentViewModel(
    private val paymentRepo: PaymentRepo,
) : BaseViewModel() {
}
