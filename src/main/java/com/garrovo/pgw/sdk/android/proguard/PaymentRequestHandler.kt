/*
 * Sends payment gateway requests through the injected APIServices and passes each result to the
 * caller's APIResponseCallback. Every public method follows the same path: build the SDK type and
 * request, call one service method with an anonymous ResponseListener, then send success to
 * deliverResponse and failure to reportError. Only paymentOption, paymentOptionDetail and
 * transactionResult first pass the request's payment token through splitPaymentToken, which may
 * unwrap it and switch the SDK type. Every other call sends SDKType.CORE.type. Apart from the
 * service and log tag, the handler holds no state of its own, so its methods do not depend on one
 * another.
 */
package com.garrovo.pgw.sdk.android.proguard

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
import com.garrovo.pgw.sdk.android.core.api.APIServices
import com.garrovo.pgw.sdk.android.enums.SDKType
import com.garrovo.pgw.sdk.android.helper.LogHelper
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionResponse
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoRequest
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoResponse
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateResponse
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoRequest
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationResponse
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceResponse
import java.security.cert.CertPathValidatorException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONObject

/**
 * Each public method returns once the service call is made, and the result comes later through
 * exactly one of the listener's two methods. The handler adds no threading of its own, so
 * callbacks run wherever APIServices invokes the listener.
 */
class PaymentRequestHandler(private val apiServices: APIServices) {
    /**
     * The fully qualified class name, used only as the log tag when reportError logs certificate
     * errors.
     */
    private val tag = PaymentRequestHandler::class.java.name

