/*
 * Exposes a status LiveData of any type on top of the shared add-payment-method base view model.
 */
package com.briretia.payment.v1.bind.ui.viewModel

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.user.UserRepo
import com.briretia.payment.v1.bind.data.BindPaymentMethodRepo

class BindPaymentViewModel(
    repo: BindPaymentMethodRepo,
    userRepo: UserRepo
) : BaseAddPaymentMethodViewModel(repo, userRepo) {


    val status = MutableLiveData<Any>()

}
