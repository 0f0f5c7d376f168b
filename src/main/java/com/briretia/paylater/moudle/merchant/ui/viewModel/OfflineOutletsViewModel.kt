/*
 * Loads merchant offline outlets for an optional search keyword and exposes them through LiveData.
 * loadData collects the repository's resource flow off the main thread, then refills one shared
 * list on the main thread and posts it. Meanwhile viewState moves from its initial LOADING to
 * CONTENT or ERROR, and retryAction reruns the load. loadSuccess is posted true on both success
 * and failure, so it marks only that a request finished.
 */
package com.briretia.paylater.moudle.merchant.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.paylater.moudle.merchant.data.MerchantRepo
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineOutletsViewModel(
    private val merchantRepo: MerchantRepo
) : BaseViewModel() {
    private var keyword: String? = null
    private val loadSuccess = MutableLiveData<Boolean>()
    private val viewState = MutableLiveData<ViewType>(ViewType.LOADING)
    private val outlets = mutableListOf<Any>()
    /**
     * The LiveData wraps the same list object that loadData mutates, so observers always receive
     * one instance.
     */
    private val outletsLiveData = MutableLiveData(outlets)
    val outletsData: LiveData<MutableList<Any>> = outletsLiveData

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun getKeyword(): String? = keyword

    /**
     * Repeats the load with the current keyword.
     */
    val retryAction = {
        loadData(true)
    }

    fun getLoadSuccess(): MutableLiveData<Boolean> = loadSuccess

    fun getViewState(): MutableLiveData<ViewType> = viewState

    fun loadData(isSearch: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null keyword is sent as an empty string.
            merchantRepo.fetchOfflineOutlets(keyword.orEmpty()).asFlowResource()
                .collect {
                    // Any status other than SUCCESS and FAILED changes nothing, so the view keeps
                    // its current state.
                    when (it.status) {
                        Status.SUCCESS -> {
                            loadSuccess.postValue(true)
                            // The list is cleared and refilled on the main thread; a null data
                            // payload leaves it empty.
                            withContext(Dispatchers.Main) {
                                outlets.clear()
                                it.data?.run {
                                    outlets.addAll(this)
                                }
                                outletsLiveData.postValue(outlets)
                            }
                            viewState.postValue(ViewType.CONTENT)
                        }
                        Status.FAILED -> {
                            loadSuccess.postValue(true)
                            viewState.postValue(ViewType.ERROR)
                        }
                        else -> {
                        }
                    }
                }
        }
    }
}
