/*
 * Starts a credit application submission and feeds the repository's result, as a resource flow,
 * into a status-handling collector.
 */
package com.briretia.commonbiz.user

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.ApplicationInfo
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.utils.data_collect.DeviceInfoService
import com.briretia.core.network.vo.asFlowResource
import kotlinx.coroutines.launch

class ProcessCreditApplicationViewModel(
    private val repo: ProcessCreditApplicationRepo,
    private val deviceInfoService: DeviceInfoService
) : BaseViewModel() {

    private val creditApplicationResult = MutableLiveData<CreditApplicationResult>()
    private var values = arrayListOf<Int>().apply {
        add(0)
        add(0)
    }

    fun submit(applicationInfo: ApplicationInfo) {
        // Launching in viewModelScope makes submit return at once and cancels the collection when
        // the view model is cleared.
        viewModelScope.launch {
            // asFlowResource yields a Flow of Resource values, so the collector can react to each
            // status in the order emitted.
            repo.processCreditApplication(applicationInfo)
                    .asFlowResource()
                    .collect(ProcessCreditApplicationSubmitCollector(null))
        }

    }
}
