/*
 * Turns the server's answer to a KYC form submission into the next screen, popup or toast.
 * handleError switches on the HTTP error code: it shows a toast, hands the code to a caller
 * callback, opens a web page or an AML popup, or sends the user to the abnormal-status screen.
 * handleSuccess copies the server's module lists into the view model and its bundle, updates the
 * shared bury-point object, then routes on creditOrderStatus. Both paths report the submission
 * through trackSubmitResult. Both leave the flow either through the router's auditing screen,
 * after which the activity is finished, or through the home popup, which clears the payment
 * intent.
 */
package com.briretia.paylater.moudle.kyc

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.briretia.boost.Boost
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CreditApplicationResult
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.commonbiz.service.AppsFlyerService
import com.briretia.core.analytics.Analytics
import com.briretia.core.analytics.AnalyticsEvent
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.shouldSkipErrorCode
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.toJson
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.PaymentIntentImpl
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.Utils
import events.EventService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import routing.Router
import timber.log.Timber

/**
 * The activity hosts every popup and is finished after an abnormal-status redirect.
 * paymentIntentImpl is cleared before any route back to /path/main. The class and three of its
 * methods are open, so subclasses can replace error, success and notification handling.
 */
open class ProcessKycResultHandle(
    private val activity: Activity,
    private val paymentIntentImpl: PaymentIntentImpl,
    private val appsFlyer: AppsFlyerService,
) {

    // 处理错误结果
    open fun handleError(
        processViewModel: BaseKycViewModel,
        throwable: Throwable?,
        code: String?,
        message: String?,
        onHttpError: (() -> Unit)? = null,
        onErrorCodeOfModule: ((String?, String?) -> Unit)? = null,
    ) {
        // All handling runs in a main-thread coroutine, so callers may report errors from any
        // thread and the UI calls still happen on the main thread.
        MainScope().launch {
            LoadingDialogUtils.dismissLoading()
            // With a null result, the id and status properties are tracked as null. The status is
            // Failure unless the caller passed "SUCCESS" as the code.
            trackSubmitResult(processViewModel, null, code, message)

            // Only AtomeHttpException gets code-specific handling. Any other throwable, including
            // null, falls to the generic branch at the end.
            if (throwable is AtomeHttpException) {
                when (throwable.meta.code) {
                    "PARAMETER_ERROR" -> {
                        message?.let {
                            ToastUtils.show(
                                it, ToastType.FAIL
                            )
                        }
                        // Each branch leaves the coroutine early, so the shouldSkipErrorCode check
                        // and the home popup below run only for codes not listed here.
                        return@launch
                    }

                    "IC_NUMBER_DO_NOT_MATCH_BY_ID_TYPE", "IC_NUMBER_ERROR_BY_OCR", "CREDIT_USED_EMAIL", "OCR_SCAN_FAILED" -> {
                        // When the callback is supplied, invoke returns a non-null Unit, so the
                        // run block is skipped. The caller gets the raw meta code and msg, and no
                        // toast is shown.
                        onErrorCodeOfModule?.invoke(throwable.meta.code, throwable.meta.msg) ?: run {

                            message?.let {
                                ToastUtils.show(
                                    it, ToastType.FAIL
                                )
                            }
                        }
                        return@launch
                    }

                    "CREDIT_INVALID_AGE" -> {
                        // The under-age page URL is built from the configured web host. The
                        // current activity stays open.
                        WebViewActivity.launch(
                            activity,
                            "/path/kyc_offline_web_view",
                            WebViewActivity.Companion.LaunchParams(
                                "https://${AppBridge.getInstance().getConfig().getWebHost()}/bnpl/under-age-error"
                            )
                        )

                        return@launch
                    }

                    "AML_HIT" -> {
                        // This popup can't be dismissed by back or outside touch, and it has no
                        // close icon, so the user must pick one of its two buttons. Without a
                        // server message, the content names the configured customer service email.
                        CommonPopup.Builder(activity)
                            .setTitle(ResourceUtils.getString(R.string.popup_account_aml_blocked))
                            .setContent(
                                message ?: ResourceUtils.getString(
                                    R.string.contact_customer_service_via_x,
                                    AppBridge.getInstance().getConfig().getCustomerServiceEmail()
                                )
                            )
                            .setPositiveText(ResourceUtils.getString(R.string.copy_email_adress))
                            .setNegativeText(ResourceUtils.getString(R.string.atome_close)).setCancelable(false).setCanceledOnTouchOutside(false)
                            .setTrackingName("CustomerSupport").setShowCloseIcon(false)
                            .setOnNegativeClick {
                                // The payment intent is cleared before routing home, so no
                                // half-finished payment carries over.
                                paymentIntentImpl.clear()
                                Timber.d("navigationTo /path/main")
                                Router.getInstance().build("/path/main").navigation(null)
                            }
                            .setOnPositiveClick {
                                // If the service can't be cast to ClipboardManager, nothing is
                                // copied, but the success toast below still appears.
                                val clipBoard = activity.getSystemService(
                                    Context.CLIPBOARD_SERVICE
                                ) as? ClipboardManager
                                clipBoard?.setPrimaryClip(
                                    ClipData.newPlainText(
                                        "Label", AppBridge.getInstance().getConfig().getCustomerServiceEmail()
                                    )
                                )
                                ToastUtils.show(
                                    ResourceUtils.getString(R.string.email_has_been_copied),
                                    ToastType.SUC
                                )
                            }
                            .show(activity)

                        return@launch
                    }

                    "REJECTED" -> {
                        // No application id exists on the error path, so null is passed.
                        // isReturnKyc is true only when the bury-point type is "RETURN_KYC".
                        gotoKycAbNormalStatusPage(
                            "REJECTED",
                            null,
                            processViewModel.getUserInfoForBuryPoint()?.type,
                            processViewModel.getKycDestination(),
                            processViewModel.getUserInfoForBuryPoint(),
                            processViewModel.getUserInfoForBuryPoint()?.type == "RETURN_KYC",
                            processViewModel.getBundle()?.getString("reference_id")
                        )

                        // The form activity is finished after navigating, so back doesn't return
                        // to a rejected submission.
                        activity.finish()

                        return@launch
                    }

                    "CREDIT_RETURNED" -> {
                        // Same routing as REJECTED; only the status string given to the auditing
                        // screen differs.
                        gotoKycAbNormalStatusPage(
                            "CREDIT_RETURNED",
                            null,
                            processViewModel.getUserInfoForBuryPoint()?.type,
                            processViewModel.getKycDestination(),
                            processViewModel.getUserInfoForBuryPoint(),
                            processViewModel.getUserInfoForBuryPoint()?.type == "RETURN_KYC",
                            processViewModel.getBundle()?.getString("reference_id")
                        )
                        activity.finish()

                        return@launch
                    }
                }
                // For unlisted codes, shouldSkipErrorCode decides whether to stay silent.
                // Otherwise the server message becomes the popup title.
                if (shouldSkipErrorCode(throwable.meta.code)) return@launch
                goToHomePage(message)
            } else {
                // onHttpError, when supplied, fully replaces the generic failure toast.
                onHttpError?.invoke() ?: run {
                    ToastUtils.show(
                        ResourceUtils.getString(R.string.payment_request_middle_page_tv_status_fail),
                        ToastType.FAIL
                    )
                }
            }
        }
    }

    /**
     * Determines whether the current Kyc page submission is the final page submission.
     *
     * @param processViewModel The base kyc view model.
     * @return True if current Kyc page submission is the final page submission.
     */
    fun isFinalSubmit(processViewModel: BaseKycViewModel): Boolean {
        // Compares the first two entries of the step progress. For example, [3, 3] gives true and
        // [2, 3] gives false. A list with fewer than two entries throws.
        return processViewModel.getStepProgress()[0] == processViewModel.getStepProgress()[1]
    }
    
    // 处理成功结果
    open fun handleSuccess(
        processViewModel: BaseKycViewModel,
        result: CreditApplicationResult,
        trackResult: Boolean = true,
        onSuccess: (() -> Unit)? = null,
        onApproved: (() -> Unit)? = null
    ) {
        LoadingDialogUtils.dismissLoading(activity)
        val index = processViewModel.getModuleIndex()
        // The sync runs only when the view model's module index points into result.modules. For
        // example, index 1 with three lists passes, while index 3 or a null modules list skips the
        // whole block.
        if (index in 0 until (result.modules?.size ?: 0)) {
            // let, not ?.let, is used here, so the block runs even for a null element, which is
            // then treated as size 0.
            result.modules?.get(index).let {
                // If the local and server module counts differ, the home popup is shown and the
                // method returns. This skips tracking, the bury-point update, all callbacks and
                // the AppsFlyer event.
                if ((processViewModel.getModules()?.size ?: 0) != (it?.size ?: 0)) {
                    goToHomePage(null)
                    return
                }

                // The server modules replace the view model's list. A copy is then stored in the
                // bundle as an ArrayList so it can be put as Serializable.
                val kycModules = it?.map { moduleService ->
                    moduleService.toModule()
                }?.toMutableList()
                processViewModel.setModules(kycModules)

                processViewModel.getModules()?.apply {
                    processViewModel.getBundle()
                        ?.putSerializable("credit_application_module", ArrayList(this))
                }
            }
        }

        // trackResult false lets a caller skip the SubmitResult event when it tracks the result
        // itself.
        if (trackResult) {
            trackSubmitResult(processViewModel, result, code = "SUCCESS", message = "SUCCESS")
        }

        // The bury-point object is changed in place and then put back into the bundle, so screens
        // launched from that bundle get the new userInfo and increaseCreditOrderId.
        processViewModel.getUserInfoForBuryPoint()?.run {
            userInfo = result.userInfo.toUserInfoForBuryPoint()
            increaseCreditOrderId = result.increaseCreditOrderId
        }
        processViewModel.getBundle()?.putSerializable("user_info_for_bury_point",  processViewModel.getUserInfoForBuryPoint())

        // A supplied onSuccess replaces all status routing below, including the completion toast,
        // the notification and onApproved.
        onSuccess?.invoke() ?: run {
            val isReturnKyc: Boolean = processViewModel.getUserInfoForBuryPoint()?.type == "RETURN_KYC"
            // Only "MANUAL_CHECKING" goes to the auditing screen. Every other status, including
            // null, is treated as approval.
            when (result.creditOrderStatus) {
                "MANUAL_CHECKING" -> {
                    gotoKycAbNormalStatusPage(
                        result.creditOrderStatus,
                        result.creditApplicationId,
                        processViewModel.getUserInfoForBuryPoint()?.type,
                        processViewModel.getKycDestination(),
                        processViewModel.getUserInfoForBuryPoint(),
                        isReturnKyc,
                        processViewModel.getBundle()?.getString("reference_id")
                    )
                    activity.finish()
                }

                else -> {
                    //  approval
                    showCompletionToast(processViewModel, isReturnKyc)
                    sendMessageRoute(processViewModel)
                    onApproved?.invoke()
                }
            }
        }

        // Logged on every path that gets past the module-count check, whether or not onSuccess was
        // given.
        appsFlyer.logEvent(Utils.getApp(), "Application_Success")
    }

    open fun sendMessageRoute(processViewModel: BaseKycViewModel) {
        // Nothing is sent unless the view model asks for completion notice and the bundle holds a
        // reference_id.
        if (processViewModel.shouldNotifyCompletion() ) {
            Timber.d("referenceId--sendMessageRoute = ${processViewModel.getBundle()?.getString("reference_id")}")
            processViewModel.getBundle()?.getString("reference_id")?.let {
                val jsonMap = mapOf(
                    "referenceId" to it
                )
                // notify both the Boost channel and the route event service
                GlobalScope.launch(Dispatchers.Main) {
                    // The Boost send is queued onto the main dispatcher, while the route event
                    // below is sent at once on the caller's thread. When called from the main
                    // thread, the route event therefore goes out first.
                    Boost.getInstance().getEventChannel().sendEvent("KYC_RESULT", jsonMap)
                }
                EventService.getInstance().sendEventToRoute(jsonMap.toJson())
            }
        }
    }

    private fun showCompletionToast(processViewModel: BaseKycViewModel, isReturnKyc: Boolean) {
        // Gated by the same shouldNotifyCompletion flag as sendMessageRoute, so the toast and the
        // notification appear together.
        if (processViewModel.shouldNotifyCompletion()) {
            ToastUtils.show(
                if (isReturnKyc) ResourceUtils.getString(R.string.toast_return_kyc_successfully) else ResourceUtils.getString(R.string.completet_info),
                ToastType.SUC
            )
        }
    }

    /**
     * meta is the error message shown as the title; null falls back to the generic
     * unable-to-process text. The single OK button clears the payment intent and routes home.
     */
    private fun goToHomePage(meta: String? = null) {
        CommonPopup.Builder(activity)
            .setTitle(meta ?: ResourceUtils.getString(R.string.unable_to_process))
            .setPositiveText(ResourceUtils.getString(R.string.ok))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setTrackingName("ApplicationError")
            .setShowCloseIcon(false)
            .setOnPositiveClick {
                paymentIntentImpl.clear()
                Timber.d("navigationTo /path/main")
                Router.getInstance().build("/path/main").navigation(null)
            }
            .show(activity)
    }

    /**
     * The status and isReturnKyc are always put on the postcard. Every other extra is added only
     * when non-null, so the auditing screen sees a missing key rather than a null value.
     */
    private fun gotoKycAbNormalStatusPage(
        kycAbnormalStatus: String?,
        creditApplicationId: String? = null,
        creditApplicationType: String? = null,
        kycDestination: String? = null,
        point: UserInfoForBuryPoint? = null,
        isReturnKyc: Boolean = false,
        referenceId: String? = null
    ) {
        Timber.d("navigator /aud/AuditingActivity")
        val postcard = Router.getInstance()
            .build("/aud/AuditingActivity")
            .withString("KYC_ABNORMAL_STATUS", kycAbnormalStatus)

        creditApplicationId?.let {
            postcard.withString("credit_application_id", it)
        }
        creditApplicationType?.let {
            postcard.withString("credit_application_type", it)
        }
        postcard.withBoolean("isReturnKyc", isReturnKyc)
        kycDestination?.let {
            postcard.withString("kyc_destination", it)
        }
        point?.let {
            postcard.withSerializable("user_info_for_bury_point", it)
        }
        referenceId?.let {
            postcard.withString("reference_id", referenceId)
        }

        postcard.navigation()
    }

    fun trackSubmitResult(
        processViewModel: BaseKycViewModel,
        result: CreditApplicationResult?,
        code: String?,
        message: String?,
    ) {
        // finalSubmit is sent as the string "true" or "false", not as a boolean.
        val properties = mutableMapOf<String, Any?>(
            "creditApplicationId" to result?.creditApplicationId,
            "creditOrderStatus" to result?.creditOrderStatus,
            "increaseCreditOrderId" to result?.increaseCreditOrderId,
            "finalSubmit" to isFinalSubmit(processViewModel).toString(),
        )

        Timber.d(("ModuleType = ${processViewModel.getCurrentModule()?.module}"))

        // formStep is added only for the PERSONAL_INFO module. Other modules send no formStep key.
        if (processViewModel.getCurrentModule()?.module == "PERSONAL_INFO") {
            properties["formStep"] =
                processViewModel.getFormStep().toString()
        }

        // Success is reported only when the code is exactly "SUCCESS". Any other code, including
        // null, is tracked as Failure, with the code and message attached.
        Analytics.trackAction(
            ActionOuterClass.Action.SubmitResult,
            event = AnalyticsEvent(
                if (code == "SUCCESS") EventOuterClass.StatusMessage.Status.Success else EventOuterClass.StatusMessage.Status.Failure,
                message,
                code
            ), properties = properties, forceSafe = true
        )
    }

    companion object

}
