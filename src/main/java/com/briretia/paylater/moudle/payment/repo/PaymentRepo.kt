/*
 * Exposes the payment, order, repayment and merchant endpoints of ApiService as cold Kotlin flows
 * that each emit one response. Every function except fetchOverdueInfo looks up the service from
 * ApiFactory inside a flow builder, so both the lookup and the request run only when a collector
 * subscribes, and they run again on each new collection. Functions that take several inputs first
 * build a request object and then emit the single result. No call is wrapped in error handling, so
 * a failing request is thrown to the collector. The repo holds no state beyond its two constructor
 * dependencies.
 */
package com.briretia.paylater.moudle.payment.repo

import app.network2.ApiFactory
import com.briretia.commonbiz.network.AddOnServiceRequest
import com.briretia.commonbiz.network.ApiService
import com.briretia.commonbiz.network.AtomeCardPaymentReference
import com.briretia.commonbiz.network.CancelOrderReq
import com.briretia.commonbiz.network.CardRepaymentReq
import com.briretia.commonbiz.network.CheckPaymentReq
import com.briretia.commonbiz.network.ConfirmOrderReq
import com.briretia.commonbiz.network.ConfirmPaymentReq
import com.briretia.commonbiz.network.ContractExtraInfo
import com.briretia.commonbiz.network.CreatePaymentReq
import com.briretia.commonbiz.network.OrderPlanResp
import com.briretia.commonbiz.network.PaymentActionReq
import com.briretia.commonbiz.network.PaymentIntentReq
import com.briretia.commonbiz.network.PaymentIntentResultReq
import com.briretia.commonbiz.network.PaymentResultReq
import com.briretia.commonbiz.network.SimplePaymentIntentReq
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.paylater.utils.DeviceInfoProvider2
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow

/**
 * The attribution manager is used only to build device info in confirmOrder; every other function
 * depends only on the API factory.
 */
