/*
 * Declares the HTTP endpoints as a Retrofit interface. Each abstract method pairs one annotated
 * verb and path with a request, and Retrofit builds the implementation at runtime, so the
 * interface holds no state. Arguments reach the request through @Query, @Path, @Body, @Header,
 * @HeaderMap, @Part and @Url. The base URL and converter set when the Retrofit instance is built
 * decide the host and how bodies are serialized. Most methods are suspend functions returning
 * ApiResponse<T>; a few return Response, Call, ResponseBody or Any? so callers can read the
 * status, decide when the request runs, or take the raw body.
 */
package com.briretia.commonbiz.network

import com.briretia.core.network.data.ApiResponse
import com.briretia.offlinepackage.request.OfflineData
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Paths appear both with and without a leading slash. Retrofit resolves "api/x" against the base
 * URL's path but "/api/x" against the host root, so with a base URL whose path is /v/ the first
 * becomes /v/api/x and the second /api/x. With a base URL that has no path, both resolve alike.
 * For suspend methods that return a plain body type, a non-2xx status throws HttpException and a
 * network failure throws IOException. Methods returning Response hand back any status without
 * throwing.
 */
interface ApiService {
    @POST("api/bank-accounts/binding")
    suspend fun bindBankAccount(@Body bindReq: BindBankAccountReq): ApiResponse<BindBankAccountResp>

    @GET("/api/bank-accounts/binding/result")
    suspend fun getBankBindingResult(@Query("bindAccountId") bindAccountId: String): ApiResponse<BindBankAccountResultResp>

    /**
     * Kotlin default arguments apply when the caller omits them. So getPaymentEntity() sends
     * paymentMethodType=USER_CARD&entityCode=DEFAULT, while explicit values replace either one.
     */
    @GET("/api/payment-methods/payment-entity-details")
    suspend fun getPaymentEntity(
        @Query("paymentMethodType") paymentMethodType: String = "USER_CARD",
        @Query("entityCode") entityCode: String = "DEFAULT"
    ): ApiResponse<List<PaymentEntity>>

    @POST("/api/payment-methods/binding/init")
    suspend fun initPaymentBinding(@Body req: PaymentBindingInitReq): ApiResponse<PaymentBindingResultResp>

    @GET("api/logout")
    suspend fun logout(): ApiResponse<Any>


    @POST("/api/payment-methods/binding/result")
    suspend fun getPaymentBindingResult(@Body req: PaymentBindingResultReq): ApiResponse<PaymentBindingResultResp>

    @POST("api/payment-methods/set-as-default")
    suspend fun setDefaultPaymentMethod(@Body defaultPaymentMethodReq: PaymentMethodReq): ApiResponse<Any>

    @POST("api/payment-methods/delete")
    suspend fun deletePaymentMethod(@Body defaultPaymentMethodReq: PaymentMethodReq): ApiResponse<QueryDeleteBankAccountResp>

    @POST("/api/payment-methods/delete/result")
    suspend fun getDeleteBankAccountResult(@Body req: QueryDeleteBankAccountReq): ApiResponse<QueryDeleteBankAccountResp>

    @POST("api/payment-cards/card-bin")
    suspend fun queryCardBin(@Body cardBinReq: CardNoReq): ApiResponse<CardBinResp>

    @POST("api/payment-cards/add")
    suspend fun addBankCard(@Body addCardReq: AddBankCardReq): ApiResponse<PaymentAsset>

    @POST("api/payment-cards/3ds-result")
    suspend fun getThreeDsResult(@Body tdsQueryRequest: TDSQueryRequest): ApiResponse<PaymentAsset>

    /**
     * Sends the standard OAuth 2.0 authorization query with PKCE fields, where code_challenge is
     * derived by the caller from a verifier it keeps. The return type is Response so the caller
     * can read the HTTP status and headers, not only the decoded ApiResponse body.
     */
    @GET("/api/connect/v1/oauth2/authorize")
    suspend fun authorizeOAuth2(
        @Query("response_type") responseType: String,
        @Query("client_id") clientId: String,
        @Query("scope") scope: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("state") state: String,
        @Query("code_challenge") codeChallenge: String,
        @Query("code_challenge_method") codeChallengeMethod: String
    ): Response<ApiResponse<Map<String, Any>>>

    @GET("api/kyc-partners/myinfo/authorize")
    suspend fun authorizeMyInfo(@Query("redirectUrl") redirectUrl: String?): ApiResponse<MyInfoAuthorizeResp>

