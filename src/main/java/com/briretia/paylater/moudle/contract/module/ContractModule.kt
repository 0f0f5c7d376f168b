/*
 * View model that loads which contracts to display for a screen location and reports them through
 * a callback. It may first hand out the cached display, then collects the repository's network
 * flow. Each successful result is stored back in the cache and logged as an analytics event
 * listing the contract ids. The callback runs on the IO dispatcher and may fire twice per call.
 */
package com.briretia.paylater.moudle.contract.module

import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.ContractDisplayData
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.contract.ContractHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass

class ContractModule(private val repo: ContractRepo) : BaseViewModel() {

    companion object {
    }

    /**
     * fromCache follows location unless it is given, so fetchContracts(callback = cb) reads the
     * cache and then the network, while any other location goes to the network only.
     */
    fun fetchContracts(
        location: String = "LOGIN",
        fromCache: Boolean = location == "LOGIN",
        callback: (data: ContractDisplayData?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Hand out the cached display first, then refresh it from the network
            if (fromCache) {
                callback(ContractHandler.loadContractDisplay())
            }
            // The flow runs only when collect is called at the end, and the error branch is empty,
            // so a failure adds no callback.
            repo.observeContractDisplay(location)
                .asFlowResource()
                .onSuccess { data ->
                    callback(data)
                    // The cache is updated after the callback, so the next cached load returns
                    // this fresh data.
                    ContractHandler.setContractCache(data)

                    // joinToString uses its default ", " separator, so ids 3 and 7 become "3, 7",
                    // and null data becomes an empty string in the event.
                    val displayContractsIdList =
                        data?.displayContracts?.map { it.id.toString() }?.joinToString { it }
                    val tickByDefaultCheckboxId = data?.displayContracts
                        ?.filter {
                            // Only an explicit true counts, so a false or null tickByDefault
                            // leaves the contract out.
                            it.consentMethod.tickByDefault == true
                        }?.map {
                            it.id.toString()
                        }?.joinToString { it }

                    EventHelper.trackEvent(
                        ActionOuterClass.Action.GetContractDisplayRequestResult,
                        params = mapOf(
                            "displayContractsIdList" to (displayContractsIdList ?: ""),
                            "tickByDefaultCheckboxId" to (tickByDefaultCheckboxId ?: "")
                        )
                    )
                }
                .onError { _, _, _ -> }
                .collect()
        }
    }
}
