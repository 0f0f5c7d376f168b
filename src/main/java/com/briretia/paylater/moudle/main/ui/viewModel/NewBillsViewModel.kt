/*
 * A view model that receives a PaymentRepo at construction and declares no members of its own.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.paylater.moudle.payment.repo.PaymentRepo

class NewBillsViewModel(private val paymentRepo: PaymentRepo) : BaseViewModel() {
}
