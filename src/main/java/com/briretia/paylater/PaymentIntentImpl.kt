/*
 * Runs a payment deep link through a flow that fetches the user, checks their credit status and
 * then opens a page or runs a BNPL KYC check. start stores the link and calls nextStep; nextStep
 * either sends the user to the main page, hands pay-to-merchant links to handleDeepLink, or asks
 * bnplKycEvaluator for a KycState. Every step reports a Pair of a success flag and an optional
 * AtomeException whose first argument is a short code string. The stored deepLinkInfo is shared by
 * deepLinkId, evaluateBnplKyc, applyDeepLink and hasDeepLink, so start or setDeepLinkInfo must run
 * before them, and reset clears it.
 */
package com.briretia.paylater

import navigation.ActivityFinisher
import app.bridge.DeepLinkRequest
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.user.UserInfo
import com.briretia.commonbiz.user.UserRepo
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.deeplink.LinkType
import com.briretia.core.exception.AtomeException
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.kyc.BnplKycEvaluator
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.moudle.payment.PaymentSource
import com.briretia.paylater.moudle.payment.confirm.ConfirmPageInfo
import com.briretia.paylater.utils.getValueIgnoreCase
import com.blankj.utilcode.util.ActivityUtils
import app.network2.ApiFactory
import payment.PaymentIntentHelper
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

