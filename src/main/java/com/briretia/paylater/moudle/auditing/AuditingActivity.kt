/*
 * Shows a waiting screen after a credit application is submitted, polls the application's status
 * and reacts to the result. The starting status comes from an intent extra and is rendered by
 * switchStatus; the manual-checking state then schedules loopCreditOrderStatus, which collects the
 * view model's status flow and either redraws the screen, polls again or leaves. On approval, the
 * screen shows a toast, notifies Flutter listeners and routes to the destination deep link with
 * the tracking info taken from the intent. The lazy intent fields and startTime are shared by
 * these steps, and startTime decides when a long wait switches the layout.
 */
package com.briretia.paylater.moudle.auditing

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.flutter.event.MethodEvent
import com.briretia.commonbiz.R
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.UserInfoForBuryPoint
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.bridge.bean.RouterType
import com.briretia.core.deeplink.DeepLinkParseResult
import com.briretia.core.network.vo.Status
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.getResString
import com.briretia.core.utils.gone
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.toJson
import com.briretia.core.utils.visible
import com.briretia.core.utils.visibleIf
import com.briretia.core.view.showAlertDialog
import com.briretia.paylater.RouterTypeResolver
import app.databinding.StatusPageBinding
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.utils.showUpgradeDialog
import com.blankj.utilcode.util.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import flutterbridge.FlutterRouterIntegration
import app.bridge.DeepLinkRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import proto.Page
import timber.log.Timber

@AndroidEntryPoint
@Route(path = "/aud/AuditingActivity")
class AuditingActivity : AuditingBaseActivity<StatusPageBinding>() {
    /**
     * Injected by Hilt; used only by gotoDestination to test and open the destination link.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private val viewModel: AuditingViewModel by viewModels()
    /**
     * Set when the activity object is created and never reset, so the ten-second check in
     * switchStatus measures time since the screen was first built, not since the last poll.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * These lazy fields read intent extras on first use, so they must not be touched before the
     * activity has its intent; any of the string fields can be null when the extra is missing.
     */
    private val destinationPath by lazy { intent.getStringExtra("kyc_destination") }
    private val creditApplicationId by lazy { intent.getStringExtra("credit_application_id") }
    private val creditApplicationType by lazy { intent.getStringExtra("credit_application_type") }
    private val isReturnKyc by lazy { intent.getBooleanExtra("isReturnKyc", false) }
    /**
     * A safe cast, so a missing extra or one of another type gives null rather than throwing.
     */
    private val userInfoForBuryPoint by lazy {
        intent.getSerializableExtra("user_info_for_bury_point") as? UserInfoForBuryPoint
    }
    private val referenceId by lazy { intent.getStringExtra("reference_id") }

    override fun getLayoutId() = R.layout.activity_auditing

    override fun getPageInfo(): AnalyticsContext {
        return AnalyticsContext(Page.PageName.PaymentAuditing)
    }

    /**
     * Back presses are ignored here, so the action button and the close icon are the only user
     * exits, both through exitAfterAudit.
     */
    override fun onBackPressed() {

    }

    override fun initViewBinding(binding: StatusPageBinding) {
        binding.tvAction.throttleClick { exitAfterAudit() }
        binding.ivClose.setOnClickListener {
            exitAfterAudit()
        }
    }

    /**
     * With no abnormal-status extra, the screen starts in manual checking, which also starts the
     * polling loop.
     */
    override fun initData() {
        val currentStatus =
            intent.getStringExtra("KYC_ABNORMAL_STATUS") ?: "MANUAL_CHECKING"
        switchStatus(currentStatus)
    }

