/*
 * Decides where a BNPL payment entry goes next by fetching the credit application flow and turning
 * the outcome into a KycState. evaluate first stores the request values as JSON in an MMKV store,
 * then waits on the IO dispatcher for the repository result. A successful body is routed by credit
 * status to a payment-method page, a deep link or the main page. An HTTP exception is passed to
 * handleApiError on the main thread, which may start a task-chain KYC flow on the top
 * FragmentActivity, redirect or show a dialog for blocked codes, or report pending or an error.
 */
package com.briretia.paylater.moudle.kyc

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CreditApplicationFlowV3
import com.briretia.commonbiz.router.DelegatingNavigationCallback
import com.briretia.commonbiz.user.ProcessCreditApplicationRepo
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ResponseMeta
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.isBlockingStatus
import com.briretia.core.network.vo.asFlowResourceWithCodes
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccessWithFullInfo
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.showConfirmDialog
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.challenge.task.FlowV3Task
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.deeplink.DeepLinkHandlerHolder
import com.briretia.paylater.moudle.kyc.task.CampaignShowPolicy
import com.briretia.paylater.moudle.kyc.task.ComposeFlowDataTask
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.KycRequest
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import com.briretia.paylater.moudle.kyc.task.ModuleMatrixToPageListTask
import com.briretia.paylater.moudle.kyc.task.ModulePageBuilderImpl
import com.briretia.paylater.moudle.kyc.task.PageListResult
import com.briretia.paylater.moudle.kyc.task.ParseCreditApplicationFlowTask
import com.briretia.paylater.moudle.kyc.task.PeekTaskWrapper
import com.briretia.paylater.moudle.kyc.task.TaskChainBuilder
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.collect
import coroutine.launchCoroutine
import proto.EventOuterClass
import com.alibaba.android.arouter.launcher.ARouter
import app.storage3.MmkvManager
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * BNPL KYC 评估器
 *
 * 基于 TaskChain 架构的 KYC 评估逻辑
 */
