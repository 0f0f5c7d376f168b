/*
 * Holds the state for a paged merchant SKU list. The UI sets the sort type and order LiveData,
 * then calls fetchSkuList, which requests pages from MerchantRepo by item offset. Each page is
 * published to skuList with label rows inserted, and the loading state goes to viewState. The
 * paging counters page, loadedCount and hasMore persist between calls. A call with
 * filterParamChanged true starts a new list: it resets them, reads the updated count and can show
 * the empty state. The merchant brand id lives in the SavedStateHandle, and the track methods send
 * analytics events built from the current sort state.
 */
package com.briretia.paylater.moudle.merchant.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.SKUUpdatedCount
import com.briretia.commonbiz.network.Sku
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccessWithExtraAndMsg
import com.briretia.paylater.moudle.merchant.data.MerchantRepo
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.LatestDividerLabel
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.UpdatesNumberLabel
import com.briretia.paylater.utils.cancelJobIfActive
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import proto.ActionOuterClass.Action
import proto.EventOuterClass
import timber.log.Timber

class NewSkuViewModel(private val merchantRepo: MerchantRepo, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    private val sortType = MutableLiveData<String>()

    private val sortOrder = MutableLiveData<String>()

    private val viewState = MutableLiveData<ViewType>()

    private val skuList = MutableLiveData<List<Any>?>()

    /**
     * Items requested per fetch, and also the width of each page window used to place the divider.
     */
    private val pageSize = 50

    /**
     * Set from whether the last successful response had items; once false, non-filter fetches
     * return early.
     */
    private var hasMore = true

    private var merchantBrandId = ""

    /**
     * Zero-based index of the page last shown; it is bumped only on follow-up fetches and reset on
     * a filter change.
     */
    private var page = 0

    /**
     * loadedCount is the offset sent with the next request, summed from response sizes including
     * null entries. updatedCount comes from the first page's extra and is kept for later pages.
     */
    private var loadedCount: Int = 0
    private var updatedCount: Int = 0

    /**
     * Kept so a new fetch can cancel one still running, which stops an older response from
     * overwriting the list.
     */
    private var fetchJob: Job? = null

    /**
     * For PRICE this sends the order in lower case, or an empty string if none is set; any other
     * sort reports "ASC".
     */
    private fun getSortTypeParam(): String {
        return if (sortType.value == "PRICE") {
            sortOrder.value?.lowercase() ?: ""
        } else {
            "ASC"
        }
    }

    private fun getTabParam(): String {
        return when (sortType.value) {
            "LATEST" -> "newest"
            "POPULARITY" -> "popular"
            "PRICE" -> "price"
            else -> ""
        }
    }

    /**
     * PRICE passes the chosen order, LATEST and POPULARITY pass no order, and an unset or unknown
     * type sends an empty string.
     */
    private fun getSortOrderValue(): String? {
        return when (sortType.value) {
            "PRICE" -> sortOrder.value
            "POPULARITY" -> null
            "LATEST" -> null
            else -> ""
        }
    }

    /**
     * Shows the error view only when nothing is listed, so a failed later page leaves the shown
     * items in place.
     */
    private fun checkEmptyOrError() {
        if (skuList.value.isNullOrEmpty()) {
            viewState.value = ViewType.ERROR
        }
    }

    private fun trackSkuListResult(skuListUpdated: Boolean) {
        EventHelper.trackEvent(
            Action.SKUListRequestResult,
            params = mapOf(
                "merchantBrandId" to getMerchantBrandId(),
                "SKUListUpdated" to skuListUpdated.toString(),
            ),
            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
        )
    }

    fun fetchSkuList(filterParamChanged: Boolean, isSameSortType: Boolean) {
        // Returns before any cancel or reset while hasMore is false, unless a filter change
        // restarts paging; only a successful non-null response sets hasMore.
        if (!hasMore && !filterParamChanged) return
        // Cancels the previous request before the counters are reset for this one, so the two
        // responses cannot mix.
        cancelJobIfActive(fetchJob)
        if (filterParamChanged) {
            page = 0
            loadedCount = 0
        }
        fetchJob = viewModelScope.launch(Dispatchers.IO) {
            // Requests pageSize items starting at loadedCount, passing the raw sort type.
            merchantRepo.fetchNewMerchantSkuList(
                getMerchantBrandId(), loadedCount, pageSize, sortType.value, getSortOrderValue()
            ).asFlowResource()
                .onSuccessWithExtraAndMsg { it, extra, _ ->
                    if (it == null) {
                        checkEmptyOrError()
                        return@onSuccessWithExtraAndMsg
                    }
                    val resultList = mutableListOf<Any>()
                    // An empty page ends paging.
                    hasMore = it.isNotEmpty()
                    if (filterParamChanged) {
                        // 如果没有数据
                        if (it.isEmpty() && skuList.value.isNullOrEmpty()) {
                            viewState.value = ViewType.EMPTY
                            return@onSuccessWithExtraAndMsg
                        }
                        viewState.value = ViewType.CONTENT

                        // The extra payload is parsed as JSON; missing or malformed data gives 0,
                        // which hides both labels.
                        updatedCount = runCatching {
                            GsonUtils.fromJson(extra?.toString(), SKUUpdatedCount::class.java)
                        }.getOrNull()?.updatedCnt ?: 0

                        if (updatedCount > 0) {
                            resultList.add(UpdatesNumberLabel(updatedCount))
                        }
                        trackSkuListResult(updatedCount > 0)
                    } else {
                        // Only follow-up loads advance the page, so the first page stays 0.
                        page++
                    }
                    loadedCount += it.size
                    // Null entries are dropped from the display but were still counted in
                    // loadedCount above.
                    resultList.addAll(it.filterNotNull())
                    if (updatedCount > 0) {
                        val start = page * pageSize
                        val end = (page + 1) * pageSize
                        // The divider is placed only in the page whose window holds updatedCount.
                        // For example, updatedCount 3 on page 0 gives position 4, just past the
                        // header label and three items; updatedCount 70 on page 1 gives position
                        // 20.
                        if (updatedCount in start until end) {
                            val position =
                                updatedCount - page * pageSize + (if (page == 0) 1 else 0)
                            // If the page has fewer rows than the position, the divider goes last.
                            if (position < resultList.size) {
                                resultList.add(position, LatestDividerLabel())
                            } else {
                                resultList.add(LatestDividerLabel())
                            }
                        }
                    }
                    // skuList receives only this page's rows, not the earlier pages.
                    skuList.value = resultList
                }.onError { e, extra, _ ->
                    checkEmptyOrError()
                    Timber.e(e)
                }.onRunning {
                    // Reloading the same sort while items are shown keeps the content visible
                    // instead of switching to a loading view.
                    if (skuList.value.isNullOrEmpty() || !isSameSortType) {
                        viewState.value = ViewType.LOADING
                    }
                }.collect()
        }
    }

    fun getViewState(): MutableLiveData<ViewType> {
        return viewState
    }

    fun getSortType(): MutableLiveData<String> {
        return sortType
    }

    fun getSkuList(): MutableLiveData<List<Any>?> {
        return skuList
    }

    /**
     * Read from the saved state, so it outlives process recreation; it is empty when never set.
     */
    fun getMerchantBrandId(): String {
        return savedStateHandle.get<String>("merchantBrandId") ?: ""
    }

    fun setMerchantBrandId(value: String) {
        this.merchantBrandId = value
        savedStateHandle["merchantBrandId"] = value
    }

    fun getPage(): Int {
        return page
    }

    fun getSortOrder(): MutableLiveData<String> {
        return sortOrder
    }

    fun trackRankClick() {
        EventHelper.trackEvent(
            Action.RankClick, params = mapOf(
                "tab" to getTabParam(),
                "sortType" to getSortTypeParam()
            )
        )
    }

    fun trackSkuClick(sku: Sku, index: Int) {
        EventHelper.trackEvent(
            Action.SKUClick, params = mapOf(
                "SKUId" to sku.id,
                "SKUIndex" to index.toString(),
                "modelVersion" to sku.version,
                "modelExtras" to sku.extra,
                "merchantBrandId" to getMerchantBrandId(),
                "targetURL" to sku.actionUrl,
                "modelVersion" to sku.version,
                "modelExtras" to sku.extra,
                "tab" to getTabParam(),
                "sortType" to getSortTypeParam()
            ),
            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
        )
    }
}
