/*
 * Holds the chosen voucher id and an observable status, and forwards mark-as-used requests to the
 * repository as a flow of API responses.
 */
package com.briretia.paylater.moudle.stylewebview.giftCard

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.VoucherDetail
import com.briretia.core.network.data.ApiResponse
import kotlinx.coroutines.flow.Flow

class GiftCardsViewModel(private val repo: GiftCardsRepo) : BaseViewModel() {

    var voucherId: String? = null
    val voucherStatus = MutableLiveData<VoucherDetail.VoucherStatus>()
    /**
     * This passes id straight to repo.markAsUsed and returns that flow; voucherStatus is not
     * updated here.
     */
    fun loadVoucher(id: String): Flow<ApiResponse<Any?>> {
        return repo.markAsUsed(id)
    }
}