    private fun switchStatus(currentStatus: String) {
        // tvNotice is shown only for manual checking, so the returned and rejected layouts hide
        // the notice text set by an earlier manual-checking pass.
        dataBinding.tvNotice.visibleIf(currentStatus == "MANUAL_CHECKING")
        // Status strings with no branch here leave the views unchanged and start no polling.
        when (currentStatus) {
            "RETURNED", "CREDIT_RETURNED" -> {
                dataBinding.processBar.gone()
                dataBinding.tvProcessing.gone()
                dataBinding.tvAction.visible()
                dataBinding.tvStatusContent.text =
                    getString(R.string.error_msg_credit_status_returned)
                dataBinding.ivStatus.setImageResource(R.drawable.ic_kyc_abort)
            }
            "REJECTED" -> {
                dataBinding.processBar.gone()
                dataBinding.tvProcessing.gone()
                dataBinding.tvAction.visible()
                // The same REJECTED status shows different text depending on whether the intent
                // set isReturnKyc.
                dataBinding.tvStatusContent.text = if (isReturnKyc) getString(R.string.auditing_page_reject_content) else getString(R.string.error_msg_risk_associated_with_your_account)
                dataBinding.ivStatus.setImageResource(R.drawable.ic_kyc_abort)
            }
            "MANUAL_CHECKING" -> {
                // For example, with startTime at 0, polls at about 3 s and 6 s still show the
                // spinner layout; a MANUAL_CHECKING result after 10 s shows the close icon and
                // action button instead. It also shows alternative texts.
                val isLongerThanNormal = System.currentTimeMillis() - startTime > 10000L
                if (isLongerThanNormal) {
                    dataBinding.ivClose.visible()
                    dataBinding.processBar.gone()
                    dataBinding.tvProcessing.gone()
                    dataBinding.tvAction.visible()
                    dataBinding.tvNotice.text = (if (isReturnKyc) getString(R.string.auditing_page_manual_checking_title) else getString(R.string.auditing_prompt_title))
                    dataBinding.tvStatusContent.text = (if (isReturnKyc) getString(R.string.auditing_page_manual_checking_content) else getString(R.string.auditing_prompt_content))
                    dataBinding.ivStatus.setImageResource(R.drawable.ic_kyc_manual_checking)
                } else {
                    dataBinding.ivClose.gone()
                    dataBinding.processBar.visible()
                    dataBinding.tvProcessing.visible()
                    dataBinding.tvAction.gone()
                    dataBinding.tvNotice.text = getResString(R.string.your_update_is_being_processed)
                    dataBinding.tvStatusContent.text = getResString(R.string.this_may_take_up_to_a_minute)
                    dataBinding.ivStatus.setImageResource(R.drawable.ic_kyc_checking_wait)
                }
                // Each manual-checking render schedules exactly one more poll after 3 s, so
                // repeated MANUAL_CHECKING results form the polling loop; lifecycleScope cancels
                // the pending delay when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(3000)
                    loopCreditOrderStatus()
                }
            }
        }
    }

    /**
     * Starts a fresh collection of the status flow on each call; only MANUAL_CHECKING and
     * TENTATIVE results lead to another poll, and every other result ends the loop.
     */
    private fun loopCreditOrderStatus() {
        lifecycleScope.launch {
            viewModel.fetchCreditOrderStatus(creditApplicationId, creditApplicationType).collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        when (it.data?.creditOrderStatus) {
                            "REJECTED" -> {
                                switchStatus("REJECTED")
                            }
                            "RETURNED" -> {
                                switchStatus("RETURNED")
                            }
                            "APPROVED" -> {
                                // The null check sits inside a branch that already matched a
                                // non-null status, so it always passes here.
                                if (it.data != null) {
                                    showReturnKycToast(isReturnKyc)
                                    // The Flutter event is sent before navigation, so listeners
                                    // learn the KYC result before the destination opens.
                                    sendMessageRoute()
                                    gotoDestination(destinationPath, userInfoForBuryPoint)
                                }
                            }
                            "MANUAL_CHECKING" -> {
                                switchStatus("MANUAL_CHECKING")
                            }
                            "TENTATIVE" -> {
                                lifecycleScope.launch(Dispatchers.IO) {
                                    delay(3000)
                                    loopCreditOrderStatus()
                                }
                            }
                            else -> {
                                // The message prefers the server's pop-up text, then the response
                                // message, then a generic string.
                                val popUpMessage =
                                    it.data?.popUpMessage ?: it.message
                                    ?: getResString(R.string.unknown_error)
                                // The dialog cannot be dismissed, so confirming and going to the
                                // main route is the only way on.
                                showAlertDialog(
                                    context = this@AuditingActivity,
                                    message = popUpMessage,
                                    confirmString = getResString(R.string.ok),
                                    title = "PaymentError",
                                    cancelableOnTouchOutside = false,
                                    dismissible = false,
                                    onConfirm = {
                                        Timber.d("navigator /path/main")
                                        ARouter.getInstance().build("/path/main")
                                            .navigation(this@AuditingActivity)
                                    }
                                )
                            }
                        }
                    }
                    // A network or request failure ends polling and forces the user back to the
                    // main route through the same non-dismissible dialog.
                    Status.FAILED -> {
                        showAlertDialog(
                            context = this@AuditingActivity,
                            message = it.message ?: getResString(R.string.general_network_error_popup),
                            confirmString = getResString(R.string.ok),
                            title = "PaymentError",
                            cancelableOnTouchOutside = false,
                            dismissible = false,
                            onConfirm = {
                                Timber.d("navigator /path/main")
                                ARouter.getInstance().build("/path/main")
                                    .navigation(this@AuditingActivity)
                            }
                        )
                    }
                    Status.RUNNING -> showLoading()
                    else -> {}
                }
            }
        }
    }

    /**
     * Routes by the kind of link. An empty link just closes the screen. A link the handler accepts
     * is opened and the screen closes. An unknown link type shows an upgrade prompt and keeps the
     * screen open. Any other link goes to a native or Flutter route.
     */
    private fun gotoDestination(
        destinationDeepLink: String?,
        userInfoForBuryPoint: UserInfoForBuryPoint?
    ) {
        if (destinationDeepLink.isNullOrEmpty()) {
            finish()
            return
        }
        val link = Uri.parse(destinationDeepLink)
        if (deepLinkHandler.checkDeepLink(link) == DeepLinkParseResult.CAN_HANDLE) {
            // The handler runs in GlobalScope so it keeps running after finish() destroys this
            // activity and cancels its own scope.
            GlobalScope.launch {
                deepLinkHandler.handleUrl(link)
            }
            finish()
        } else if (deepLinkHandler.checkDeepLink(link) == DeepLinkParseResult.CAN_NOT_HANDLE_UNKNOWN_TYPE) {
            val topActivity = ActivityUtils.getTopActivity()
            // No finish() here, so the auditing screen stays under the upgrade dialog.
            topActivity.showUpgradeDialog()
        } else {
            // The payment confirm page is skipped for the main route when the tracking info has no
            // paymentId; this branch does not call finish().
            if (destinationDeepLink == "/path/payment/confirm_page" && userInfoForBuryPoint?.paymentId.isNullOrEmpty()) {
                Timber.d("navigator /path/main")
                ARouter.getInstance().build("/path/main").navigation()
            } else {
                when (RouterTypeResolver.resolveRouterType(destinationDeepLink)) {
                    RouterType.Native -> {
                        Timber.d("navigator $destinationDeepLink")
                        // Native routes get the tracking info wrapped in a bundle under the
                        // "passingOnExtraData" key.
                        ARouter.getInstance().build(destinationDeepLink)
                            .withBundle(
                                "passingOnExtraData",
                                bundleOf("user_info_for_bury_point" to userInfoForBuryPoint)
                            )
                            .navigation()
                    }

                    else -> {
                        // Flutter routes get the tracking info as JSON under "data", or an empty
                        // string when it is null, and its id, not the reference_id intent extra,
                        // as "referenceId".
                        FlutterRouter().openRoute(
                            DeepLinkRequest.DeepLinkRequestBuilder().setPath(destinationDeepLink)
                                .putArgument(
                                    "data",
                                    userInfoForBuryPoint.toJson()
                                        ?: ""
                                )
                                .putArgument("referenceId", userInfoForBuryPoint?.id ?: "").build(),
                            ActivityUtils.getTopActivity()
                        )
                    }
                }
                finish()
            }
        }
    }

    /**
     * Picks the success text by whether this was a returned-KYC flow; both use the success toast
     * style.
     */
    private fun showReturnKycToast(isReturnKyc: Boolean) {
        if (isReturnKyc) {
            ToastUtils.showToast(
                getResString(R.string.toast_return_kyc_successfully),
                ToastType.SUC
            )
        } else {
            ToastUtils.showToast(getResString(R.string.completet_info), ToastType.SUC)
        }
    }

    /**
     * Does nothing when the intent carried no reference_id. Otherwise the same referenceId map
     * goes out twice: as a method event on the main thread and as JSON to the Flutter router
     * integration.
     */
    private fun sendMessageRoute() {
        if (referenceId != null) {
            val data = mapOf("referenceId" to referenceId)
            val eventType = "KYC_RESULT"
            GlobalScope.launch(Dispatchers.Main) {
                MethodEvent.sendEvent(eventType, data)
            }
            val params = data.toJson()
            FlutterRouterIntegration.instance.sendEvent(params)
        }
    }

    /**
     * Screens entered from the KYC upgrade or return-KYC pages just close, returning to their
     * caller; any other entry point, including missing tracking info, goes to the main route.
     */
    private fun exitAfterAudit() {
        if (userInfoForBuryPoint?.entryPoint == "KYC_UPGRADE_PAGE" ||
            userInfoForBuryPoint?.entryPoint == "RETURN_KYC_PAGE"
        )
            finish()
        else {
            Timber.d("navigator /path/main")
            ARouter.getInstance().build("/path/main").navigation(this)
        }
    }

    /**
     * Builds the system UI flags by OR-ing one fixed bit with a second bit chosen by API level,
     * applies them to the decor view and makes the status bar transparent.
     */
    override fun initWindow(savedInstanceState: Bundle?): Boolean {
        var flag = 0
        flag = flag or 0x00000400
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Icon颜色
            flag = flag or 0x00002000
        } else {
            flag = flag or 0x00000100
        }
        window.decorView?.systemUiVisibility = flag

        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        // Returns false for the base class; what that return value controls is decided by the base
        // class.
        return false
    }
}
