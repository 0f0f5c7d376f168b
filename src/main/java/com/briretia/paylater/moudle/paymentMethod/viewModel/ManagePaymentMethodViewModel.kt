/*
 * Loads payment-method data through PaymentMethodRepo and turns the method list into display rows
 * for a LiveData observer. fetchPaymentMethodList picks a source flow: either a single success
 * built from prepared or cached data, or a repository request. On success it shares the response
 * with PaymentServiceRouter, caches it per source and scenario, and publishes rows built by
 * PaymentMethodListBuilder. The saved-method and detail lookups pass straight through to the
 * repository.
 */
package com.briretia.paylater.moudle.paymentMethod.viewModel

import androidx.lifecycle.MutableLiveData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.paymentMethod.data.PaymentMethodRepo
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import kotlinx.coroutines.flow.flow

class ManagePaymentMethodViewModel(private val repository: PaymentMethodRepo) : BaseViewModel() {

    val paymentMethodLiveData = MutableLiveData<List<Any?>>()

    /**
     * Last successful response per key, where the key is source followed by scenario. Entries are
     * replaced on each success and never removed here.
     */
    private val listCache: LinkedHashMap<String, PaymentMethodsResp?> = linkedMapOf()

    private fun hasNoPaymentMethods(scenario: String, response: PaymentMethodsResp?): Boolean {
        // A null response counts as zero methods, so it reports true.
        val all = response?.getAllPaymentMethodsSize(scenario) ?: 0
        
        return all < 1
    }

    fun fetchSavedPaymentMethods(
        id: String,
        type: String
    ) = repository.fetchSavedPaymentMethods(id, type)

    fun fetchPaymentMethodList(
        source: String = "BNPL",
        scenario: String,
        isUseCache: Boolean = true,
        isShowFpx: Boolean? = null,
        prepareData: PaymentMethodsResp? = null
    ) = listCache[source + scenario].let { record ->
        // Cached or prepared data is emitted directly instead of requesting it again
        if (!isUseCache && (record != null || prepareData != null)) {
            /**
             * When both are present, prepareData wins over the cached record.
             */
            flow { emit(ApiResponse.createSuccess(data = prepareData ?: record)) }
        } else {
            repository.fetchPaymentMethodList(source, scenario, isShowFpx)
        }
    }
        .asFlowResource().onSuccess {
            // The router and cache are updated before the LiveData emits. A response served from
            // the cache is written back under the same key.
            PaymentServiceRouter.updatePaymentMethodsResp(it)
            listCache[source + scenario] = it
            // setValue must run on the main thread, so the flow has to be collected there.
            paymentMethodLiveData.setValue(
                PaymentMethodListBuilder.buildPaymentMethodList(
                    source,
                    scenario,
                    it, isShowOTC = false, isShowAddNewPaymentSection = false,
                    showInstarpayOrFpxTitle = hasNoPaymentMethods(source, it),
                    isMerchant = false
                )
            )
        }

    fun fetchPaymentMethodDetail(
        id: String,
        type: String
    ) = repository.fetchPaymentMethodDetail(id, type)
}
