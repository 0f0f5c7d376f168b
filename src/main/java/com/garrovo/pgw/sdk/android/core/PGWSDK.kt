/*
 * Holds the SDK's entry object and its shared singleton: construction sets up the secure-pay
 * helper, and if the params give a live context it also builds the API dispatcher and works out a
 * client ID. Every API method first asks SdkHelper.ClientHelper.checkConnection about the request
 * and callback, and forwards them to the dispatcher only when that returns true. The companion
 * keeps the last initialize params and the current instance in volatile fields. Call initialize
 * before using instance; otherwise instance returns a placeholder flagged by nullInstance.
 */
package com.garrovo.pgw.sdk.android.core

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback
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
import com.garrovo.pgw.sdk.android.model.core.PGWSDKParams
import com.garrovo.pgw.sdk.android.proguard.PaymentRequestHandler
import com.garrovo.pgw.sdk.android.proguard.LogConfig
import com.garrovo.pgw.sdk.android.proguard.PaymentUiLauncher
import com.garrovo.pgw.sdk.android.proguard.PgwClientConfig
import com.garrovo.pgw.sdk.android.proguard.SdkHelper
import com.garrovo.pgw.sdk.android.securepay.SecurePaySDK
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

/**
 * Main PGW SDK entry point.
 *
 * @property securePaySDK - SecurePay SDK created for the configured API environment
 * @property params - Configuration parameters passed to SDK
 * @property apiDispatcher - API request handler
 * @property clientId - Client ID (read from shared preferences if not provided in params)
 */
class PGWSDK(private val params: PGWSDKParams) {

    /**
     * Built at the very start of init from params.apiEnvironment, so it exists whether or not a
     * context is available.
     */
    internal val securePaySDK: SecurePaySDK

    /**
     * Only the instance getter's fallback sets this to true, when no initialize params were ever
     * saved; instances built any other way keep false.
     */
    internal var nullInstance = false

    /**
     * Stays null unless params.context?.get() gave a non-null value during construction, and it is
     * never reassigned after init.
     */
    private var apiDispatcher: PaymentRequestHandler? = null
    
    /**
     * Returns the client ID. If a custom client ID was provided in params, it returns that.
     * Otherwise, it returns the client ID kept in the SDK's shared preferences.
     */
    var clientId: String = ""
        private set

    /**
     * The client ID is taken from params.clientId if non-empty, otherwise from getOrCreateClientId
     * on the preferences, otherwise "". For example, clientId = "" in params counts as empty and
     * triggers the preferences lookup.
     */
    init {
        securePaySDK = SecurePaySDK(params.apiEnvironment.securePayAPIEnvironment())
        clientId = ""
        if (params.context?.get() != null) {
            // This sets a flag on the shared LogHelper object, so the most recently built PGWSDK
            // decides logging for the whole process, not just for this instance.
            LogHelper.enable = params.log
            val apiServices = PgwClientConfig.ApiServicesFactory.createApiServices(
                params.context!!.get()!!,
                params.apiEnvironment,
                if (params.log) LogConfig.LogLevel.FULL else LogConfig.LogLevel.NONE
            )
            apiDispatcher = PaymentRequestHandler(apiServices)
            clientId = params.clientId ?: ""
            if (clientId.isEmpty()) {
                // A null preferences object and any Exception thrown during the lookup both leave
                // clientId as "", so construction does not fail because of preferences.
                clientId = try {
                    val prefs = PreferencesHelper.SharedPrefsProvider.getPreferences(params.context!!.get()!!)
                    if (prefs != null) {
                        SdkHelper.ClientHelper.getOrCreateClientId(prefs)
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    ""
                }
            }
        }
    }

    /**
     * Retrieve params used to create [PGWSDK]
     *
     * @return [PGWSDKParams]
     */
    fun getPGWSDKParams(): PGWSDKParams {
        return params
    }

    /**
     * The same pattern is used by every API method below: checkConnection sees the possibly-null
     * request and callback, and only a true result leads to the non-null assertions and the
     * dispatcher call.
     */
    fun cancelTransaction(request: CancelTransactionRequest?, callback: APIResponseCallback<CancelTransactionResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.cancelTransaction(request!!, callback!!)
        }
    }