class PaymentIntentImpl(
    private val userRepo: UserRepo,
) : PaymentIntentHelper {
    lateinit var flowHelper: ApiFactory
    lateinit var enumTypesHelper: EnumTypesHelper
    lateinit var globalConfigUtil: GlobalConfigUtil
    /**
     * Must be assigned before start reaches the KYC step, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var bnplKycEvaluator: BnplKycEvaluator

    override val deepLinkId: String?
        get() = deepLinkInfo?.id

    /**
     * Set by start and setDeepLinkInfo, cleared by reset; null means no link is pending.
     */
    private var deepLinkInfo: DeepLinkInfo? = null
    private var userInfo: UserInfo? = null

    /**
     * Reports success (true, null) even though the user cannot pay, because the main page and the
     * toast have already handled the case.
     */
    private fun navigateToMainPage(status: String?): Pair<Boolean, AtomeException?> {
        val topActivity = ActivityUtils.getTopActivity()
        // With no top activity, the ARouter call has no activity to launch from, so NEW_TASK is
        // added; otherwise CLEAR_TOP alone returns to an existing main page.
        val isIntentFlag = if (topActivity == null) {
            android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or
                android.content.Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        } else {
            android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        Timber.d("navigator /path/main")
        val postcard = ARouter.getInstance().build("/path/main")
        postcard.withFlags(isIntentFlag).withBoolean("ShowCreditPop", true).navigation(topActivity)

        // "AUDITING" gets its own prompt; every other blocked status gets the blocked toast naming
        // the configured country.
        if ("AUDITING" == status) {
            ToastUtils.showToast(ViewUtils.getString(R.string.prompt_account_auditing), ToastType.FAIL)
        } else {
            ToastUtils.showToast(
                ViewUtils.getString(
                    R.string.blocked_info_title_toast,
                    BridgeConfig.getInstance().country.displayName
                ),
                ToastType.FAIL
            )
        }

        return true to null
    }

    private fun handleDeepLink(
        dlInfo: DeepLinkInfo,
        startScan: Boolean = false
    ): Pair<Boolean, AtomeException?> {
        // When applyDeepLink passes startScan = true, a pay-to-merchant link skips this branch and
        // falls through to the Flutter confirm page.
        if (dlInfo.linkType == LinkType.PAY_TO_MERCHANT && !startScan) {
            val params = dlInfo.query

            // The key is matched ignoring case here, while the fallback below reads
            // "PaymentSource" with an exact key.
            val source = params?.getValueIgnoreCase("PaymentSource")

            // A native page (CreatePaymentActivity), not one of the Flutter paths (RouterTypeResolver)
            Timber.d("navigator /path/bnpl/payment_create_page")
            ARouter.getInstance().build("/path/bnpl/payment_create_page")
                .withString("merchantId", dlInfo.id)
                .withString("appSource", source?.toString())
                .withSerializable("DeepLinkInfo", dlInfo)
                .navigation(ActivityUtils.getTopActivity())
            return true to null
        }

        if (dlInfo.linkType == LinkType.TO_TOKENIZATION) {
            FlutterRouter().openRoute(
                DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/tokenization_public_page")
                    .putArgument("referenceId", dlInfo.id ?: "")
                    .build(),
                ActivityUtils.getTopActivity()
            )
            // Returns false with code "0x10" after the tokenization page has already been opened.
            return false to AtomeException("0x10", null, null)
        }

        // With no query the source is "OTHERS"; with a query lacking the key it is null and is
        // sent as "".
        val paymentSource =
            if (dlInfo.query == null) "OTHERS" else dlInfo.query?.get("PaymentSource")?.toString()
        // ConfirmPageInfo takes its id from the stored link via deepLinkId, not from dlInfo; the
        // two are the same for both callers here.
        FlutterRouter().openRoute(
            DeepLinkRequest.DeepLinkRequestBuilder()
                .setPath("/path/payment/confirm_page")
                .putArgument(
                    "data",
                    GsonUtils.toJson(ConfirmPageInfo(deepLinkId ?: "", paymentSource ?: ""))
                )
                .build(),
            ActivityUtils.getTopActivity()
        )
        return true to null
    }

    private suspend fun nextStep(
        params: FlowParams
    ): Pair<Boolean, AtomeException?> {
         // Without a stored link the flow stops at once with code "0x2".
         val dlInfo = deepLinkInfo ?: return (false to AtomeException("0x2", null, null))

        try {
            // Fetch User
            val userResult = userRepo.fetchUserSync()
            // A missing user carries the server's code, message and extra into the exception as
            // code "0x3".
            if (userResult?.data == null) {
                return (false to AtomeException("0x3", userResult?.message, ResponseMeta(userResult?.code, userResult?.message, userResult?.extra)))
            }
            val user = userResult.data ?: return (false to AtomeException("0x2", null, null))

            userInfo = user

            // Credit status check: anything other than unapplied or normal goes back to the main page
            val status = user.creditInfoNewFlow?.status ?: return (false to AtomeException("0x2", null, null))
            // For example, status "AUDITING" or "BLOCKED" goes to navigateToMainPage, while
            // "NORMAL" continues.
            if (status !in listOf("UN_APPLIED", "NORMAL")) {
                return navigateToMainPage(status)
            }

            // Pay-to-merchant links open the merchant payment page directly
            if (dlInfo.linkType == LinkType.PAY_TO_MERCHANT) {
                return handleDeepLink(dlInfo)
            }

            // Tokenization links carry no biller id
            val mid = if (dlInfo.linkType != LinkType.TO_TOKENIZATION) (dlInfo.id ?: "") else ""
            // With no scenario in params, the KYC check runs for "DOWNPAYMENT".
            val paymentMethodScenario = params.scenario ?: "DOWNPAYMENT"

            // BNPL KYC evaluation
            return preJudgeWithBnplKycEvaluator(
                params,
                mid,
                null,
                null,
                paymentMethodScenario
            )

        } catch (e: Exception) {
            Timber.e(e)
            // Any exception from the fetch or the KYC check becomes code "0x1" with the localized
            // failure text.
            return (false to AtomeException("0x1", ViewUtils.getString(R.string.payment_request_middle_page_tv_status_fail), null))
        }
    }

    private suspend fun preJudgeWithBnplKycEvaluator(
        params: FlowParams,
        billerId: String?,
        paymentSource: PaymentSource?,
        paymentMethodType: String?,
        paymentMethodScenario: String
    ): Pair<Boolean, AtomeException?> {
        val kycResult = evaluateBnplKyc(
            paymentId = billerId,
            source = paymentSource,
            paymentMethodType = paymentMethodType,
            paymentMethodScenario = paymentMethodScenario,
            params = params
        )

        // Five states let the payment continue; Pending and Error stop it with code "0x8". Since
        // the when has no else branch, a new KycState subtype will fail to compile here until it
        // is mapped.
        return when (kycResult) {
            is KycState.Completed, is KycState.Skipped, is KycState.Initial, is KycState.Dismissed, is KycState.NoAssetAdding -> { true to null }
            is KycState.Pending, is KycState.Error -> { false to AtomeException("0x8", null, null) }
        }
    }

    override suspend fun evaluateBnplKyc(
        paymentId: String?,
        source: PaymentSource?,
        paymentMethodType: String?,
        paymentMethodScenario: String,
        params: FlowParams
    ): KycState {
        // Without an explicit source, fall back to the deep link's query
        val sourceStr = source?.name ?: if (deepLinkInfo?.query is Map<*, *>) deepLinkInfo?.query?.get("PaymentSource")
            ?.toString() else "OTHERS"

        // The arguments are positional, so their order must match the evaluate signature.
        return bnplKycEvaluator.evaluate(
            params.entryPoint,
            paymentId,
            params.referenceId,
            paymentMethodType,
            params.destination,
            sourceStr,
            paymentMethodScenario,
        )
    }

    override suspend fun start(
        deepLinkInfo: DeepLinkInfo,
        params: FlowParams
    ): Pair<Boolean, AtomeException?> {
        // The link is stored before nextStep because nextStep and evaluateBnplKyc read it from the
        // field.
        this.deepLinkInfo = deepLinkInfo
        // ActivityFinisher keeps its own copy, which reset does not clear.
        ActivityFinisher.setDeepLinkInfo(deepLinkInfo)
        return nextStep(params)
    }

    /**
     * After this, hasDeepLink is false and deepLinkId is null, and the analytics user and session
     * ids are cleared.
     */
    override fun reset() {
        deepLinkInfo = null
        AnalyticsTracker.setUserId(null)
        AnalyticsTracker.setSessionId(null)
    }

    override fun setDeepLinkInfo(deepLinkInfo: DeepLinkInfo) {
        this.deepLinkInfo = deepLinkInfo
        ActivityFinisher.setDeepLinkInfo(deepLinkInfo)
    }

    override fun applyDeepLink(startScan: Boolean) {
        // Does nothing when no link is stored, and the Pair returned by handleDeepLink is dropped.
        deepLinkInfo?.let {
            handleDeepLink(it, startScan)
        }
    }

    override fun hasDeepLink(): Boolean {
        return deepLinkInfo != null
    }
}
