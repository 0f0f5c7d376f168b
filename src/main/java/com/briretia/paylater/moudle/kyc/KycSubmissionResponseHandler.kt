/*
 * Handles the outcome of a KYC form submission inside a FlowManager-driven flow. On success it
 * records analytics, rebuilds the remaining pages from the server's module matrix through a
 * two-step task chain, and writes the split pages and user info back into the engine's FlowData.
 * It then either ends the flow, possibly handing off to a review screen, or prefetches enum types
 * for the next page. On failure it tracks the error and, on the main thread, picks a toast, an
 * under-age web page, a redirect-and-finish, an AML popup or a blocking dialog by error code. The
 * only shared state is the engine's data field, which handleSuccess replaces before it checks
 * isLastPage.
 */
package com.briretia.paylater.moudle.kyc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.os.bundleOf
import com.briretia.commonbiz.network.CreditApplicationModule
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.KYCSubmitExtra
import com.briretia.commonbiz.router.MessageRouter
import com.briretia.commonbiz.router.postMessage
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.isBlockingStatus
import com.briretia.core.utils.AppConfig
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showToast
import com.briretia.core.utils.toJson
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.EnumTypesHelper
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.task.FetchEnumTypesTask
import com.briretia.paylater.moudle.kyc.task.FlowData
import com.briretia.paylater.moudle.kyc.task.FlowPageData
import com.briretia.paylater.moudle.kyc.task.KycTaskHelper
import com.briretia.paylater.moudle.kyc.task.ModuleMatrixToPageListTask
import com.briretia.paylater.moudle.kyc.task.ModulePageBuilderImpl
import com.briretia.paylater.moudle.kyc.task.Result2
import com.briretia.paylater.moudle.kyc.task.SplitModuleMatrixInput
import com.briretia.paylater.moudle.kyc.task.TaskChainBuilder
import com.briretia.paylater.moudle.kyc.task.TaskContext
import com.briretia.paylater.moudle.kyc.task.TaskStepImpl
import com.briretia.paylater.utils.showUpgradeDialog
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.briretia.core.utils.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import flowengine.FlowManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobileservice.AppSettings
import payment.PaymentIntentHelper
import com.briretia.paylater.moudle.kyc.task.PageListResult
import proto.ActionOuterClass
import proto.EventOuterClass
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 * Keeps no state of its own beyond these collaborators; every flow-specific value is read from the
 * FlowManager passed into each call.
 */