    fun customerTokenInfo(request: CustomerTokenInfoRequest?, callback: APIResponseCallback<CustomerTokenInfoResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.customerTokenInfo(request!!, callback!!)
        }
    }

    fun exchangeRate(request: ExchangeRateRequest?, callback: APIResponseCallback<ExchangeRateResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.exchangeRate(request!!, callback!!)
        }
    }

    /**
     * Builds a JSON snapshot of the environment name and URL, locale, the resolved client ID and
     * the log flag. A null locale becomes "", and clientId may be "" if it could not be resolved,
     * e.g. {"locale":"","clientId":"",...}.
     */
    @Throws(JSONException::class)
    fun getConfiguration(): String {
        val jsonObject = JSONObject()
        jsonObject.putOpt("apiEnvironment", params.apiEnvironment.name)
        jsonObject.putOpt("apiEnvironmentUrl", params.apiEnvironment.url())
        jsonObject.putOpt("locale", params.locale ?: "")
        jsonObject.putOpt("clientId", clientId)
        jsonObject.putOpt("log", params.log)
        return jsonObject.toString()
    }

    fun loyaltyPointInfo(request: LoyaltyPointInfoRequest?, callback: APIResponseCallback<LoyaltyPointInfoResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.loyaltyPointInfo(request!!, callback!!)
        }
    }

    fun paymentNotification(request: PaymentNotificationRequest?, callback: APIResponseCallback<PaymentNotificationResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.paymentNotification(request!!, callback!!)
        }
    }

    fun paymentOption(request: PaymentOptionRequest?, callback: APIResponseCallback<PaymentOptionResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.paymentOption(request!!, callback!!)
        }
    }

    fun paymentOptionDetail(request: PaymentOptionDetailRequest?, callback: APIResponseCallback<PaymentOptionDetailResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.paymentOptionDetail(request!!, callback!!)
        }
    }

    /**
     * Process transaction result
     *
     * @param request Transaction result request
     * @param callback the callback which will notify the result [TransactionResultResponse]
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The branch order gives request.payment priority: when both payment and paymentUI are set,
     * the API flow is used and the UI launcher is skipped.
     */
    fun proceedTransaction(request: TransactionResultRequest?, callback: APIResponseCallback<TransactionResultResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            if (request?.payment != null) {
                // When payment is available, use the default API flow
                apiDispatcher!!.transactionResult(request, callback!!)
            } else if (request?.paymentUI != null) {
                // Use PaymentUiLauncher for UI flow
                val launcher = PaymentUiLauncher(request, callback)
                // The launcher gets the callback as given, without the non-null assertion that the
                // other two branches apply to it.
                launcher.launch()
            } else {
                // Default: use the API flow
                apiDispatcher!!.transactionResult(request!!, callback!!)
            }
        }
    }

    fun systemInitialization(request: SystemInitializationRequest?, callback: APIResponseCallback<SystemInitializationResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.systemInitialization(request!!, callback!!)
        }
    }

    fun transactionStatus(request: TransactionStatusRequest?, callback: APIResponseCallback<TransactionStatusResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.transactionStatus(request!!, callback!!)
        }
    }

    fun userPreference(request: UserPreferenceRequest?, callback: APIResponseCallback<UserPreferenceResponse>?) {
        if (SdkHelper.ClientHelper.checkConnection(request, callback)) {
            apiDispatcher!!.userPreference(request!!, callback!!)
        }
    }



    companion object {
        // Params saved by initialize, used to create the PGWSDK instance when none exists yet
        @Volatile
        private var initConfig: SdkHelper.PGWSDKParamsData? = null

        /**
         * initialize replaces this directly; the instance getter only fills it in when it is null.
         */
        @Volatile
        private var sdkInstance: PGWSDK? = null

        /**
         * Configure and prepare SDK behaviour
         */
        @JvmStatic
        @Throws(IllegalStateException::class)
        fun initialize(pgwParams: PGWSDKParams?) {
            // Fails fast with IllegalStateException for a null params object or a null context,
            // before any state is changed.
            val sdkParams = pgwParams
                ?: throw IllegalStateException("PGWSDKParams cannot be null or empty. Please set the mandatory params.")

            if (sdkParams.context == null) {
                throw IllegalStateException("Context cannot be null or empty. Please set the context.")
            }

            val context = sdkParams.context
            val environment = sdkParams.apiEnvironment
            val clientId = sdkParams.clientId
            val localeCode = sdkParams.locale
            val isLogEnable = sdkParams.log

            // Saves the params first and then replaces the instance unconditionally, so calling
            // initialize again discards the previous PGWSDK, including its dispatcher and client
            // ID.
            initConfig = SdkHelper.PGWSDKParamsData(context, environment, clientId, localeCode, isLogEnable)
            sdkInstance = PGWSDK(sdkParams)
        }

        /**
         * Retrieve PGWSDK client instance
         *
         * If not initialized by [initialize], this will return an unintentional PGWSDK
         * with [PGWSDK.nullInstance] == true
         *
         * @return the instance of [PGWSDK]
         */
        @JvmStatic
        val instance: PGWSDK
            get() {
                // Double-checked locking: the unsynchronized check skips the lock once an instance
                // exists, and the second check inside the lock keeps two threads from each
                // creating one.
                if (sdkInstance == null) {
                    synchronized(this) {
                        if (sdkInstance == null) {
                            // Without saved params, default PGWSDKParams() are used and
                            // nullInstance is set to true. Callers can check that flag to find out
                            // that initialize never ran.
                            sdkInstance = if (initConfig != null) {
                                PGWSDK(initConfig!!.buildParams())
                            } else {
                                // Nothing has been initialised previously, this is for checking purpose only
                                PGWSDK(PGWSDKParams())
                                    .also { it.nullInstance = true }
                            }
                        }
                    }
                }
                // Not null here, because either an earlier call or the block above assigned it.
                return sdkInstance!!
            }
    }
}