    @GET("api/kyc-partners/myinfo/data")
    suspend fun getMyInfoData(@Query("state") state: String): ApiResponse<MyInfoDataResp>

    @GET("api/myinfo")
    suspend fun getMyInfo(
        @Query("code") code: String,
        @Query("attributes") attributes: String,
        @Query("redirectUrl") redirectUrl: String
    ): ApiResponse<MyInfo>

    /**
     * Each null level is dropped from the query string. For example, level1="A" with level2 and
     * level3 null produces api/user/area?level1=A, and all three null produces a bare
     * api/user/area.
     */
    @GET("api/user/area")
    suspend fun getUserArea(
        @Query("level1") level1: String?,
        @Query("level2") level2: String?,
        @Query("level3") level3: String?
    ): ApiResponse<List<String?>?>

    /**
     * Differs from createSimplePaymentIntent only in the leading slash and the body type. Both hit
     * the same path when the base URL has no path segment; otherwise this one resolves from the
     * host root.
     */
    @POST("/api/payment-intent")
    suspend fun createPaymentIntent(@Body req: PaymentIntentReq): ApiResponse<PaymentIntent>

    @POST("api/payment-intent")
    suspend fun createSimplePaymentIntent(@Body paymentIntentReq: SimplePaymentIntentReq): ApiResponse<PaymentIntent>

    @GET("api/stripe/setup-attempt/latest")
    suspend fun getLatestSetupAttempt(@Query("setupIntentId") setupIntentId: String): ApiResponse<ThreeDSResultReason?>

    @GET("/api/payment-intent/repayment/detail")
    suspend fun getRepaymentDetail(@Query("paymentReferenceId") paymentReferenceId: String): ApiResponse<OverdueRepaymentInfo?>

    @GET("api/payment/public")
    suspend fun getPayment(@Query("token") token: String): ApiResponse<Payment?>

    @POST("/api/payment/public/check")
    suspend fun checkPayment(@Body checkPaymentReq: CheckPaymentReq): ApiResponse<PaymentCheckResult?>

    @POST("api/payment")
    suspend fun createPayment(@Body createPaymentReq: CreatePaymentReq): ApiResponse<CreatePaymentResp>

    @GET("api/global-config")
    suspend fun getGlobalConfig(): ApiResponse<GlobalConfig?>

    /**
     * Either argument may be null, and a null one is left out of the query, so the server can
     * receive one, both or neither parameter.
     */
    @GET("api/payments/stripe/client-secret")
    suspend fun getStripeClientSecret(
        @Query("paymentMethodId") paymentMethodId: String?,
        @Query("binQueryCardNo") binQueryCardNo: String?
    ): ApiResponse<StripeClientSecret?>

    @POST("api/payment-intent/result")
    suspend fun getPaymentResult(
        @Body paymentIntentResultReq: PaymentIntentResultReq
    ): ApiResponse<PaymentIntentResult>

    @POST("api/notification/preferences/promotion/toggle")
    suspend fun togglePromotionNotification(
        @Body togglePromotionRequest: TogglePromotionRequest
    ): ApiResponse<Any?>

    /**
     * The nullable Boolean is written as "true" or "false" when set and omitted when null. source
     * and scenario are non-null, so they are always sent.
     */
    @GET("api/payment-methods")
    suspend fun getPaymentMethods(
        @Query("source") source: String,
        @Query("scenario") scenario: String,
        @Query("isScbLoan") isScbLoan: Boolean?
    ): ApiResponse<PaymentMethodsResp?>

    @POST("api/user/address")
    suspend fun saveAddress(@Body postAddressReq: AddressReq): ApiResponse<Any?>

    @GET("api/broadcasts")
    suspend fun getBroadcasts(@Query("location") location: String): ApiResponse<BroadcastResp?>

    /**
     * Omitting location sends the default APP_SET_UP. getPromos calls the same path with a
     * location the caller must supply.
     */
    @GET("api/content-operation/promos")
    suspend fun fetchCampaigns(@Query("location") location: String = "APP_SET_UP"): ApiResponse<Campaigns?>

    @GET("api/payment-card/default-card")
    suspend fun getDefaultBankCard(): ApiResponse<BankCardResp?>

    @GET("api/bank-accounts/default")
    suspend fun getDefaultBankAccount(): ApiResponse<BankAccount?>


    @GET("api/user/overdue-info")
    suspend fun getOverdueInfo(): ApiResponse<OverdueInfo?>

    @POST("api/device-token")
    suspend fun registerDeviceToken(
        @Body deviceToken: DeviceTokenRequest
    ): ApiResponse<Any?>

