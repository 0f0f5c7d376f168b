/*
 * Loads a category's sub-categories and its merchant brands in pages of 50, and gives the UI one
 * mixed item list, a view state and a more-pages flag. initData fetches the category and the first
 * brand page together, then loadMoreData appends later pages, using loadedCount as the offset.
 * Both paths end in applyItems, which rebuilds the shared categoryItems list. isLoading blocks a
 * second request while one is still running.
 */
package com.briretia.paylater.moudle.merchant.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.commonbiz.network.Recommendation
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.merchant.data.MerchantRepo
import com.dylanc.loadinghelper.ViewType
import dealsContainer.CategoryData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class OpsCategoryViewModel(private val merchantRepo: MerchantRepo) : BaseViewModel() {
    var categoryId: String = ""
    /**
     * Offset for the next page; each page adds its size, so after two full pages it is 100.
     */
    private var loadedCount = 0 // 当前已加载的商家数量
    private val mutableItems = MutableLiveData<MutableList<Any>>()
    val items: LiveData<MutableList<Any>> = mutableItems
    val viewState = MutableLiveData<ViewType>()
    private val categoryItems = mutableListOf<Any>()
    val hasMore = MutableLiveData(false)
    var isLoading = false

    companion object {
        const val CATEGORY_MERCHANT_BRAND_TYPE = "MERCHANT_BRAND"
    }

    /**
     * Appends the brands to items as Recommendation entries, copies items into categoryItems, then
     * numbers dataIndex over brands only, skipping the CategoryData header: a header plus 50
     * brands gives 0..49, and a second page gives 50..99.
     */
    private fun applyItems(
        items: MutableList<Any>,
        merchantList: List<MerchantBrand?>?
    ) {
        var hasMoreData = false
        if (merchantList != null) {
            // a full page means more data may follow
            hasMoreData = merchantList.size == 50
            // 商家总数加上分页数
            loadedCount += merchantList.size
            items.addAll(merchantList.map {
                Recommendation(
                    null,
                    it,
                    CATEGORY_MERCHANT_BRAND_TYPE
                )
            })
        }
        categoryItems.clear()
        // categoryItems is cleared before the copy, so passing categoryItems itself as items would
        // empty it; callers pass a copy.
        categoryItems.addAll(items)
        // 初始化 dataIndex
        var currentIndex = 0
        categoryItems.forEach {
            if (it is Recommendation) {
                val merchantBrand = it.merchantBrand
                if (merchantBrand != null) {
                    merchantBrand.dataIndex = currentIndex++
                }
            }
        }
        // The same categoryItems instance is posted on every update.
        mutableItems.value = categoryItems
        hasMore.value = hasMoreData
    }

    fun initData() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            // combine emits only once both flows have emitted, so the view leaves LOADING only
            // when the category and the first page are both in.
            combine(
                merchantRepo.category(categoryId),
                merchantRepo.merchantBrands(categoryId, 50, 0)
            ) { category, brand ->
                ApiResponse.createSuccess(data = category to brand)
            }.asFlowResource().onRunning {
                viewState.value = ViewType.LOADING
            }.onSuccess {
                val items = mutableListOf<Any>()
                // 分类数据
                val categoryData = it?.first?.data?.subCategories
                // The header row is added only when sub-categories exist.
                if (!categoryData.isNullOrEmpty()) {
                    items.add(CategoryData(categoryData.toMutableList()))
                }
                // 商家品牌列表
                applyItems(items, it?.second?.data)
                viewState.value = ViewType.CONTENT
                isLoading = false
            }.onError { _, _, _ ->
                viewState.value = ViewType.ERROR
                isLoading = false
            }.collect()
        }
    }

    /**
     * A failed page resets only isLoading; viewState and the list stay as they were.
     */
    fun loadMoreData() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            val categoryResponse = merchantRepo.merchantBrands(categoryId, 50, loadedCount)
            categoryResponse.asFlowResource().onSuccess {
                applyItems(categoryItems.toMutableList(), it)
                isLoading = false
            }.onError { _, _, _ ->
                isLoading = false
            }.collect()
        }
    }
}
