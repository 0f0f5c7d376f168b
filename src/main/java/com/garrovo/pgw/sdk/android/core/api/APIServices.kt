/*
 * Calls return at once, and the answer comes later through the listener. The implementation reads
 * the parameters by position, so every method must keep the SDK type first, the request second and
 * a parameterized listener third. The listener's type argument is the type the body is parsed
 * into, and the method's name is the last segment of the path.
 */
package com.garrovo.pgw.sdk.android.core.api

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
import com.garrovo.pgw.sdk.android.proguard.ResponseListener

/**
 * The gateway's API. Each call takes the SDK type, the request and the listener of its answer;
 * LogConfig.create() gives the implementation, which posts the request to the method's name.
 */
interface APIServices {
    /**
     * Posted to <url>/paymentOption, so renaming the method changes the path the server receives.
     */
    fun paymentOption(sdkType: String, request: PaymentOptionRequest, listener: ResponseListener<PaymentOptionResponse>)

    /**
     * The answer is parsed as PaymentOptionDetailResponse, a type taken from the listener's type
     * argument.
     */
    fun paymentOptionDetail(sdkType: String, request: PaymentOptionDetailRequest, listener: ResponseListener<PaymentOptionDetailResponse>)

    /**
     * The path is proceedTransaction, while the request and response types are named
     * TransactionResult.
     */
    fun proceedTransaction(sdkType: String, request: TransactionResultRequest, listener: ResponseListener<TransactionResultResponse>)

    fun customerTokenInfo(sdkType: String, request: CustomerTokenInfoRequest, listener: ResponseListener<CustomerTokenInfoResponse>)

    fun exchangeRate(sdkType: String, request: ExchangeRateRequest, listener: ResponseListener<ExchangeRateResponse>)

    fun userPreference(sdkType: String, request: UserPreferenceRequest, listener: ResponseListener<UserPreferenceResponse>)

    /**
     * Posted to <url>/transactionStatus. A non-2xx status reaches the listener as an ApiException
     * carrying the status code and reason.
     */
    fun transactionStatus(sdkType: String, request: TransactionStatusRequest, listener: ResponseListener<TransactionStatusResponse>)

    /**
     * Nothing here orders this call before the others; each method is its own independent POST.
     */
    fun systemInitialization(sdkType: String, request: SystemInitializationRequest, listener: ResponseListener<SystemInitializationResponse>)

    fun paymentNotification(sdkType: String, request: PaymentNotificationRequest, listener: ResponseListener<PaymentNotificationResponse>)

    fun cancelTransaction(sdkType: String, request: CancelTransactionRequest, listener: ResponseListener<CancelTransactionResponse>)

    /**
     * Posted to <url>/loyaltyPointInfo, and its reply is parsed into LoyaltyPointInfoResponse.
     */
    fun loyaltyPointInfo(sdkType: String, request: LoyaltyPointInfoRequest, listener: ResponseListener<LoyaltyPointInfoResponse>)
}
