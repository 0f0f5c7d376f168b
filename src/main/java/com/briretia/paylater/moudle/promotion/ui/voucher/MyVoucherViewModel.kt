/*
 * Pages a user's vouchers from PromotionRepo into LiveData for a list screen, wrapping each item
 * as a VoucherVO for the MY_VOUCHER scene. The UI invokes refreshAction or loadMoreAction, and
 * both run loadData, which collects one resource flow and updates vouchers, hasMore, viewType and
 * the completion flags. Paging state lives in offset, which both paths share.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.moudle.promotion.data.PromotionRepo
import com.briretia.paylater.moudle.promotion.ui.UIScene
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.launch

class MyVoucherViewModel(
    private val promotionRepo: PromotionRepo,
) : BaseViewModel() {

    /**
     * Number of vouchers held so far, used as the start index for the next load-more request.
     */
    private var offset = 0
    private val pageSize = 50

    // loading action
    val loadMoreError = MutableLiveData<Boolean>()
    val refreshDone = MutableLiveData<Boolean>()

    //data
    val vouchers = MutableLiveData<List<VoucherVO>>(listOf())

    val viewType = MutableLiveData(ViewType.CONTENT)
    val hasMore = MutableLiveData(false)

    val refreshAction: () -> Unit = {
        loadData(true)
    }

    val loadMoreAction: () -> Unit = {
        loadData(false)
    }

    private fun loadData(isRefresh: Boolean) = viewModelScope.launch {
        // A refresh always requests from index 0; load-more continues from offset. Statuses other
        // than SUCCESS and FAILED fall to the empty else branch.
        promotionRepo.voucherList(if (isRefresh) 0 else offset, pageSize).asFlowResource().collect {
            when (it.status) {
                Status.SUCCESS -> {
                    refreshDone.value = true
                    it.data?.let { data ->
                        val vouchersVO = data.filterNotNull().map { v ->
                            VoucherVO(v, UIScene.MY_VOUCHER)
                        }
                        // Only a full page implies more data. With pageSize 50, 50 items set true
                        // and 37 set false.
                        hasMore.value = vouchersVO.size == pageSize
                        if (isRefresh) {
                            // A refresh replaces the list, so offset is reset to this page's size
                            // instead of being added to.
                            offset = vouchersVO.size
                            vouchers.value = vouchersVO
                            refreshDone.value = true
                            viewType.value = if (vouchersVO.isEmpty()) {
                                ViewType.EMPTY
                            } else {
                                ViewType.CONTENT
                            }
                        } else {
                            offset += vouchersVO.size
                            // Previous and new items are copied into a fresh list, so vouchers
                            // receives a new instance holding both.
                            val list = mutableListOf<VoucherVO>()
                            vouchers.value?.let { pre ->
                                list.addAll(pre)
                            }
                            list.addAll(vouchersVO)
                            vouchers.value = list
                            loadMoreError.value = true
                        }
                    }
                }
                Status.FAILED -> {
                    // A failed refresh switches to the error view. A failed load-more leaves the
                    // current list and viewType unchanged.
                    if (isRefresh) {
                        refreshDone.value = true
                        viewType.value = ViewType.ERROR
                    } else {
                        loadMoreError.value = true
                    }
                }
                else -> {}
            }
        }
    }
}
