/*
 * Holds the state and actions behind an in-app web screen. The page title, loading flag and
 * back-icon flag are kept as LiveData, and the calls are forwarded to WebViewRepo and MainRepo. A
 * payment token is fetched with a popup shown while it runs, the result is tracked, and the
 * payment middle page opens on success. Bridge calls from the page are cast to string-keyed maps
 * and handed to the repository along with their CompletionHandler. Title updates reach observers
 * only after titleEnabled is set to true.
 */
package com.briretia.paylater.widget.webview.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.AfMerchantLoadChainReq
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.showToast
import com.briretia.paylater.moudle.main.data.MainRepo
import com.briretia.paylater.widget.webview.data.WebViewRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import proto.ActionOuterClass
import proto.EventOuterClass
import timber.log.Timber
import wendu.dsbridge.CompletionHandler

class WebViewModel(
    private val webViewRepo: WebViewRepo,
    private val mainRepo: MainRepo
) : BaseViewModel() {

    /**
     * Gate for updateTitle: while it is false, page titles are dropped and title keeps its last
     * value.
     */
    var titleEnabled = false
    val title = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    /** Whether the page can go back: the web screens show the toolbar's back icon while it can. */
    val backIconVisible = MutableLiveData(false)
    fun afMerchantUrlLoadChain(
        merchantBrandId: String,
        trackingUrl: String,
        redirectUrls: MutableList<String>
    ) {
        // Runs on the IO dispatcher inside viewModelScope, so the request is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            webViewRepo.afMerchantUrlLoadChain(
                AfMerchantLoadChainReq(
                    merchantBrandId,
                    trackingUrl,
                    redirectUrls
                )
            ).asFlowResource().onSuccess {
            }.onError { _, code, msg ->
            }.collect()
        }
    }

    /**
     * Each call wraps the repository flow in a new LiveData, which collects the flow only while it
     * has active observers.
     */
    fun observeMainFlow() = mainRepo.fetchWebJs().asLiveData()

    fun handleWebPayment(
        token: String
    ) {
        viewModelScope.launch {
            webViewRepo.fetchPayment(token)
                .asFlowResource()
                .onRunning {
                    // The popup stays up until the success or error branch dismisses it.
                    showMessagePopup()
                }.onSuccess { payment ->
                    dismissPopup()
                    val paymentId = payment?.paymentId
                    // A success without a paymentId, for example a null payment, only closes the
                    // popup: no event is tracked and no navigation happens.
                    if (paymentId != null) {
                        EventHelper.trackEvent(
                            action = ActionOuterClass.Action.AppBrowserPaymentResult,
                            status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                            params = mapOf("paymentId" to paymentId)
                        )
                        Timber.d("navigator /path/PaymentRequestMiddlePageActivity")
                        // The middle page receives the whole payment object in DeepLinkInfo's
                        // query map under "payment", with the source marked as the in-app browser.
                        ARouter.getInstance()
                            .build("/path/PaymentRequestMiddlePageActivity")
                            .withSerializable(
                                "DEEPLINKINFO",
                                DeepLinkInfo(
                                    type = "PAY_TO_PAYMENT",
                                    id = paymentId,
                                    status = "ENABLED",
                                    query = mapOf(
                                        "payment" to payment,
                                        "PaymentSource" to "IN_APP_BROWSER"
                                    )
                                )
                            ).navigation()
                    }
                }.onError { _, code, msg ->
                    dismissPopup()
                    // The server message is shown to the user and is also sent, together with the
                    // code, in the failure event.
                    msg.showToast(ToastType.FAIL)
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.AppBrowserPaymentResult,
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, msg, code)
                    )
                }.collect()
        }
    }
    @Suppress("UNCHECKED_CAST")
    suspend fun handleBridgeCall(map: HashMap<*, *>?, handler: CompletionHandler<Any?>) {
        // The cast is unchecked, so the key types are not verified here, and a null map stays
        // null. This suspends until proxyRequest returns.
        webViewRepo.proxyRequest(map as HashMap<String, Any?>?, handler)
    }

    @Suppress("UNCHECKED_CAST")
    fun registerHandler(map: HashMap<*, *>?, handler: CompletionHandler<Any?>) {
        // Uses the same unchecked cast as handleBridgeCall, but this call does not suspend.
        webViewRepo.observeEvents(map as HashMap<String, Any?>?, handler)
    }

    fun updateTitle(title: String) {
        // Setting value directly must happen on the main thread, as LiveData requires.
        if (titleEnabled)
            this.title.value = title
    }


}