    @GET("api/search/hot-words")
    suspend fun getHotWords(): ApiResponse<HotSearch?>

    /**
     * requestId, latitude and longitude are each dropped from the query when null, so a call
     * without coordinates still succeeds at the HTTP level.
     */
    @GET("api/content-operation/pages/v4")
    suspend fun getHomePageData(
        @Query("requestId") requestId: String?,
        @Query("latitude") latitude: String?,
        @Query("longitude") longitude: String?
    ): ApiResponse<HomePageData>

    /**
     * limit and offset are non-null Ints and are always sent. For example, limit=20, offset=40
     * asks for the third page of 20.
     */
    @GET("api/content-operation/pages/merchant-brands")
    suspend fun getPagesMerchantBrands(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResponse<List<MerchantBrand?>>

    @GET("api/content-operation/categories/{id}")
    suspend fun getCategory(@Path("id") id: String): ApiResponse<Category?>

    @GET("api/content-operation/merchant-brands")
    suspend fun getMerchantBrands(
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResponse<List<MerchantBrand?>>

    @GET("api/content-operation/merchant-brands/favorite")
    suspend fun getFavoriteMerchantBrands(): ApiResponse<List<MerchantBrand?>?>

    @POST("api/content-operation/merchant-brands/favorite")
    suspend fun favoriteMerchantBrand(
        @Body favoriteMerchantBrandReq: FavoriteMerchantBrandReq
    ): ApiResponse<FavoriteMerchantBrandResult?>

    @POST("/api/content-operation/merchant-brands/favorite-page")
    suspend fun getFavoritePage(
        @Body favoriteMerchantUrlReq: FavoriteMerchantUrlReq
    ): ApiResponse<FavoritePage?>

    @GET("/api/content-operation/promos")
    suspend fun getPromos(
        @Query("location") location: String
    ): ApiResponse<Promos?>

    /**
     * campaignId fills the path segment and claimVoucherReq is serialized as the JSON body, so
     * both must describe the same campaign for the request to be consistent.
     */
    @POST("api/content-operation/campaigns/{campaignId}/claim-reward")
    suspend fun claimCampaignReward(
        @Path("campaignId") campaignId: String,
        @Body claimVoucherReq: ClaimVoucherReq
    ): ApiResponse<VoucherClaimResult>

    @GET("api/content-operation/histories")
    suspend fun getContentHistories(): ApiResponse<List<HistoryGroup>>

    @DELETE("api/content-operation/histories")
    suspend fun deleteContentHistories(): ApiResponse<Any?>

    @GET("api/content-operation/merchant-brands/keyword-search")
    suspend fun getKeywordSuggestions(
        @Query("keyword") keyword: String
    ): ApiResponse<List<SearchSuggestion?>>

    @GET("api/content-operation/merchant-brands/search/v3")
    suspend fun searchMerchantBrands(
        @Query("keyword") keyword: String,
        @Query("searchLocation") searchLocation: String
    ): ApiResponse<SearchMerchantBrandResult?>

    /**
     * merchantBrand, sortBy and order are left out when null, while offset and limit are always
     * present. The trailing comma after the last parameter is allowed by Kotlin.
     */
    @GET("api/products")
    suspend fun getProducts(
        @Query("merchantBrand") merchantBrand: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sortBy") sortBy: String?,
        @Query("order") order: String?,
    ): ApiResponse<List<Sku?>?>

    @GET("api/vouchers/list")
    suspend fun getVoucherList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiResponse<List<Voucher?>>


    @GET("api/vouchers/history")
    suspend fun getVoucherHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiResponse<List<Voucher?>>

    @POST("api/vouchers/apply")
    suspend fun applyPromotion(@Body applyPromotionReq: ApplyPromotionReq): ApiResponse<ApplyPromotionResp>

    @GET("api/digital-goods/vouchers/detail")
    suspend fun getVoucherDetail(@Query("transactionId") transactionId: String): ApiResponse<VoucherDetail>

    @POST("api/digital-goods/mark-used")
    suspend fun markVoucherPartyUsed(@Body voucherPartyUsedReq: VoucherPartyUsedReq): ApiResponse<Any?>

    @POST("api/content-operation/digital-goods/gift-card/mark-as-used")
    suspend fun markGiftCardUsed(@Body markGiftCardUsedReq: MarkGiftCardUsedReq): ApiResponse<Any?>

    @POST("api/device-biometrics/enable/step1")
    suspend fun enableBiometricsStep1(): ApiResponse<Any?>

    @POST("api/device-biometrics/enable/step2")
    suspend fun enableBiometricsStep2(@Body enableBiometricsRequest: BiometricsEnableRequest): ApiResponse<Any?>

    @POST("api/device-biometrics/disable")
    suspend fun disableBiometrics(): ApiResponse<Any?>

    @POST("api/otp/send")
    suspend fun sendOtp(@Body loginRequest: SendOTPRequest): ApiResponse<Any?>

    @POST("api/login")
    suspend fun loginWith2FA(@Body loginWith2FARequest: LoginWith2FARequest): ApiResponse<LoginWith2FAResponse>

    @GET
    suspend fun getOfflineVersions(
        @Url url: String,
        @Header("tokenization") tokenization: String
    ): ApiResponse<List<OfflineVersion?>>

    // 获取离线包差异化数据
    @POST("offline/diversion")
    fun requestOfflineDiversion(@Body request: OfflineDiversion): Call<ApiResponse<Map<String, OfflineData?>>>

    /**
     * Uses the same path as requestOfflineDiversion but suspends and decodes a WebResource. The
     * Call-returning variant above sends nothing until the caller executes or enqueues it.
     */
    @POST("offline/diversion")
    suspend fun postOfflineDiversion(@Body offlineDiversion: OfflineDiversion): ApiResponse<WebResource?>

    /**
     * The whole target comes from the url argument. An absolute URL bypasses the base URL's host.
     */
    @GET
    suspend fun getWebResource(@Url url: String): ApiResponse<WebResource?>

    /**
     * The user id goes in a request header rather than the query. The same header is used by
     * getTrackingStatus, saveAuthCode, the IC/DOB verifications and uploadCardImage.
     */
    @GET("api/connect/aftership/auth/user_email_auth_info")
    suspend fun getEmailAuthInfo(
        @Header("x-atome-user-id") userId: String
    ): ApiResponse<EmailAuthInfo?>

    @GET("api/connect/aftership/info/hasTracking")
    suspend fun getTrackingStatus(
        @Header("x-atome-user-id") userId: String
    ): ApiResponse<TrackingResult?>

    @POST("api/connect/aftership/auth/save_auth_code")
    suspend fun saveAuthCode(
        @Header("x-atome-user-id") userId: String,
        @Body saveAuthCodeReq: SaveAuthCodeReq
    ): ApiResponse<Any?>

    @GET("api/kyc-partners/liveness-detection/licence")
    suspend fun getLivenessLicence(): ApiResponse<LicenseResult?>

    @POST("api/kyc-partners/liveness-detection/images")
    suspend fun uploadLivenessData(@Body livenessDataUploadReq: LivenessDataUploadReq): ApiResponse<Any?>

    @GET("api/kyc-partners/iqa/licence")
    suspend fun getIqaLicence(): ApiResponse<LicenseResult?>

    @GET("api/bank-accounts/bank-list")
    suspend fun getBankList(): ApiResponse<List<Bank?>?>

    @GET("api/pages")
    suspend fun getPages(@Query("type") type: String): ApiResponse<MultiContainers?>

    @GET("api/orders")
    suspend fun getOrders(): ApiResponse<List<OrdersResponseItem>>

    /**
     * getOrderDetail, fetchOrderDetail and getOrderDetailByOrderId all build
     * api/orders/{value}/detail and return Order. Only the method and placeholder names differ.
     */
    @GET("api/orders/{id}/detail")
    suspend fun getOrderDetail(@Path("id") id: String) : ApiResponse<Order>

    @GET("api/orders/{id}/detail")
    suspend fun fetchOrderDetail(@Path("id") id: String) : ApiResponse<Order>

    @GET("api/orders/{orderId}/detail")
    suspend fun getOrderDetailByOrderId(@Path("orderId") orderId: String) : ApiResponse<Order>

    // 下单
    @POST("api/orders")
    suspend fun createOrder(@Body request: ConfirmPaymentReq): ApiResponse<Order>

    // 下单前检查
    @GET("api/orders/{id}/placement")
    suspend fun getOrderPlacement(@Path("id") orderId: String): ApiResponse<Order>

    /**
     * The order id goes in the path and there is no request body.
     */
    @POST("api/orders/{id}/otp")
    suspend fun sendESignOtp(@Path("id") id: String): ApiResponse<SendESignOTPResp>

    @POST("api/orders/{id}/cancel")
    suspend fun cancelOrder(@Path("id") id: String, @Body request: CancelOrderReq): ApiResponse<Any?>

    @POST("api/order-plans")
    suspend fun createOrderPlan(@Body orderPlanResp: OrderPlanResp): ApiResponse<OrderPlan>


    // 支付订单
    @POST("api/orders/{orderId}/confirm-payment")
    suspend fun confirmOrderPayment(@Path("orderId") orderId: String, @Body request: ConfirmOrderReq): ApiResponse<Order>

    @GET("api/merchants/{merchantId}")
    suspend fun getMerchantInfo(@Path("merchantId") merchantId: String): ApiResponse<MerchantInfo>

    // 线下门店
    @GET("api/content-operation/merchant-brands/offline-merchants")
    suspend fun getOfflineOutlets(@Query("merchantBrandId") merchantBrandId: String): ApiResponse<List<OfflineOutlet>>

    // 线上链接
    @GET("/api/content-operation/merchant-brands/online-merchant")
    suspend fun getOnlineMerchant(@Query("merchantBrandId") merchantBrandId: String): ApiResponse<OnlineMerchantInfo>

    @POST("api/cash/kyc/submit")
    suspend fun submitCashKyc(@Body data: ApplicationInfo): ApiResponse<CreditApplicationResult>

    @GET("api/cash/kyc/flow")
    suspend fun getCashKycFlow(@Query("entryPoint") entryPoint: String?): ApiResponse<CreditApplicationFlow>

    @POST("/api/kyc/submit")
    suspend fun submitKyc(@Body data: ApplicationInfo): ApiResponse<CreditApplicationResult>

    @POST("api/credit-applications/pre-validate")
    suspend fun preValidateEmail(@Body emailValidateReq: EmailValidateReq): ApiResponse<Any?>

    /**
     * v2 requires paymentId and puts it first. v3 below makes paymentId nullable and omits it when
     * null, while entryPoint stays mandatory in both.
     */
    @GET("api/credit-applications/flow/v2")
    suspend fun getCreditApplicationFlowV2(
        @Query("paymentId") paymentId: String,
        @Query("entryPoint") entryPoint: String,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Query("referenceId") referenceId: String?
    ): ApiResponse<CreditApplicationFlow>

    @GET("/api/credit-applications/flow/v3")
    suspend fun getCreditApplicationFlowV3(
        @Query("entryPoint") entryPoint: String,
        @Query("paymentId") paymentId: String?,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Query("referenceId") referenceId: String?
    ): ApiResponse<CreditApplicationFlowV3>

    /**
     * Both parameters are nullable. A call with both null sends api/credit-applications/status
     * with no query.
     */
    @GET("api/credit-applications/status")
    suspend fun checkCreditApplication(
        @Query("creditApplicationId") creditApplicationId: String?,
        @Query("type") type: String?
    ): ApiResponse<CheckCreditApplicationResult>

    @GET("api/ndid/flow")
    suspend fun getNdidFlow(@Query("creditApplicationId") creditApplicationId: String): ApiResponse<NDIDCreditApplicationFlow?>

    @POST("api/ndid/submit")
    suspend fun submitNdid(@Body req: NDIDSubmitReq): ApiResponse<NDIDCreditApplicationResult?>

    @GET("/api/finance/contract/display")
    suspend fun getContractDisplay(@Query("location") location: String): ApiResponse<ContractDisplayData?>

    @POST("api/security-verification/otp")
    suspend fun requestSecurityOtp(@Body sendOTPReq: SendOTPReq): ApiResponse<ChallengeResponse?>

    @POST("api/security-verification/otp/verification")
    suspend fun verifyOtp(@Body verifyOTPReq: VerifyOTPReq): ApiResponse<ChallengeResponse?>

    @POST("api/security-verification/secure-passcode/verification")
    suspend fun verifySecurePasscode(@Body verifyPasscodeReq: SecurePasscodeVerifyReq): ApiResponse<ChallengeResponse?>

    @POST("api/security-verification/face-recognition/verification")
    suspend fun verifyFaceRecognition(@Body verifyFaceReq: VerifyFaceReq): ApiResponse<ChallengeResponse?>

    @POST("api/security-verification/face-recognition/license")
    suspend fun submitIvsLicense(@Body submitIvsLicenseReq: IvsLicenseReq): ApiResponse<LicenseResult?>

    /**
     * Takes the user id as a header alongside the JSON body. verifyIcNumberAndDob and verifyDob
     * follow the same pattern on root-relative paths.
     */
    @POST("api/security-verification/ic-number/verification")
    suspend fun verifyIcNumber(
        @Header("x-atome-user-id") userId: String,
        @Body verifyIcNumberReq: VerifyIcNumberReq
    ): ApiResponse<ChallengeResponse?>

    @POST("/api/security-verification/ic-number-dob/verification")
    suspend fun verifyIcNumberAndDob(
        @Header("x-atome-user-id") userId: String,
        @Body verifyIcNumberAndDobReq: VerifyIcNumberAndDobReq
    ): ApiResponse<ChallengeResponse?>

    @POST("/api/security-verification/dob/verification")
    suspend fun verifyDob(
        @Header("x-atome-user-id") userId: String,
        @Body verifyIcNumberAndDobReq: VerifyDobReq
    ): ApiResponse<ChallengeResponse?>

    @POST("/api/security-verification/email-otp/verification")
    suspend fun verifyEmailOtp(@Body verifyOptReq: VerifyOptReq): ApiResponse<ChallengeResponse?>

    @POST("/api/security-verification/email-otp")
    suspend fun sendEmailOtp(@Body verifyOptReq: SendOptReq): ApiResponse<ChallengeResponse?>

    @POST("/api/security-verification/device-biometrics/verification")
    suspend fun verifyDeviceBiometrics(@Body verifyBiometricReq: VerifyBiometricReq): ApiResponse<ChallengeResponse?>

    @POST("api/card/credit-applications/submit")
    suspend fun submitCardCreditApplication(@Body data: ApplicationInfo): ApiResponse<CreditApplicationResult?>

    /**
     * getCardCreditFlow and getCardCreditApplicationFlow build the identical request and decode
     * the same type.
     */
    @GET("api/card/credit-applications/flow")
    suspend fun getCardCreditFlow(@Query("applyId") applyId: String): ApiResponse<CreditApplicationFlow?>

    @GET("api/card/credit-applications/flow")
    suspend fun getCardCreditApplicationFlow(@Query("applyId") applyId: String): ApiResponse<CreditApplicationFlow?>

    /**
     * limit is always sent. scroll is omitted when null, so the server sees only limit on that
     * call.
     */
    @GET("api/messages")
    suspend fun getMessages(
        @Query("limit") limit: Int,
        @Query("scroll") scroll: String?
    ): ApiResponse<MessagesInfo?>

    @POST("api/messages/readAll")
    suspend fun markAllMessagesRead(): ApiResponse<Any>

    /**
     * Both arguments become path segments. messageId "m1" with a second argument "x" yields
     * api/messages/m1/x, so the second value picks the action by path.
     */
    @POST("api/messages/{messageId}/{readOrDelete}")
    suspend fun markMessageReadOrDelete(
        @Path("messageId") messageId: String,
        @Path("readOrDelete") readOrDelete: String
    ): ApiResponse<UnReadCount>


    /**
     * Response<Void?> carries no decoded body. Only the status code and headers are meaningful,
     * and a non-2xx status does not throw.
     */
    @GET
    suspend fun pingDynamicUrl(@Url url: String): Response<Void?>

    @POST
    suspend fun postDynamicUrl(@Url url: String, @HeaderMap params: Map<String, String?>?): Response<HashMap<String, Any?>?>

    /**
     * Returns the raw Response so the status is checked by the caller. The body is decoded into a
     * loosely typed map rather than ApiResponse.
     */
    @GET
    suspend fun fetchDynamicUrl(
        @Url url: String,
        @HeaderMap params: Map<String, String?>?
    ): Response<HashMap<String, *>?>

    /**
     * The body's runtime type is handed to the configured converter, so any object the converter
     * can serialize may be posted. A null body is rejected before sending, as is a null header map
     * or a null header value.
     */
    @POST
    suspend fun postWithBody(
        @Url url: String,
        @Body dynamicRequest: Any?,
        @HeaderMap heardParams: Map<String, String?>?
    ): Response<HashMap<String, Any?>?>

    @Multipart
    @POST
    suspend fun uploadDynamicFile(@Url url: String, @Part file: MultipartBody.Part): ApiResponse<Any?>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun sendDynamicRequest(
        @Url url: String,
        @Body data: Any?,
        @HeaderMap heardParams: Map<String, String?>?
    ): Response<Void?>

    /**
     * Mixes a multipart body with query parameters. A null type or creditApplicationId is left out
     * of the query, while the part is always sent.
     */
    @Multipart
    @POST("api/images")
    suspend fun uploadImage(
        @Part part: MultipartBody.Part,
        @Query("type") type: String?,
        @Query("creditApplicationId") creditApplicationId: String?
    ): ApiResponse<PhotoResponse?>

    /**
     * Posts the same OcrAnalysisReq shape as analyzeKycOcr to a different path. Both results come
     * back as an untyped map.
     */
    @POST("api/cash/ocr/image")
    suspend fun analyzeCashOcrImage(@Body ocrAnalysisReq: OcrAnalysisReq): ApiResponse<Map<String, Any>?>

    @POST("api/kyc-partners/ocr/analysis")
    suspend fun analyzeKycOcr(@Body ocrAnalysisReq: OcrAnalysisReq): ApiResponse<Map<String, Any>?>

    @Multipart
    @POST("api/card/images")
    suspend fun uploadCardImage(
        @Header("x-atome-user-id") userId: String,
        @Query("type") type: String?,
        @Part part: MultipartBody.Part
    ): ApiResponse<PhotoResponse?>

    @GET("plugin/0.1.1/plugin.js")
    suspend fun getPluginScript(): ResponseBody

    @POST("/api/content-operation/task-center/rewards/{taskId}/claim")
    suspend fun claimTaskReward(@Path("taskId") taskId: String): ApiResponse<Any?>

    @POST("/api/content-operation/task-center/tasks/{taskId}/claim")
    suspend fun claimTask(@Path("taskId") taskId: String): ApiResponse<Any?>

    @POST("api/data-collection/device-info")
    suspend fun uploadDeviceInfo(@Body deviceInfo: Map<String, Any>?): ApiResponse<Any>

    @POST("api/secure-passcode")
    suspend fun createSecurePasscode(@Body passwordReq: CreateSecurePasswordReq): ApiResponse<Any>

    /**
     * This path and forgetSecurePasscode sit under api/public. The request and response types
     * carry what identifies the user in this flow.
     */
    @POST("api/public/secure-passcode/forget/step1/v2")
    suspend fun sendSecurePasscodeForgetStep1(@Body request: SendSecurePasscodeForgetStep1Request): ApiResponse<SendSecurePasscodeForgetOTPResponse>

    @POST("api/public/secure-passcode/forget/v2")
    suspend fun forgetSecurePasscode(@Body req: ForgetSecurePasscodeReq): ApiResponse<Any>

    @POST("api/secure-passcode/change/step1")
    suspend fun changeSecurePasscodeStep1(): ApiResponse<Any>

    @POST("api/secure-passcode/change/step2")
    suspend fun changeSecurePasscodeStep2(@Body req: CreateSecurePasswordReq): ApiResponse<Any>

    @POST("api/secure-passcode/payment")
    suspend fun usePaymentSecurePasscode(@Body req: UseSecurePasscodeRequest): ApiResponse<Any>

    @GET("api/content-operation/payment-page/merchant-brands")
    suspend fun getPaymentPageRecommendations(@Query("orderId") orderId: String, @Query("type") type: String): ApiResponse<PaymentRecommendation>

    @GET("/api/content-operation/payment-successful-page/promos")
    suspend fun getPaymentSuccessPromos(@Query("orderId") orderId: String, @Query("type") type: String): ApiResponse<PaymentSuccessPromo>

    @GET("api/field-option/enums/multi-types")
    suspend fun getMultiTypeEnums(
        @Query("types")  types : List<String>
    ): ApiResponse<Map<String? , List<Map<String? , Any? >?>?>?>

    @GET("/api/card/detail")
    suspend fun getCardDetail(
        @Query("cardId")  cardId : String,
        @Query("productLine")  productLine : String
    ): ApiResponse<Map<String?, Any>?>

    @GET("api/merchants/recommendations")
    suspend fun getMerchantRecommendations(
        @Query("limit")  limit : Int,
        @Query("offset")  offset : Int
    ) : ApiResponse<List<Merchant?>?>

    @POST("/api/open-loop-payout/qr-code/consult-payout")
    suspend fun consultQrPayout(@Body cardQrReq: CardQrReq) : ApiResponse<Map<String, Any>>

    @POST("/api/cash/manual-repay")
    suspend fun manualRepayCash(@Body reference: CardRepaymentReq) : ApiResponse<PaymentIntent?>


    /**
     * paymentReferenceId fills the path and the body is posted alongside it. The decoded result
     * may be null inside ApiResponse.
     */
    @POST("/api/cash/repayment/{paymentReferenceId}/result")
    suspend fun getCashRepaymentResult(
        @Path("paymentReferenceId")  paymentReferenceId : String,
        @Body reference: PaymentResultReq
    ) : ApiResponse<AtomeCardRepayResult?>

    @POST("/api/af/user-click")
    suspend fun postAfUserClick(@Body atomeCardPaymentReference: AfMerchantLoadChainReq) : ApiResponse<Any?>

    @POST("/api/card-bill/repayment/{id}/result")
    suspend fun getAtomeCardRepayResult(
        @Path("id")  id : String,
    ) : ApiResponse<AtomeCardRepayResult?>

    /**
     * Shares its path with createCardRepaymentIntent. That call posts CardRepaymentReq and decodes
     * PaymentIntent, while this one posts AtomeCardPaymentReference and decodes AtomeCardRepay.
     */
    @POST("/api/card-bill/repayment/manualRepayIntent")
    suspend fun createManualRepayIntent(@Body atomeCardPaymentReference: AtomeCardPaymentReference) : ApiResponse<AtomeCardRepay?>

    @GET("api/consolidated-bills/home")
    suspend fun getConsolidatedBillsHome() : ApiResponse<BillsId>

    @POST("/api/card-bill/repayment/manualRepayIntent")
    suspend fun createCardRepaymentIntent(@Body reference: CardRepaymentReq) : ApiResponse<PaymentIntent?>

    @GET("api/content-operation/merchant-brands/{id}/v2")
    suspend fun getMerchantBrandV2(@Path("id") id : String): ApiResponse<MerchantBrand>

    /**
     * Calls the v5 path despite the method name. Null latitude or longitude is dropped from the
     * query.
     */
    @GET("/api/content-operation/merchant-brands/{id}/v5")
    suspend fun getMerchantBrandV3(@Path("id") id : String,
                                   @Query("latitude") latitude : String?,
                                   @Query("longitude") longitude : String?
    ): ApiResponse<MerchantBrandV3>

    @POST("api/user/delete-account")
    suspend fun deleteAccount(): ApiResponse<Any?>

    @POST("api/credit-applications/submit")
    suspend fun submitPayLaterApplication(@Body data: ApplicationInfo): ApiResponse<CreditApplicationResult>


    /**
     * A Gson JsonObject body is written as the JSON it already holds, so the caller builds the
     * event fields directly.
     */
    @POST("api/marketing-event")
    suspend fun postMarketingEvent(@Body event: JsonObject): ApiResponse<Any?>

    @POST("api/app-event")
    suspend fun postAppEvent(@Body appEvent: AppEvent): ApiResponse<Any?>

    @POST("/api/user/forget-email")
    suspend fun forgetEmail(): ApiResponse<Any?>

    @POST("/api/user/verify-current-email")
    suspend fun verifyCurrentEmail(@Body param: CheckEmail): ApiResponse<VerifyCurrentEmailResp>

    @POST("/api/user/verify-email")
    suspend fun verifyEmail(@Body param: VerifyEmailReq): ApiResponse<Any?>

    /**
     * The integrity token travels in the x-integrity-token header, separate from the JSON map
     * body. loginV2 sends the same header with its login request.
     */
    @POST("/api/public/integrity/check")
    suspend fun checkIntegrity(@Body body: Map<String, String?>, @Header("x-integrity-token") token: String): ApiResponse<Any?>

    @POST("/api/login/v2")
    suspend fun loginV2(@Body loginRequest: LoginRequest,
                      @Header("x-integrity-token") token: String
    ): ApiResponse<LoginWith2FAResponse>

    @POST("api/login/default-type")
    suspend fun getLoginDefaultType(@Body request: LoginTypeRequest): ApiResponse<LoginTypeResponse?>

    /**
     * The static Cache-Control request header accepts cached responses up to 30 seconds old. It
     * only changes behaviour when the OkHttp client has a cache installed.
     */
    @GET("api/finance/tabs")
    @Headers("Cache-Control: private, max-age=30")
    suspend fun getFinanceTabs(): ApiResponse<FinanceTabs?>

    @GET("api/reminders")
    suspend fun getReminders(): ApiResponse<ReminderResp>

    @POST("/api/recaptcha")
    suspend fun verifyReCaptcha(@Body reCaptchaReq: ReCaptchaReq): ApiResponse<Any?>

    /**
     * ApiResponse<Void> means the data field carries no usable value. Only the envelope's other
     * fields tell success.
     */
    @POST("api/content-operation/messages/{messageId}")
    suspend fun markMessage(@Path("messageId") messageId: String): ApiResponse<Void>

    /**
     * An absolute URL in the annotation overrides the base URL for this call. Each QueryMap entry
     * becomes a query parameter, and the User-Agent and X-Forwarded-For headers are set per call
     * from the arguments.
     */
    @POST("https://www.googleadservices.com/pagead/conversion/app/1.0")
    suspend fun postConversion(@QueryMap params: Map<String, String>, @Header("User-Agent") userAgent: String, @Header("X-Forwarded-For") forwardedFor: String): Any?
}
