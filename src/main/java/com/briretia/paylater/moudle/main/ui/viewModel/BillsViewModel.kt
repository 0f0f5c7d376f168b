/*
 * Loads the user's orders from BillsRepo and turns them into list items for a bills screen,
 * publishing the results through LiveData fields. A fetch runs on the IO dispatcher, so every
 * update uses postValue. A successful fetch rebuilds the item list and derives the card and
 * overdue-hint flags from it. A failed fetch switches to the error view only if nothing was loaded
 * before. Entry to the page is reported to analytics once, on whichever response arrives first.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.order.OrderOverdueData
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.moudle.main.data.BillsRepo
import com.briretia.paylater.moudle.main.data.toListItem
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass

class BillsViewModel(
    private val billsRepo: BillsRepo,
    private val userRepo: UserRepo
) : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()
    val orders = MutableLiveData<MutableList<Any>>()
    val atomeCardActive = MutableLiveData(false)
    val overdueHintVisible = MutableLiveData(false)
    /**
     * Working list of built items. It is replaced only on success, so after a failed fetch it
     * still holds the last good result.
     */
    private var bills: MutableList<Any> = mutableListOf()
    val viewState = MutableLiveData(ViewType.LOADING)
    /**
     * This is the only trigger for fetchOrdersData shown here, so the first load and every retry
     * go through it.
     */
    val retryAction: () -> Unit = { fetchOrdersData() }
    /**
     * Cleared after the first response, whether it succeeded or failed, so the EnterBills event is
     * sent at most once.
     */
    var isFirstLoad = true

    private fun fetchOrdersData() {
        viewModelScope.launch(Dispatchers.IO) {
            billsRepo.fetchOrders().asFlowResource()
                .onSuccess { orders ->
                    bills = mutableListOf()
                    loading.postValue(true)
                    if (orders != null) {
                        // Each order is paired with its successor. With three orders, index 0 gets
                        // orders[1], index 1 gets orders[2] and index 2 gets null.
                        orders.forEachIndexed { index, data ->
                            val nextOrder =
                                if (index < orders.size - 1) orders[index + 1] else null
                            val item = toListItem(
                                data,
                                index,
                                orders.size,
                                nextOrder
                            )

                            // toListItem may return null, and such orders are dropped. This means
                            // bills can be shorter than orders, or empty even when orders is not.
                            item?.let {
                                bills.add(it)
                            }
                        }

                        // The isEmpty parameter reflects the built items, not the raw orders. A
                        // null order list sends no event but still clears isFirstLoad.
                        if (isFirstLoad) {
                            if (bills.isNotEmpty()) {
                                if (isFirstLoad) {
                                    EventHelper.trackEvent(
                                        action = ActionOuterClass.Action.EnterBills,
                                        status = ETStatusMessage(
                                            status = EventOuterClass.StatusMessage.Status.Success
                                        ),
                                        params = mapOf("isEmpty" to "false")
                                    )
                                }
                            } else {
                                // 这是一个空白页面
                                EventHelper.trackEvent(
                                    action = ActionOuterClass.Action.EnterBills,
                                    status = ETStatusMessage(
                                        status = EventOuterClass.StatusMessage.Status.Success
                                    ),
                                    params = mapOf("isEmpty" to "true")
                                )
                            }
                        }
                    }

                    isFirstLoad = false

                    // When cards are disabled for the configured country, the flag stays false
                    // whatever the orders contain.
                    if (BridgeConfig.instance.country.isCardEnabled()) {
                        atomeCardActive.postValue(bills.find { it is OrderOverdueData } != null)
                    } else {
                        atomeCardActive.postValue(false)
                    }

                    // The hint shows while any listed order is overdue.
                    overdueHintVisible.postValue(bills.any { it is OrderOverdueData })
                    // Posts the same list object that bills refers to, not a copy.
                    this@BillsViewModel.orders.postValue(bills)
                    // The screen shows EMPTY when the response was null or every order was
                    // dropped.
                    viewState.postValue(if (bills.size > 0) ViewType.CONTENT else ViewType.EMPTY)
                }.onError { error, errorMsg, errorCode ->
                    loading.postValue(true)
                    // If an earlier fetch succeeded with items, the previous content stays on
                    // screen instead of the error view.
                    if (bills.size == 0) {
                        viewState.postValue(ViewType.ERROR)
                    }

                    // 这是请求失败页面
                    if (isFirstLoad) {
                        // A failed first load is reported with the error code and message, and
                        // isEmpty is always "true".
                        EventHelper.trackEvent(
                            action = ActionOuterClass.Action.EnterBills,
                            status = ETStatusMessage(
                                status = EventOuterClass.StatusMessage.Status.Failure,
                                stateCode = errorCode, message = errorMsg
                            ),
                            params = mapOf("isEmpty" to "true")
                        )
                    }
                    isFirstLoad = false

                }.collect()
        }
    }

    /**
     * Each user response is turned into a success whose data is always true, keeping the original
     * code, message and extra.
     */
    suspend fun isAtomeCardActive() = userRepo.fetchUser().map {
        ApiResponse.createSuccess(
            it.code,
            it.message,
            true,
            it.extra
        )
    }


}