    /**
     * Request payment option.
     *
     * @param paymentOptionRequestModel payment option request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun paymentOption(
        paymentOptionRequestModel: PaymentOptionRequest,
        callback: APIResponseCallback<PaymentOptionResponse>
    ) {
        // A null token is treated as an empty string. Since an empty string is not JSON, it falls
        // back to the core type with an empty token. For example, "abc" gives ("abc", core type)
        // and {"ui":{"paymentToken":"abc"}} gives ("abc", UI type).
        val result = splitPaymentToken(paymentOptionRequestModel.paymentToken ?: "")
        // This writes into the caller's request object in place. After the call, the model holds
        // the unwrapped token, or an empty string if the token was null, and not what the caller
        // set.
        paymentOptionRequestModel.paymentToken = result.first
        // The second element of the pair picks the SDK type for this call, so a wrapped token goes
        // out with the UI type and a plain token with the core type.
        apiServices.paymentOption(
            result.second,
            paymentOptionRequestModel,
            object : ResponseListener<PaymentOptionResponse> {
                // The raw HttpResponse is ignored, and only the parsed body is checked and passed
                // on.
                override fun onResponse(response: HttpResponse, apiResponse: PaymentOptionResponse) {
                    deliverResponse(apiResponse, callback)
                }

                // All service failures, whatever their cause, end up as a single onFailure on the
                // caller's callback.
                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request payment option detail.
     *
     * @param paymentOptionDetailRequestModel payment option detail request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun paymentOptionDetail(
        paymentOptionDetailRequestModel: PaymentOptionDetailRequest,
        callback: APIResponseCallback<PaymentOptionDetailResponse>
    ) {
        // Unwraps the token the same way as paymentOption, including replacing a null token with
        // an empty string on the request model.
        val result = splitPaymentToken(paymentOptionDetailRequestModel.paymentToken ?: "")
        paymentOptionDetailRequestModel.paymentToken = result.first
        apiServices.paymentOptionDetail(
            result.second,
            paymentOptionDetailRequestModel,
            object : ResponseListener<PaymentOptionDetailResponse> {
                override fun onResponse(
                    response: HttpResponse,
                    apiResponse: PaymentOptionDetailResponse
                ) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request transaction result.
     *
     * @param transactionResultRequestModel transaction result request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun transactionResult(
        transactionResultRequestModel: TransactionResultRequest,
        callback: APIResponseCallback<TransactionResultResponse>
    ) {
        // Unwraps the token the same way as paymentOption before the request is sent.
        val result = splitPaymentToken(transactionResultRequestModel.paymentToken ?: "")
        transactionResultRequestModel.paymentToken = result.first
        // The transaction result request goes to the proceedTransaction service method, while the
        // response type stays TransactionResultResponse.
        apiServices.proceedTransaction(
            result.second,
            transactionResultRequestModel,
            object : ResponseListener<TransactionResultResponse> {
                override fun onResponse(
                    response: HttpResponse,
                    apiResponse: TransactionResultResponse
                ) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request customer token information.
     *
     * @param custTokenInfoRequestModel customer token information request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun customerTokenInfo(
        custTokenInfoRequestModel: CustomerTokenInfoRequest,
        callback: APIResponseCallback<CustomerTokenInfoResponse>
    ) {
        // Unlike the three token-based calls, this request is sent unchanged with the core SDK
        // type, and no token unwrapping takes place.
        apiServices.customerTokenInfo(
            SDKType.CORE.type,
            custTokenInfoRequestModel,
            object : ResponseListener<CustomerTokenInfoResponse> {
                override fun onResponse(
                    response: HttpResponse,
                    apiResponse: CustomerTokenInfoResponse
                ) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request exchange rate.
     *
     * @param exchangeRateRequestModel exchange rate request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun exchangeRate(
        exchangeRateRequestModel: ExchangeRateRequest,
        callback: APIResponseCallback<ExchangeRateResponse>
    ) {
        apiServices.exchangeRate(
            SDKType.CORE.type,
            exchangeRateRequestModel,
            object : ResponseListener<ExchangeRateResponse> {
                override fun onResponse(response: HttpResponse, apiResponse: ExchangeRateResponse) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request user preference.
     *
     * @param userPreferenceRequestModel user preference request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun userPreference(
        userPreferenceRequestModel: UserPreferenceRequest,
        callback: APIResponseCallback<UserPreferenceResponse>
    ) {
        apiServices.userPreference(
            SDKType.CORE.type,
            userPreferenceRequestModel,
            object : ResponseListener<UserPreferenceResponse> {
                override fun onResponse(response: HttpResponse, apiResponse: UserPreferenceResponse) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request transaction status.
     *
     * @param transactionStatusRequestModel transaction status request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun transactionStatus(
        transactionStatusRequestModel: TransactionStatusRequest,
        callback: APIResponseCallback<TransactionStatusResponse>
    ) {
        apiServices.transactionStatus(
            SDKType.CORE.type,
            transactionStatusRequestModel,
            object : ResponseListener<TransactionStatusResponse> {
                override fun onResponse(response: HttpResponse, apiResponse: TransactionStatusResponse) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request system initialization.
     *
     * @param systemInitializationRequestModel system initialization request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun systemInitialization(
        systemInitializationRequestModel: SystemInitializationRequest,
        callback: APIResponseCallback<SystemInitializationResponse>
    ) {
        apiServices.systemInitialization(
            SDKType.CORE.type,
            systemInitializationRequestModel,
            object : ResponseListener<SystemInitializationResponse> {
                override fun onResponse(
                    response: HttpResponse,
                    apiResponse: SystemInitializationResponse
                ) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request payment notification.
     *
     * @param paymentNotificationRequestModel payment notification request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun paymentNotification(
        paymentNotificationRequestModel: PaymentNotificationRequest,
        callback: APIResponseCallback<PaymentNotificationResponse>
    ) {
        apiServices.paymentNotification(
            SDKType.CORE.type,
            paymentNotificationRequestModel,
            object : ResponseListener<PaymentNotificationResponse> {
                override fun onResponse(
                    response: HttpResponse,
                    apiResponse: PaymentNotificationResponse
                ) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request transaction cancellation.
     *
     * @param cancelTransactionRequestModel cancel transaction request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun cancelTransaction(
        cancelTransactionRequestModel: CancelTransactionRequest,
        callback: APIResponseCallback<CancelTransactionResponse>
    ) {
        apiServices.cancelTransaction(
            SDKType.CORE.type,
            cancelTransactionRequestModel,
            object : ResponseListener<CancelTransactionResponse> {
                override fun onResponse(
                    response: HttpResponse,
                    apiResponse: CancelTransactionResponse
                ) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * Request loyalty point information.
     *
     * @param loyaltyPointInfoRequestModel loyalty point info request parameters
     * @param callback APIResponseCallback provide a callback with response of the request
     */
    fun loyaltyPointInfo(
        loyaltyPointInfoRequestModel: LoyaltyPointInfoRequest,
        callback: APIResponseCallback<LoyaltyPointInfoResponse>
    ) {
        apiServices.loyaltyPointInfo(
            SDKType.CORE.type,
            loyaltyPointInfoRequestModel,
            object : ResponseListener<LoyaltyPointInfoResponse> {
                override fun onResponse(
                    response: HttpResponse,
                    apiResponse: LoyaltyPointInfoResponse
                ) {
                    deliverResponse(apiResponse, callback)
                }

                override fun onFailure(e: ApiException) {
                    reportError(callback, e)
                }
            }
        )
    }

