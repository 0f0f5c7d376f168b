/*
 * Loads pages of voucher history from PromotionRepo and exposes them as LiveData for the history
 * screen. refreshAction loads from offset 0 and replaces the list, while loadMoreAction loads from
 * the running offset and appends. Each voucher is wrapped as a VoucherVO in the HISTORY scene.
 */
package com.briretia.paylater.moudle.promotion.ui.history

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

class VoucherHistoryViewModel(val promotionRepo: PromotionRepo) : BaseViewModel() {

    /**
     * Set to true when a load ends, whether it succeeded or failed; it is never set back to false
     * here.
     */
    val loadMoreFinished = MutableLiveData<Boolean>()
    val refreshFinished = MutableLiveData<Boolean>()
    val vouchers = MutableLiveData<List<VoucherVO>>(emptyList())
    val viewState = MutableLiveData(ViewType.CONTENT)
    val hasMore = MutableLiveData<Boolean>(false)
    /**
     * Exposed as lambdas so the layout or refresh callbacks can trigger loads without arguments.
     */
    val refreshAction: () -> Unit = { loadData(true) }
    val loadMoreAction: () -> Unit = { loadData(false) }
    private val pageSize = 50
    /**
     * Counts the vouchers received so far. For example, a refresh returning 50 sets it to 50, and
     * a load-more returning 20 makes it 70 and sets hasMore to false.
     */
    private var offset = 0

    private fun loadData(isRefresh: Boolean) {
        viewModelScope.launch {
            promotionRepo.voucherHistory(if (isRefresh) 0 else offset, pageSize).asFlowResource()
                    .collect {
                        when (it.status) {
                            Status.SUCCESS -> {
                                refreshFinished.value = true
                                // When data is null, the collect returns early, so offset, the
                                // list, hasMore and viewState keep their old values.
                                val originVouchers = it.data ?: return@collect
                                // Null entries are dropped before counting, so a page of 50 with
                                // one null yields 49 items and hasMore becomes false.
                                val result = originVouchers.filterNotNull().map { orig ->
                                    VoucherVO(orig, UIScene.HISTORY)
                                }

                                hasMore.value = result.size == pageSize

                                if (isRefresh) {
                                    offset = result.size
                                    vouchers.value = result
                                    refreshFinished.value = true
                                    // Only a refresh can switch to EMPTY; an empty load-more keeps
                                    // the current view state.
                                    viewState.value = if (result.isEmpty()) ViewType.EMPTY else ViewType.CONTENT
                                } else {
                                    offset += result.size
                                    // Builds a new list rather than changing the old one, so
                                    // observers receive a new value that holds both pages.
                                    val list = mutableListOf<VoucherVO>()
                                    vouchers?.value?.let { list.addAll(it) }
                                    list.addAll(result)
                                    vouchers.value = list
                                    loadMoreFinished.value = true
                                }
                            }

                            // A failed refresh switches the screen to the error state, while a
                            // failed load-more keeps the loaded list and only ends the footer.
                            Status.FAILED -> {
                                if (isRefresh) {
                                    refreshFinished.value = true
                                    viewState.value = ViewType.ERROR
                                } else {
                                    loadMoreFinished.value = true
                                }
                            }

                            else -> {
                            }
                        }
                    }
        }
    }
}
