/*
 * Loads the bills summary through BillsRepo and exposes it as LiveData, together with a loading
 * flag and a loading-helper view type. The screen starts in LOADING, and fetchBills runs only
 * through retryAction.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.BillsId
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.main.data.BillsRepo
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BillsIdViewModel(
    private val billsRepo: BillsRepo,
    private val globalConfigUtil: GlobalConfigUtil
) : BaseViewModel() {

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val billsLiveData = MutableLiveData<BillsId>()
    val viewState = MutableLiveData(ViewType.LOADING)
    /**
     * Read once at construction; true only when the New_VA_Reminder entry equals "Branch A", and
     * false when the config or abTest is null.
     */
    private val isHomeBillReminderRedesignVar =
        globalConfigUtil.getCachedConfig()?.abTest?.get("New_VA_Reminder") == "Branch A"

    val retryAction: () -> Unit = {
        fetchBills()
    }

    private fun fetchBills() {
        viewModelScope.launch(Dispatchers.IO) {
            // The flow chain runs only once the final collect() is called inside the launched
            // coroutine.
            billsRepo.fetchBills()
                .asFlowResource()
                .onSuccess {
                    loadingState.value = true
                    // A null success payload leaves billsLiveData and viewState unchanged.
                    it?.let {
                        billsLiveData.value = it
                        // Both checks compare against exact Boolean values, so hasBill=true with
                        // clearBill=null gives EMPTY, not CONTENT.
                        viewState.value =
                            if (it.hasBill == true && it.clearBill == false) ViewType.CONTENT else ViewType.EMPTY
                    }
                }
                .onError { _, _, _ ->
                    loadingState.value = true
                    // Error details are ignored; any failure shows ERROR, and retryAction can then
                    // start another fetch.
                    viewState.value = ViewType.ERROR
                }
                .collect()
        }
    }
}
