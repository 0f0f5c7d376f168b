/*
 * Holds the selected gift card id and a LiveData slot for a voucher status, and forwards
 * mark-as-used requests to the repository as a cold flow.
 */
package com.briretia.paylater.moudle.stylewebview.giftCard

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.network.VoucherDetail
import com.briretia.commonbiz.mvvm.base.BaseViewModel

class GiftCardViewModel(
    private val repo: GiftCardsRepo
) : BaseViewModel() {
    var selectedId: String? = null
    val markResult = MutableLiveData<VoucherDetail.VoucherStatus?>()

    fun markCardAsUsed(id: String) = repo.markAsUsed(id)
}
