/*
 * Loads deals page by page: each fetchDeals call requests the page at offset, appends it to deals
 * and publishes the list with a loading, empty, error or content ViewType. The loading and hasMore
 * flags allow one request at a time and stop paging after an empty page. Work runs on the IO
 * dispatcher, hence postValue.
 */
package com.briretia.paylater.moudle.deals.ui.viewModel

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.Deals
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.moudle.deals.data.DealsRepo
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.EventOuterClass.StatusMessage.Status

class DealsViewModel(private val repo: DealsRepo) : BaseViewModel() {

    /**
     * Start index of the next page; equals deals.size after each non-null success.
     */
    private var offset = 0
    private var loading = false
    /**
     * Cleared by an empty page, after which fetchDeals does nothing.
     */
    private var hasMore = true
    private val deals = mutableListOf<Deals>()
    var type: String = ""

    val viewType = MutableLiveData(ViewType.LOADING)
    val dealsLiveData = MutableLiveData<List<Deals>>()
    fun fetchDeals() {
        // Calls are ignored while a request is running or after the end is reached.
        if (hasMore && !loading) {
            loading = true
            viewModelScope.launch(Dispatchers.IO) {
                val responseFlow = repo.fetchDeals(offset = offset, type = type)
                responseFlow.asFlowResource()
                    .onSuccess {
                        loading = false
                        if (it != null) {
                            // With offset 20 and 10 items, dataIndex runs 20 to 29 and offset
                            // becomes 30.
                            var i = offset
                            if (it.isNotEmpty()) {
                                it.forEach { deal ->
                                    deal.dataIndex = i++
                                }
                                deals.addAll(it)
                            } else {
                                hasMore = false
                            }
                            offset = deals.size
                            dealsLiveData.postValue(deals)
                            viewType.postValue(if (deals.isEmpty()) ViewType.EMPTY else ViewType.CONTENT)
                            trackDealsResult(Status.Success, null)
                        } else {
                            // A null body adds nothing and sends no analytics.
                            viewType.postValue(if (deals.isEmpty()) ViewType.EMPTY else ViewType.CONTENT)
                        }
                    }.onError { _, errorCode, errorMessage ->
                        loading = false
                        // If deals are already shown, the list stays and a toast appears instead
                        // of the error view.
                        if (deals.isEmpty()) {
                            viewType.postValue(ViewType.ERROR)
                        } else {
                            ToastUtils.showToast(
                                errorMessage, ToastType.FAIL
                            )
                        }
                        trackDealsResult(Status.Failure, errorCode)
                    }.onRunning {
                        // Only the first page shows the full loading view.
                        loading = true
                        if (deals.isEmpty()) {
                            viewType.postValue(ViewType.LOADING)
                        }
                    }.collect()
            }
        }
    }

    /**
     * Logs the outcome with the current offset, which after a success is already past the new
     * page.
     */
    private fun trackDealsResult(status: Status, errorCode: String?) {
        AnalyticsTracker.trackEvent(
            action = Action.DealsRequestResult,
            status = ETStatusMessage(status, stateCode = errorCode),
            params = mapOf("offSet" to offset.toString())
        )
    }
}