class BnplKycEvaluator(
    val repo: ProcessCreditApplicationRepo,
    private val enumTypesHelper: EnumTypesHelper,
    private val flowV3Task: FlowV3Task
) {

    /**
     * Resolved through a Hilt entry point on the application context the first time it is read,
     * then reused by every later handleUrl call on this instance.
     */
    val deepLinkHandler: DeepLinkHandler by lazy {
        val applicationContext = Utils.getApp().applicationContext
        EntryPointAccessors.fromApplication(applicationContext, DeepLinkHandlerHolder::class.java).getDeepLinkHandler()
    }

    /**
     * Returns a KycState for the caller and does not rethrow HTTP or other Exception failures,
     * because those are caught below and turned into states after a toast or dialog. A null
     * entryPoint is stored as an empty string; the other request values stay nullable.
     */
    suspend fun evaluate(
        entryPoint: String?,
        paymentId: String?,
        referenceId: String?,
        paymentMethodType: String?,
        destination: String?,
        scenario: String?,
        paymentMethodScenario: String?
    ): KycState {
        return try {
            // The parameters are saved before the network call, so they are stored even when the
            // request then fails; BnplKycFlowParams splits them into request values and business
            // values.
            MmkvManager.getInstance().openMmkv("name_js_bridge_store_logout_clear").putString(
                "logoutClearKYC_FLOW_PARAMS_KEY",
                GsonUtils.toJson(
                    BnplKycFlowParams(
                        requestParams = BnplKycFlowParams.RequestParams(entryPoint.orEmpty(), paymentId, referenceId, paymentMethodType),
                        businessParams = BnplKycFlowParams.BusinessParams(scenario, paymentMethodScenario, destination)
                    )
                )
            )
            // Bridges the callback-style flow result into one suspended value. Success resumes
            // with an ApiResponse rebuilt from data, code (empty when null), message and extra. An
            // error resumes with its throwable, or a plain IOException when there is none, and
            // that exception then lands in one of the catch blocks below.
            val response = withContext(Dispatchers.IO) {
                suspendCoroutine<ApiResponse<CreditApplicationFlowV3>> { continuation ->
                    launchCoroutine {
                        // The fetch runs in a coroutine started through launchCoroutine, while the
                        // coroutine above stays suspended until one of the callbacks resumes it.
                        val result = repo.fetchCreditApplicationFlow(paymentId, entryPoint, paymentMethodType, referenceId)
                        result
                            .asFlowResourceWithCodes("KYC_ENTRANCE")
                            .onSuccessWithFullInfo { data, code, successMessage, extra ->
                                val apiResponse = ApiResponse.Companion.success(
                                    msg = successMessage,
                                    data = data,
                                    code = code.orEmpty(),
                                    extra = extra
                                )
                                continuation.resume(apiResponse)
                            }
                            .onError { throwable, code, errorMessage ->
                                continuation.resumeWithException(throwable ?: IOException())
                            }
                            .collect()
                    }
                }
            }

            // A response with null data skips tracking and returns Error("EMPTY_DATA"), which
            // carries the response's code, message and extra inside a ResponseMeta.
            response.data?.let { creditData ->
                KycAnalytics.trackCreditFlowResult(
                    ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                    null,
                    creditData.paymentConfig,
                    creditData.creditInfoNewFlow?.status
                )
                // Only "UN_APPLIED" and "NORMAL" continue on the payment path. Any other status,
                // including a null one, opens the main page with the credit popup and returns
                // Skipped.
                when (creditData.creditInfoNewFlow?.status) {
                    "UN_APPLIED", "NORMAL" -> {
                        // No usable payment method yet: open the payment method page first
                        if (creditData.paymentConfig?.let { config ->
                                config.hasUsablePaymentMethod() || config.hasNoPaymentMethod()
                            } == false) {
                            // Reached only when paymentConfig is non-null and both checks return
                            // false; a null config makes the comparison false, so this block is
                            // skipped. The page launch is capped at 8000 ms: result is true on
                            // arrival, false on interrupt, and null if neither callback fires
                            // within that time.
                            val result = withTimeoutOrNull(8000L) {
                                closePageOnFinish(entryPoint, destination, paymentId, referenceId, paymentMethodScenario, creditData)
                            }
                            // return@let makes NoAssetAdding the value of the let block, so in
                            // this case the destination deep link below is not handled.
                            return@let KycState.NoAssetAdding(result)
                        }

                        // Otherwise the destination URL goes to the deep-link handler on the IO
                        // dispatcher, and the flow is then reported as Dismissed.
                        withContext(Dispatchers.IO) {
                            deepLinkHandler.handleUrl(destination)
                        }
                        KycState.Dismissed
                    }
                    else -> {
                        navigateWithCreditPopup(creditData.creditInfoNewFlow?.status)
                        KycState.Skipped
                    }
                }
            } ?: KycState.Error("EMPTY_DATA", null, meta = ResponseMeta(response.code, response.message, response.extra))
        } catch (e: AtomeHttpException) {
            // The failure is tracked only when the error does not ask for the KYC flow, so a
            // KYC-start response is not recorded as a failed credit result.
            if (!e.meta.needStartKYCFlow()) {
                KycAnalytics.trackCreditFlowResult(
                    ETStatusMessage(
                        EventOuterClass.StatusMessage.Status.Failure,
                        e.meta.msg, e.meta.code
                    ),
                    null
                )
            }
            // handleApiError shows dialogs and reads the top activity, so it runs on the main
            // dispatcher; the KycState it returns becomes evaluate's result.
            withContext(Dispatchers.Main) {
                handleApiError(e.meta, paymentId, destination)
            }
        } catch (e: Exception) {
            // Any other exception, including the IOException raised when the error callback had no
            // throwable, shows a generic failure toast and returns Error("NETWORK_ERROR") with the
            // same text.
            val message = ViewUtils.getString(R.string.payment_request_middle_page_tv_status_fail)
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(message, ToastType.FAIL)
            }
            KycState.Error("NETWORK_ERROR", message)
        }
    }

    /**
     * Branches are checked in order, so a meta that needs the KYC flow goes there even if its code
     * is also in the blocked list. Example: code "APPLICATION_REJECTED" with needStartKYCFlow()
     * false and a LinkedTreeMap extra holding a blockRedirectUrl string opens that URL and returns
     * Initial.
     */
    private suspend fun handleApiError(
        meta: ResponseMeta,
        paymentId: String?,
        destination: String?
    ): KycState {
        return when {
            meta.needStartKYCFlow() -> {
                // Without a FragmentActivity on top there is no lifecycleScope to host the flow,
                // so the method returns Completed without starting it.
                val fragmentActivity =
                    ActivityUtils.getTopActivity() as? FragmentActivity ?: return KycState.Completed
                // The chain parses the flow, peeks the flattened module matrix for the campaign
                // show policy, and turns the matrix into pages using keys translated for "BNPL".
                // It then peeks the entry page modules to fetch enum types and composes the flow
                // data; the TaskContext carries paymentId under "PaymentId". This coroutine stays
                // suspended until KYCFlowManager runs the completion block.
                suspendCoroutine<Boolean> { continuation ->
                    val kycChain = TaskChainBuilder.create()
                        .withTask(ParseCreditApplicationFlowTask())
                        .withTask(
                            PeekTaskWrapper(
                                task = CampaignShowPolicy(enumTypesHelper),
                                inputProvider = { moduleMatrix -> moduleMatrix.flatten() }
                            )
                        )
                        .withTask(
                            ModuleMatrixToPageListTask(
                                moduleMatrixTransfer = ModulePageBuilderImpl(
                                    KycTaskHelper.translateKeys("BNPL")
                                )
                            )
                        ).withTask(PeekTaskWrapper(task = FetchEnumTypesTask(enumTypesHelper), inputProvider = { result: PageListResult -> result.entryPageModules }))
                        .withTask(ComposeFlowDataTask())
                        .build(context = TaskContext(bundleOf("PaymentId" to paymentId)))

                    // The flow is launched in the activity's lifecycleScope, so it follows that
                    // activity's lifecycle rather than the caller's coroutine.
                    fragmentActivity.lifecycleScope.launch {
                        // The error's extra payload is serialized back to JSON and used as the
                        // chain input, together with the destination and the "BNPL" business line.
                        val flowRequest = KycRequest.CommonKycRequest(
                            jsonString = com.briretia.core.utils.GsonUtils.toJson(meta.extra),
                            dest = destination,
                            kycBusinessLine = "BNPL"
                        )
                        KYCFlowManager(fragmentActivity).startKycProcess(
                            taskChainInput = flowRequest,
                            taskChain = kycChain,
                            flowTask = flowV3Task
                        ) {
                            // The resumed Boolean is never read; it only signals that the flow has
                            // finished, after which Completed is returned.
                            continuation.resume(true)
                        }
                    }
                }

                KycState.Completed
            }
            listOf(
                "MANUAL_CHECKING",
                "APPLICATION_REJECTED",
                "APPLICATION_OTHER",
                "APPLICATION_NO_USER"
            ).contains(meta.code) -> {
                // blockRedirectUrl is used only when Gson parsed extra into a LinkedTreeMap and
                // the value is a String. Otherwise a generic error dialog is shown, and confirming
                // it opens the main page.
                val blockRedirectUrl = (meta.extra as? LinkedTreeMap<*, *>)?.get("blockRedirectUrl") as? String
                if (blockRedirectUrl != null) {
                    withContext(Dispatchers.IO) {
                        deepLinkHandler.handleUrl(blockRedirectUrl)
                    }
                } else {
                    showConfirmDialog(
                        context = ActivityUtils.getTopActivity(),
                        title = "",
                        message = ViewUtils.getString(R.string.error_msg_something_went_wrong),
                        confirmString = ViewUtils.getString(R.string.got_it),
                        onConfirm = { navigateToMainPageAfterDialog() }
                    )
                }
                KycState.Initial
            }
            // Codes accepted by isBlockingStatus map to Pending, and no UI is shown here.
            isBlockingStatus(meta.code) -> KycState.Pending
            else -> {
                // Any remaining code shows the server message, or the generic text when msg is
                // null, and returns that same text inside Error("UNKNOWN_ERROR_CODE").
                showConfirmDialog(
                    context = ActivityUtils.getTopActivity(),
                    title = "",
                    message = meta.msg ?: ViewUtils.getString(R.string.error_msg_something_went_wrong),
                    confirmString = ViewUtils.getString(R.string.got_it),
                    onConfirm = { navigateToMainPage() }
                )
                KycState.Error("UNKNOWN_ERROR_CODE", meta.msg ?: ViewUtils.getString(R.string.error_msg_something_went_wrong))
            }
        }
    }

    /**
     * Opens the main route with no flags and no context passed to navigation; it is the confirm
     * action of the unknown-code dialog.
     */
    private fun navigateToMainPage() {
        Timber.d("navigationTo /path/main")
        ARouter.getInstance()
            .build("/path/main")
            .navigation(null)
    }

    /**
     * Confirm action of the blocked-code dialog; it builds the same route with the same call as
     * navigateToMainPage.
     */
    private fun navigateToMainPageAfterDialog() {
        Timber.d("navigationTo /path/main")
        ARouter.getInstance()
            .build("/path/main")
            .navigation(null)
    }

    /**
     * Used for statuses other than UN_APPLIED and NORMAL. It opens the main route with
     * ShowCreditPop set to true, then shows a failure toast.
     */
    private fun navigateWithCreditPopup(status: String?) {
        val currentActivity = ActivityUtils.getTopActivity()
        // With no top activity, the launch cannot come from an activity, so NEW_TASK is combined
        // with CLEAR_TOP and RESET_TASK_IF_NEEDED. With an activity, only CLEAR_TOP is used, so an
        // existing main page is brought back instead of stacked.
        val flags = if (currentActivity == null) {
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        } else {
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        Timber.d("navigator /path/main")
        ARouter.getInstance()
            .build("/path/main")
            .withFlags(flags)
            .withBoolean("ShowCreditPop", true)
            .navigation(currentActivity)

        // "AUDITING" gets the auditing prompt. Every other status, including null, gets the
        // blocked toast formatted with the configured country's display name.
        if (status == "AUDITING") {
            ToastUtils.showToast(
                ViewUtils.getString(R.string.prompt_account_auditing), ToastType.FAIL)
        } else {
            ToastUtils.showToast(
                ViewUtils.getString(R.string.blocked_info_title_toast, BridgeConfig.getInstance().country
                    .displayName), ToastType.FAIL)
        }
    }

    /**
     * Suspends until the add-payment route reports arrival (true) or interruption (false). Because
     * it is cancellable, the 8000 ms timeout in evaluate can abandon the wait and produce null.
     */
    private suspend fun closePageOnFinish(
        entryPoint: String?,
        destination: String?,
        paymentId: String?,
        referenceId: String?,
        paymentMethodScenario: String?,
        creditData: CreditApplicationFlowV3
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val paymentRouteService = PaymentServiceRouter.getPaymentBindingService()
        // scenario falls back to "DOWNPAYMENT" when paymentMethodScenario is null. The extras go
        // to the binding service with the current top activity as context.
        paymentRouteService.addPaymentMethods(
            context = ActivityUtils.getTopActivity(),
            extras = bundleOf(
                "entry_point" to entryPoint,
                "destination" to destination,
                "PaymentId" to paymentId,
                "reference_id" to referenceId,
                "scenario" to (paymentMethodScenario ?: "DOWNPAYMENT")
            ).apply {
                // The payment config is passed as a Serializable, so the payment method page
                // receives the same config that led to this branch.
                putSerializable("paymentMethodConfig", creditData.paymentConfig)
            },
            navigationCallback = object : DelegatingNavigationCallback() {
                // Each override calls super first, so the delegated callback behaviour still runs
                // before this coroutine resumes with its result.
                override fun onArrival(postcard: Postcard?) {
                    super.onArrival(postcard)
                    continuation.resume(true)
                }

                override fun onInterrupt(postcard: Postcard?) {
                    super.onInterrupt(postcard)
                    continuation.resume(false)
                }
            }
        )
    }
}
