/*
 * Open base view model for subclasses to share: nullable error and token strings, an observable
 * loading flag, and a lazily built status list.
 */
package com.briretia.payment.bind.ui.viewModel

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.core.view.ImproveInfoProgressIndicator.ItemStatusInfo

/**
 * @ClassName BaseAddPaymentMethodViewModel
 * @Description 基类 ViewModel
 *
 */
open class BaseAddPaymentMethodViewModel : BaseViewModel() {

    var errorMessage: String? = null
    var token: String? = null
    val loading = MutableLiveData<Boolean>()

    /**
     * Created on first read; later reads return that same list.
     */
    val itemStatusInfoList by lazy {
        listOf(
            ItemStatusInfo(2),
            ItemStatusInfo(2),
            ItemStatusInfo(1)
        )
    }
}