class PaymentRepo(
    private val apiFactory: ApiFactory,
    private val appsFlyer: AttributionManager
) {

    // The service is resolved right away; the request runs when the flow is collected.
    fun fetchOverdueInfo() = apiFactory.getService(ApiService::class.java)::getOverdueInfo.asFlow()

    /**
     * Emits the repayment detail for the given payment reference; callers collect once to get the
     * single value.
     */
    fun getOverdueRepaymentDetail(paymentReferenceId: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getRepaymentDetail(paymentReferenceId))
    }

    fun fetchMerchantInfoFlow(merchantId: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getMerchantInfo(merchantId))
    }

    /**
     * Looks up the result of a payment through the order placement endpoint, keyed by the order
     * id.
     */
    fun fetchPaymentResult(orderId: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getOrderPlacement(orderId))
    }

    fun confirmOrder(
        paymentId: String,
        productId: String,
        voucherIds: List<String>,
        atomePlusPoints: Int,
        aaclubPaymentInstrumentId: String?,
        paymentMethodType: String?,
        addOnService: List<AddOnServiceRequest>?,
        currency: String?,
        extraInfo: ContractExtraInfo?
    ) = flow {
        // Device info is created here, inside the flow, so it reflects the device at collection
        // time rather than when confirmOrder was called.
        val apiService = apiFactory.getService(ApiService::class.java)
        // The voucherIds parameter is sent as voucherUserRecordIds; null optional fields are
        // passed through as they are.
        val req = ConfirmPaymentReq(
            paymentId = paymentId,
            productId = productId,
            voucherUserRecordIds = voucherIds,
            atomePlusPoints = atomePlusPoints,
            aaclubPaymentInstrumentId = aaclubPaymentInstrumentId,
            paymentMethodType = paymentMethodType,
            deviceInfo = DeviceInfoProvider2.createDeviceInfo(appsFlyer),
            addOnServices = addOnService,
            extraInfo = extraInfo,
            currency = currency
        )
        // The confirmed payment is submitted through the createOrder endpoint, and its response is
        // the single emitted value.
        emit(apiService.createOrder(req))
    }

    fun createPayment(
        amount: Double,
        currency: String,
        merchantId: String,
    ) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        // Arguments are positional, so their order must match the CreatePaymentReq constructor:
        // amount, currency, merchantId.
        val req = CreatePaymentReq(amount, currency, merchantId)
        emit(apiService.createPayment(req))
    }

    /**
     * Hits the same endpoint as fetchCardPaymentIntentResult with the id passed unchanged.
     */
    fun atomeCardGetResult(id: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getAtomeCardRepayResult(id))
    }

    fun cancelOrder(orderId: String, cancelReason: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        // Only the reason goes in the request body; the order id is passed to the service as a
        // separate argument.
        val request = CancelOrderReq(cancelReason)
        emit(apiService.cancelOrder(orderId, request))
    }

    fun checkQrPayment(fullUrl: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        // The full scanned URL is forwarded unchanged for the server to check.
        val params = CheckPaymentReq(fullUrl)
        emit(apiService.checkPayment(params))
    }

    fun confirmOrderWithAction(orderId: String, action: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        // The action string is wrapped twice, first in PaymentActionReq and then in
        // ConfirmOrderReq, to form the request body.
        val request = ConfirmOrderReq(PaymentActionReq(action))
        emit(apiService.confirmOrderPayment(orderId, request))
    }

    fun fetchCardPaymentIntent(cardRepaymentReq: CardRepaymentReq) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.createCardRepaymentIntent(cardRepaymentReq))
    }

    fun fetchCardPaymentIntentResult(id: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getAtomeCardRepayResult(id))
    }

    /**
     * Cash repayment reuses the CardRepaymentReq type but sends it to the manualRepayCash
     * endpoint.
     */
    fun fetchCashPaymentIntent(cashRepaymentReq: CardRepaymentReq) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.manualRepayCash(cashRepaymentReq))
    }

    fun fetchCashPaymentIntentResult(id: String, displayName: String, logoUrl: String, storePIUrl: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        // Positional order matters here: displayName, logoUrl, storePIUrl.
        val params = PaymentResultReq(displayName, logoUrl, storePIUrl)
        emit(apiService.getCashRepaymentResult(id, params))
    }

    fun fetchOrderPlans(
        paymentId: String,
        voucherUserRecordIds: List<String>?,
        appActionSource: String,
        atomePlusPoints: Int?,
        productId: String,
        paymentMethodType: String,
        aaclubPaymentInstrumentId: String?
    ) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        // OrderPlanResp serves as the request body for creating the plan. Points are sent as text,
        // so 150 becomes "150", and null stays null through the safe call.
        val resp = OrderPlanResp(
            paymentId = paymentId,
            voucherUserRecordIds = voucherUserRecordIds,
            appActionSource = appActionSource,
            atomePlusPoints = atomePlusPoints?.toString(),
            productId = productId,
            paymentMethodType = paymentMethodType,
            aaclubPaymentInstrumentId = aaclubPaymentInstrumentId
        )
        emit(apiService.createOrderPlan(resp))
    }

    fun fetchPaymentIntent(paymentIntentReq: PaymentIntentReq) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.createPaymentIntent(paymentIntentReq))
    }

    fun fetchPaymentIntentResult(req: PaymentIntentResultReq) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getPaymentResult(req))
    }

    /**
     * Starts a manual repayment intent from an Atome card payment reference.
     */
    fun manualRepayIntent(req: AtomeCardPaymentReference) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.createManualRepayIntent(req))
    }

    fun orderDetail(orderId: String) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.getOrderDetailByOrderId(orderId))
    }

    /**
     * Sends the simplified intent request and emits the service's response once.
     */
    fun sendPaymentIntent(paymentIntent: SimplePaymentIntentReq) = flow {
        val apiService = apiFactory.getService(ApiService::class.java)
        emit(apiService.createSimplePaymentIntent(paymentIntent))
    }
}
