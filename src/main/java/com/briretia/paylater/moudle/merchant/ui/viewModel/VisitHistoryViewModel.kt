/*
 * Loads the merchant visit history, flattens it into one list of date-tagged brand entries, and
 * publishes copies of that list along with page and loading states. loadData collects the
 * repository flow on the IO dispatcher, and deleteHistory empties the list once the delete
 * succeeds. Both write the shared historyItems list and publish through postValue.
 */
package com.briretia.paylater.moudle.merchant.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.moudle.merchant.data.MerchantHistory
import com.briretia.paylater.moudle.merchant.data.MerchantRepo
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VisitHistoryViewModel(
    private val merchantRepo: MerchantRepo
) : BaseViewModel() {

    private val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val pageState: MutableLiveData<ViewType> = MutableLiveData(ViewType.LOADING)

    /**
     * The LiveData below only receives copies of this list; later loads and deletes clear and
     * refill it in place instead of replacing it.
     */
    private val historyItems = ArrayList<MerchantHistory>()

    private val historyLiveData: MutableLiveData<ArrayList<MerchantHistory>> = MutableLiveData(ArrayList(historyItems))
    val history: LiveData<ArrayList<MerchantHistory>> = historyLiveData

    /**
     * A function value that reloads with isRefresh set to true, and can be passed wherever a
     * callback is expected.
     */
    val retryAction = { retryLoad() }

    private fun retryLoad() {
        loadData(true)
    }

    fun getLoadingState(): MutableLiveData<Boolean> = isLoading

    fun getPageState(): MutableLiveData<ViewType> = pageState

    /**
     * isRefresh is not read here, so every call rebuilds the whole list from the latest response.
     */
    fun loadData(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            merchantRepo.fetchVisitHistory().asFlowResource().collect {
                // Statuses other than SUCCESS and FAILED fall through and change nothing.
                when (it.status) {
                    Status.SUCCESS -> {
                        isLoading.postValue(true)
                        historyItems.clear()
                        // dataIndex runs over all groups; the date goes only on the first brand of each group
                        var index = 0
                        // For groups A with brands x and y, and B with brand z, the list becomes
                        // (dateA, x, 0), (null, y, 1), (dateB, z, 2). If data is null, the list
                        // stays empty.
                        it.data?.forEach { item ->
                            item.merchantBrands.forEachIndexed { index2, merchantBrandItem ->
                                val date: Long? = if (index2 == 0) item.date else null
                                merchantBrandItem.dataIndex = index
                                historyItems.add(MerchantHistory(date, merchantBrandItem))
                                index++
                            }
                        }
                        // A copy is posted so observers never hold the list that the next load
                        // clears.
                        historyLiveData.postValue(ArrayList(historyItems))
                        pageState.postValue(if (historyItems.size > 0) ViewType.CONTENT else ViewType.EMPTY)
                    }
                    Status.FAILED -> {
                        isLoading.postValue(true)
                        pageState.postValue(ViewType.ERROR)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns the repository flow with a success action attached. The local list is cleared and
     * the page set to empty only when the delete succeeds.
     */
    fun deleteHistory() =
        merchantRepo.deleteVisitHistory().asFlowResource().onSuccess {
            historyItems.clear()
            historyLiveData.postValue(ArrayList(historyItems))
            getPageState().postValue(ViewType.EMPTY)
        }
}