    /**
     * The caller never receives the ApiException itself, only a new Throwable with the same
     * message and cause. If the cause is an SSLHandshakeException or CertPathValidatorException,
     * an info-level log line is written first, and the failure is still reported the same way.
     */
    private fun <T> reportError(callback: APIResponseCallback<T>, e: ApiException) {
        try {
            // Only the direct cause is checked. A certificate exception wrapped one level deeper
            // does not produce the log line.
            if (e.cause is SSLHandshakeException || e.cause is CertPathValidatorException) {
                LogHelper.i(tag, "Error in SSL Certificate. " + e.message)
            }
            callback.onFailure(Throwable(e.message, e.cause))
        } catch (ex: Exception) {
            // This runs only if logging or the first onFailure throws. In that case the callback
            // gets a second onFailure carrying that exception's message and cause, and an
            // exception from this second call propagates to whoever invoked the listener.
            callback.onFailure(Throwable(ex.message, ex.cause))
        }
    }

    companion object {
        /**
         * Exactly one callback method is called. A null parsed body becomes onFailure with a fixed
         * message, so callers of onResponse always get a non-null value.
         */
        private fun <T> deliverResponse(data: T?, callback: APIResponseCallback<T>) {
            when (data) {
                null -> callback.onFailure(Throwable("Failed to retrieve response from server."))
                else -> callback.onResponse(data)
            }
        }

        /**
         * Returns the token to send and the SDK type to send it with. The token is unwrapped only
         * when it parses as a JSON object that has a "ui" object. For example,
         * {"ui":{"paymentToken":"t1"}} gives ("t1", UI type), and {"ui":{}} gives ("", UI type)
         * because optString returns an empty string for a missing key.
         */
        private fun splitPaymentToken(paymentToken: String): Pair<String, String> {
            // The shadowing var starts as the input, so if parsing fails the original token is
            // returned untouched.
            var paymentToken = paymentToken
            var sdkType = SDKType.CORE.type
            try {
                // Both a non-JSON string and JSON without a "ui" object throw here. For example,
                // {"other":1} makes getJSONObject throw, and the whole JSON string is returned
                // with the core type.
                paymentToken = JSONObject(paymentToken).getJSONObject("ui").optString("paymentToken")
                // This is set only after the token is read without error, so the token and the
                // type always change together.
                sdkType = SDKType.UI.type
            } catch (e: Exception) {
                // Not a UI payment token: keep it unchanged and use the core SDK type
            }
            return Pair(paymentToken, sdkType)
        }
    }
}