class KycSubmissionResponseHandler(
    private val deepLinkHandler: DeepLinkHandler,
    private val paymentIntentImpl: PaymentIntentHelper,
    private val appsFlyer: AttributionManager,
    private val enumTypesHelper: EnumTypesHelper,
    private val iMobileService: AppSettings
) {
    /**
     * Order matters here: analytics run first, so their isLastPage reflects the page list before
     * any rebuild. onComplete is skipped on the two early returns, a failed task chain and a
     * manual-check hand-off.
     */
    suspend fun handleSuccess(
        result: CreditApplicationResult?,
        extra: Any?,
        flowEngine: FlowManager,
        currentPageData: FlowPageData?,
        shouldTrackSuccess: Boolean = true,
        onComplete: (() -> Unit)? = null
    ) {
        postSubmitSuccessEvent(flowEngine, currentPageData, result, extra, shouldTrackSuccess)
        var splitResult: Map<String, FlowPageData>? = null
        // Without modules in the result, the page list stays as it is and pageToModuleMap keeps
        // its old value below.
        if (result != null && !result.modules.isNullOrEmpty()) {
            // The module filter is derived from the flow's business line, which may be null when
            // the engine has no FlowData.
            val filterFunc =
                KycTaskHelper.translateKeys((flowEngine.data as FlowData?)?.businessLine)
            val flowData = flowEngine.data as FlowData?
            val chainResult = TaskChainBuilder.create()
                .withTask(TaskStepImpl())
                .withTask(
                    ModuleMatrixToPageListTask(
                        ModulePageBuilderImpl(filterFunc)
                    )
                )
                .build(
                    TaskContext(
                        bundleOf(
                            "CREDIT_APPLICATION_FLOW_EXTRA_KEY" to (flowData?.originalExtra?.let {
                                // The original extra travels to the chain as a JSON string under
                                // this bundle key; it is null when there is no originalExtra.
                                it.toJson()
                            }
                                )
                        )
                    )
                )
                .proceed(SplitModuleMatrixInput(result.modules as List<List<Map<String, Any>>>, currentPageData?.module))

            // A failed chain shows the upgrade dialog on the top activity and stops, leaving flow
            // data unchanged and onComplete uncalled.
            when (chainResult) {
                is Result2.Failure -> {
                    ActivityUtils.getTopActivity()?.let {
                        it.showUpgradeDialog()
                    }
                    return
                }

                is Result2.Success2 -> {
                    (chainResult.data as PageListResult).let {
                        // Kept so the copy below can replace pageToModuleMap with the freshly
                        // split mapping.
                        splitResult = it.pageToPageDataMap
                        // Replaces the engine's pages with the rebuilt list, so isLastPage and
                        // currentPage below see the new structure.
                        flowEngine.resetPagesFromIndex(
                            it.pageList
                        )
                    }
                }
            }
        }
        // userInfo is always overwritten with the conversion of result?.userInfo, which gets null
        // when result is null, while pageToModuleMap only changes if a split happened.
        var updatedData: FlowData? = null
        (flowEngine.data as FlowData?)?.let {
            updatedData = it.copy(
                pageToModuleMap = splitResult ?: it.pageToModuleMap,
                userInfo = ModuleMapConverter.toPersonalInfo(result?.userInfo)
            )
        }
        updatedData?.let { fData ->
            Timber.tag("KycSubmissionHandler")
                .d(
                    "businessLine=${fData.businessLine},pageToModuleMap=${fData.pageToModuleMap},"
                )
            // The data is swapped as a new copy rather than edited in place.
            flowEngine.data = fData
        }

        // Evaluated after the reset, so pages added by the server make this false even when the
        // submitted page had been last.
        if (flowEngine.isLastPage()) {
            // The SUCCESS result is posted before the status check, so a manual-check case still
            // reports success before opening the review screen.
            finishFlowWithStatus(flowEngine, "SUCCESS")
            // A manual check waits on the review screen, which polls the status and moves
            // on from there, so the flow's end task does not run here.
            if (result?.creditOrderStatus == "MANUAL_CHECKING") {
                openReviewPage(result, flowEngine.data as FlowData?)
                return
            }
        } else {
            (flowEngine.data as FlowData?)?.pageToModuleMap
                ?.get(flowEngine.currentPage?.pageId)
                ?.module
                ?.let {
                    // Looks up the module of the engine's current page in the updated map and
                    // preloads its enum types; if there is no entry, nothing is fetched.
                    fetchEnumTypes(it)
                }
        }
        // Runs only if neither early return above was taken.
        onComplete?.invoke()
    }

    /**
     * Analytics run on the caller's dispatcher, while every UI branch below runs on Main.
     */
    suspend fun handleFailed(
        flowEngine: FlowManager,
        currentPageData: FlowPageData?,
        isAtomeHttpException: Boolean,
        errorCode: String?,
        errorMsg: String?,
        extra: Any?
    ) {
        val failureStatus = ETStatusMessage(EventOuterClass.StatusMessage.Status.Failure, errorMsg, errorCode)
        KycAnalytics.trackSubmitResult(
            status = failureStatus,
            creditApplicationId = (flowEngine.data as FlowData?)?.creditApplicationFlow?.creditApplicationId,
            result = null,
            flowType = (flowEngine.data as FlowData?)?.creditApplicationFlow?.type,
            finalSubmit = flowEngine.isLastPage(),
            formStep = currentPageData?.personalInfoPageData?.personalInfoModuleIndex.toString(),
            showFormStep = currentPageData?.personalInfoPageData != null,
            moduleName = currentPageData?.module?.module,
            businessLine = (flowEngine.data as FlowData?)?.businessLine
        )
        withContext(Dispatchers.Main) {
            // Errors not flagged as Atome HTTP exceptions get a generic failure toast, whatever
            // their code.
            if (!isAtomeHttpException) {
                ViewUtils.getString(com.briretia.commonbiz.R.string.payment_request_middle_page_tv_status_fail)
                    .showToast(ToastType.FAIL)
                return@withContext
            }
            // Each matched code returns early, so the generic dialog at the end is only reached
            // for unmatched codes.
            when (errorCode) {
                "PARAMETER_ERROR" -> {
                    errorMsg?.showToast(ToastType.FAIL)
                    return@withContext
                }

                "CREDIT_INVALID_AGE" -> {
                    // The under-age page URL is built from the current country's web host.
                    WebViewActivity.start(
                        ActivityUtils.getTopActivity(),
                        "/path/kyc_offline_web_view",
                        WebViewActivity.Navigator.Arguments(
                            "https://" + BridgeConfig.instance.country.webHost() + "/bnpl/under-age-error"
                        )
                    )
                    return@withContext
                }

                "KYC_FLOW_BREAK" -> {
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.ATOME_APP_DEBUG, params = mapOf(
                            "rd_module_name" to currentPageData?.module?.module.toString(),
                            "rd_action" to "kyc_flow_break"
                        )
                    )
                    // extra is round-tripped through JSON into KYCSubmitExtra; any parse failure
                    // yields null, which means no redirect.
                    val submitExtra = runCatching {
                        GsonUtils.fromJson<KYCSubmitExtra>(
                            GsonUtils.toJson(extra),
                            object : TypeToken<KYCSubmitExtra>() {}.type
                        )
                    }.getOrNull()
                    val redirectUrl = submitExtra?.kycFlowExtra?.redirectUrl
                    // Redirect counts as done only when handleUrl, run on IO, returns non-null; a
                    // null URL gives false.
                    val canRedirect = redirectUrl?.let {
                        withContext(Dispatchers.IO) {
                            deepLinkHandler.handleUrl(it)
                        } != null
                    } ?: false

                    // Whether or not it redirected, the flow reports ERROR with the message and
                    // the top activity is closed.
                    if (!canRedirect)
                        errorMsg?.showToast(ToastType.FAIL)
                    sendFlowResult(flowEngine.data as FlowData?, "ERROR", errorMsg)
                    ActivityUtils.getTopActivity()?.finish()
                    return@withContext
                }

                "AML_HIT" -> {
                    showAmlBlocked(errorMsg)
                    return@withContext
                }

                else -> {}
            }

            // Codes outside the matched ones show the error dialog unless isBlockingStatus reports
            // them as blocking, in which case nothing is shown.
            if (!isBlockingStatus(errorCode)) {
                showErrorDialog(errorMsg)
            }
        }
    }

    /**
     * shouldTrackSuccess gates only the per-submit event; the flow-success and reload tracking
     * below run regardless.
     */
    private fun postSubmitSuccessEvent(
        flowEngine: FlowManager,
        currentPageData: FlowPageData?,
        result: CreditApplicationResult?,
        extra: Any?,
        shouldTrackSuccess: Boolean
    ) {
        if (shouldTrackSuccess) {
            val successStatus = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success)
            KycAnalytics.trackSubmitResult(
                status = successStatus,
                creditApplicationId = (flowEngine.data as FlowData?)?.creditApplicationFlow?.creditApplicationId,
                result = result,
                flowType = (flowEngine.data as FlowData?)?.creditApplicationFlow?.type,
                finalSubmit = flowEngine.isLastPage(),
                formStep = currentPageData?.personalInfoPageData?.personalInfoModuleIndex.toString(),
                showFormStep = currentPageData?.personalInfoPageData != null,
                moduleName = currentPageData?.module?.module,
                businessLine = (flowEngine.data as FlowData?)?.businessLine
            )
        }
        if (flowEngine.isLastPage()) {
            // The page count passed is the number of non-null entries in pageToModuleMap, so pages
            // without a module are not counted.
            KycAnalytics.trackFlowSuccess(
                (flowEngine.data as FlowData?)?.creditApplicationFlow?.type,
                (flowEngine.data as FlowData?)?.pageToModuleMap?.filterValues { it != null }?.size,
                (flowEngine.data as FlowData?)?.businessLine
            )

            (flowEngine.data as FlowData?)?.extra?.event?.submitKycEventName?.let {
                // The same configured event name goes to both AppSettings and the attribution
                // manager; debug builds also toast it.
                iMobileService.logEvent(it, bundleOf())
                appsFlyer.logEvent(Utils.getApp(), it)
                if (AppConfig.isDebug) {
                    ("$it send to Appsflyer").showToast()
                }
            }
        }

        // Same parse as in handleFailed; buryData is null when extra does not deserialize.
        val submitExtra = runCatching {
            GsonUtils.fromJson<KYCSubmitExtra>(
                GsonUtils.toJson(extra),
                object : TypeToken<KYCSubmitExtra>() {}.type
            )
        }.getOrNull()
        KycAnalytics.trackReloadResult(submitExtra?.buryData)
    }

    /**
     * Wraps the single module in a list and uses an empty task context.
     */
    private suspend fun fetchEnumTypes(module: CreditApplicationModule) {
        FetchEnumTypesTask(enumTypesHelper).fetchEnumTypes(
            listOf(module),
            TaskContext(bundleOf())
        )
    }

    /**
     * Posts the result keyed by flowReferenceId, falling back to an empty id, with the message and
     * the web callback as separate maps.
     */
    private fun sendFlowResult(
        flowData: FlowData?,
        resultType: String,
        resultMsg: String? = null
    ) {
        MessageRouter.getInstance().postMessage(
            flowData?.flowReferenceId.orEmpty(),
            resultType,
            mapOf("message" to resultMsg),
            mapOf("KYC_RESULT_CALLBACK" to flowData?.webResultCallback)
        )
    }

    /**
     * Does nothing when the reference id is null.
     */
    private fun notifyReferenceId(referenceId: String?) {
        referenceId?.let {
            MessageRouter.getInstance().addJsonStringMessageWithReferenceId(
                mapOf(
                    "referenceId" to it
                ).toJson()
            )
        }
    }

    /**
     * Passes status, application id, flow type, destination and reference id as string extras,
     * then finishes the current top activity once navigation has been requested.
     */
    private fun openReviewPage(result: CreditApplicationResult, flowData: FlowData?) {
        Timber.d("navigationTo /aud/AuditingActivity")
        ARouter.getInstance().build("/aud/AuditingActivity")
            .withString("KYC_ABNORMAL_STATUS", result.creditOrderStatus)
            .withString("credit_application_id", result.creditApplicationId)
            .withString("credit_application_type", flowData?.creditApplicationFlow?.type)
            .withString("kyc_destination", flowData?.destination)
            .withString("reference_id", flowData?.referenceId)
            .navigation()
        ActivityUtils.getTopActivity()?.finish()
    }

    /**
     * Clears the payment intent before routing to the main screen, so the home screen does not
     * pick it up.
     */
    private fun navigateToHome() {
        paymentIntentImpl.reset()
        Timber.d("navigationTo " + "/path/main")
        ARouter.getInstance().build("/path/main").navigation(null)
    }

    /**
     * Same steps as navigateToHome, used as the confirm action of the error dialog.
     */
    private fun navigateToHomeAfterError() {
        paymentIntentImpl.reset()
        Timber.d("navigationTo " + "/path/main")
        ARouter.getInstance().build("/path/main").navigation(null)
    }

    private fun showErrorDialog(errorMsg: String?) {
        // Requires a top activity; the !! throws otherwise.
        val activity = ActivityUtils.getTopActivity()!!
        // The dialog cannot be dismissed by outside touch, back or a close button, so confirming
        // and returning home is the only exit.
        ConfirmPopup.Builder(activity)
            .setTitle(errorMsg ?: ViewUtils.getString(com.briretia.commonbiz.R.string.unable_to_process))
            .setConfirmText(ViewUtils.getString(com.briretia.commonbiz.R.string.ok))
            .setOutsideTouchable(false)
            .setCancelable(false)
            .setEventName("ApplicationError")
            .setShowClose(false)
            .setOnConfirm {
                navigateToHomeAfterError()
            }
            .showWithDefaults(activity)
    }

    /**
     * Same top-activity precondition as showErrorDialog; the popup again has no close button and
     * cannot be cancelled by touch or back.
     */
    private fun showAmlBlocked(errorMsg: String?) {
        val activity = ActivityUtils.getTopActivity()!!
        // When the server gives no message, the text names the country's support email.
        val message = errorMsg ?: ViewUtils.getString(
            com.briretia.commonbiz.R.string.contact_customer_service_via_x,
            BridgeConfig.instance.country.getSupportEmail()
        )
        // Confirm copies the support email; cancel resets the payment intent and goes home.
        ConfirmPopup.Builder(activity)
            .setTitle(
                ViewUtils.getString(com.briretia.commonbiz.R.string.popup_account_aml_blocked)
            )
            .setContent(message)
            .setConfirmText(ViewUtils.getString(com.briretia.commonbiz.R.string.copy_email_adress))
            .setCancelText(ViewUtils.getString(com.briretia.commonbiz.R.string.atome_close))
            .setOutsideTouchable(false)
            .setCancelable(false)
            .setEventName("CustomerSupport")
            .setShowClose(false)
            .setOnCancel { navigateToHome() }
            .setOnConfirm { copyEmailToClipboard() }
            .showWithDefaults(activity)
    }

    private fun copyEmailToClipboard() {
        // Copies the country's support email as plain text and then shows a confirmation toast.
        val clipboard = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("Label", BridgeConfig.instance.country.getSupportEmail())
        clipboard?.setPrimaryClip(clip)
        ViewUtils.getString(com.briretia.commonbiz.R.string.email_has_been_copied).showToast(ToastType.SUC)
    }

    /**
     * Reads the already-updated FlowData, and notifies the reference id before posting the result
     * message.
     */
    private fun finishFlowWithStatus(flowEngine: FlowManager, resultType: String) {
        val flowData = flowEngine.data as FlowData?
        notifyReferenceId(flowData?.referenceId)
        sendFlowResult(flowEngine.data as FlowData?, resultType)
    }
}
