/*
 * Base screen for adding a payment method: it prepares the window, binds a view model that each
 * subclass creates, and routes the user once the method has been added. initData, the result
 * handling and the saved-state hooks all use baseViewModel, which is only assigned in
 * setupBinding, so setupBinding must run before any of them. handlePaymentResult either leaves the
 * page according to the PageStatus extra, or runs preJudge when an entry point was given. preJudge
 * evaluates KYC off the main thread and then finishes with code 1001, stays on the page, or offers
 * a retry dialog. Most routes to /path/main reset paymentIntentHelper first.
 */
package com.briretia.payment.v1.bind.ui.base

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.router.MessageType
import com.briretia.commonbiz.router.finishWithResult
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.payment.v1.R
import com.briretia.payment.v1.bind.ui.handleIvsMessage
import com.briretia.payment.v1.bind.ui.viewModel.BaseAddPaymentMethodViewModel
import com.blankj.utilcode.util.KeyboardUtils
import app.bridge.DeepLinkRequest
import databinding.ActivityBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.PaymentIntentHelper
import timber.log.Timber

/**
 * Subclasses supply the view model, the payment method type sent to the KYC evaluation, and
 * whether leaving from the retry dialog resets the payment intent. They may also override the
 * add-card title.
 */
abstract class BaseAddPaymentMethodActivity : BaseDataBindingActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_base_add_payment_method_v1
    }

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var appsFlyer: AttributionManager

    @Inject
    lateinit var flutterRouter: FlutterRouter

    /**
     * Using this before setupBinding assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var baseViewModel: BaseAddPaymentMethodViewModel

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        setSecureEnabled(true)
        // Assigning systemUiVisibility replaces any flags already set; the light-status-bar flag
        // asks for dark icons over the transparent status bar set below.
        window?.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)

        return false
    }

    /**
     * Stores the id in the inherited referenceIds map, tagged as an IVS message; adding the same
     * id again overwrites its entry.
     */
    fun addReferenceId(id: String) {
        referenceIds[id] = MessageType.MESSAGE_TYPE_IVS
    }

    override fun initData() {
        // The PageStatus extra, kept as referenceNo, later chooses the exit branch in
        // successAction; when it is null, that branch is skipped and the home-route fallback runs.
        baseViewModel.referenceNo = intent.getStringExtra(PageStatus)
        // The flag is true only when entry_point is non-empty, which is the same test
        // handlePaymentResult uses to pick preJudge.
        baseViewModel.addFlag(!intent.getStringExtra("entry_point").isNullOrEmpty())
    }

    abstract fun getPaymentMethodType2(): String

    protected abstract fun createViewModel(): BaseAddPaymentMethodViewModel

    protected abstract fun shouldCancelPayment(): Boolean

    protected open fun getAddCardTitle(): String =
        ViewUtils.getString2(R.string.payment_method_add_card)

    override fun onBackPressed() {
        // Resets the shared payment intent helper before the default back handling runs.
        paymentIntentHelper.reset()
        super.onBackPressed()
    }

    /**
     * Starts the pre-judge flow when an entry point was given; otherwise shows the
     * success toast and leaves the page according to the page status.
     */
    fun handlePaymentResult(asset: PaymentAsset?, successMessageRes: Int, failThreeDTextRes: Int) {
        val entryPoint = intent.getStringExtra("entry_point")
        val destination = intent.getStringExtra("destination")

        // A zero resource id skips the toast. Each known referenceNo ends the flow and returns. An
        // unknown value returns with nothing else shown, and only a null referenceNo reaches the
        // fallback, which opens /path/main with From, defaulting to CREDIT_SUCCESS.
        fun successAction(stringRes: Int) {
            if (stringRes != 0) {
                ToastUtils.showToastRes(stringRes, ToastType.SUC)
            }
            baseViewModel.referenceNo?.run {
                when (this) {
                    "CLOSE" -> {
                        // The asset is put on this activity's own launch intent, which is then
                        // returned as the result data.
                        intent.putExtra(PaymentMethodAsset, asset)
                        this@BaseAddPaymentMethodActivity.finishWithResult(RESULT_OK, intent)
                        finish()
                        // Sets no enter animation (0) and uses pop_page for the page that is
                        // leaving.
                        overridePendingTransition(0, R.anim.pop_page)
                    }
                    "REVOKED_ORDER" -> {
                        Timber.d("navigationTo /path/main")
                        // This branch opens home but does not finish this activity.
                        ARouter.getInstance().build("/path/main").navigation(null)
                    }
                    "GO_DETAIL_PAGE" -> {
                        // The detail page gets the asset as JSON under params before this page
                        // returns its result.
                        flutterRouter.openRoute(
                            DeepLinkRequest.DeepLinkRequestBuilder()
                                .setPath("/path/asset/detail")
                                .setContext(this@BaseAddPaymentMethodActivity)
                                .putArgument("params", GsonUtils.toJson(asset))
                                .build()
                        )
                        intent.putExtra(PaymentMethodAsset, asset)
                        this@BaseAddPaymentMethodActivity.finishWithResult(RESULT_OK, intent)
                        finish()
                    }
                    "ADD_CREDIT_CARD" -> {
                        intent.putExtra(PaymentMethodAsset, asset)
                        this@BaseAddPaymentMethodActivity.finishWithResult(RESULT_OK, intent)
                        finish()
                        return
                    }
                    else -> return
                }
                return
            }
            ToastUtils.showToastRes(failThreeDTextRes, ToastType.SUC)
            Timber.d("navigator /path/main")
            ARouter.getInstance().build("/path/main")
                .withString(
                    "From",
                    intent.getStringExtra("From") ?: "CREDIT_SUCCESS"
                )
                .navigation()
        }
        if (entryPoint.isNullOrEmpty()) {
            unregisterPopup(this)
            // For example, when isVerifying is true the toast shows successMessageRes; otherwise
            // failThreeDTextRes is shown with the success toast type.
            val message = if (baseViewModel.isVerifying) successMessageRes else failThreeDTextRes
            successAction(message)
        } else {
            // A missing destination is sent as an empty string.
            preJudge(entryPoint, destination.orEmpty())
        }
    }

    private fun preJudge(entryPoint: String, destination: String) {
        showMessagePopup(this@BaseAddPaymentMethodActivity, getString(R.string.loading))
        lifecycleScope.launch {
            val paymentId = intent?.getStringExtra("PaymentId").orEmpty()
            val referenceId = intent?.getStringExtra("reference_id")

            // The evaluation runs on Dispatchers.Default, and the rest resumes on lifecycleScope's
            // main dispatcher. The coroutine is cancelled if the activity is destroyed first.
            val kycState = withContext(Dispatchers.Default) { paymentIntentHelper.evaluateBnplKyc(
                paymentId = paymentId,
                source = null,
                paymentMethodType = getPaymentMethodType2(),
                paymentMethodScenario = "",
                params = FlowParams(entryPoint = entryPoint, destination = destination, referenceId = referenceId)
            ) }
            unregisterPopup(this@BaseAddPaymentMethodActivity)
            // Pending states and errors other than NETWORK_ERROR leave the user on this page with
            // no message. Only NETWORK_ERROR offers a retry, and any other state finishes with
            // result code 1001.
            when(kycState) {
                is KycState.Pending -> {
                    return@launch
                }
                is KycState.Error -> {
                    if (kycState.code != "NETWORK_ERROR") {
                        return@launch
                    }
                    // Falls back to the generic error string when the error state has no message.
                    val errorTitle = kycState.message ?: ViewUtils.getString2(R.string.error_msg_something_went_wrong)
                    showRetryDialog(errorTitle, paymentId, entryPoint, destination)
                }
                else -> {
                    setResult(1001)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Confirm runs preJudge again with the same entry point and destination; cancel goes home.
     */
    private fun showRetryDialog(message: String, paymentId: String, entryPoint: String, destination: String) {
        ConfirmPopup.Builder(this)
            .setTitle(message)
            .setConfirmText(ViewUtils.getString2(R.string.try_again))
            .setCancelText(ViewUtils.getString2(R.string.leave))
            .setEventName("ApplicationError")
            .setOnConfirm { retryPayment(entryPoint, destination) }
            .setOnCancel { navigateToHome() }.showWithDefaults(this)
    }

    private fun navigateToHome() {
        // The subclass decides whether leaving through the dialog resets the payment intent.
        if (shouldCancelPayment()) {
            paymentIntentHelper.reset()
        }
        Timber.d("navigator /path/main")
        ARouter.getInstance().build("/path/main").navigation()
    }

    private fun retryPayment(entryPoint: String, destination: String) {
        preJudge(entryPoint, destination)
    }

    override fun onReceivedMessage(messageType: MessageType, success: Boolean, messageMap: Map<String, Any?>) {
        // Passes each received message, with its type and success flag, to the shared IVS handler.
        handleIvsMessage(messageType, success, messageMap)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the value saved under add_card_ref_no in onSaveInstanceState. Blank values are
        // neither saved nor restored, and baseViewModel must already be assigned here.
        val ref = savedInstanceState.getString("add_card_ref_no")
        if (!ref.isNullOrBlank()) {
            baseViewModel.referenceNoRef.set(ref)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val ref = baseViewModel.referenceNoRef.get()
        if (!ref.isNullOrBlank()) {
            outState.putString("add_card_ref_no", ref)
        }
    }

    /**
     * Assigns baseViewModel from createViewModel and binds it. The showProgressBar extra swaps the
     * title bar for the progress header, and the title is set only when the title bar is shown.
     */
    open fun setupBinding(binding: ActivityBinding) {
        baseViewModel = createViewModel()
        binding.setViewModel(baseViewModel)

        fun hideKeyboard(view: View) {
            KeyboardUtils.hideSoftInput(this)
        }

        (dataBinding as ActivityBinding).contentContainer.setOnClickListener { v ->
            hideKeyboard(
                v
            )
        }
        if (intent.getBooleanExtra("showProgressBar", false)) {
            (dataBinding as ActivityBinding).titleBar.setVisibility(View.GONE)
            (dataBinding as ActivityBinding).progressHeader.setVisibility(View.VISIBLE)
        } else {
            (dataBinding as ActivityBinding).titleBar.setVisibility(View.VISIBLE)
            (dataBinding as ActivityBinding).progressHeader.setVisibility(View.GONE)

            (dataBinding as ActivityBinding).titleBar.setTitle(getAddCardTitle())
        }
        // Both listeners are set whichever header is visible. Each one resets the payment intent
        // and opens /path/main without finishing this activity.
        binding.progressHeader.setBackClickListener { navigateToMainOnBack() }
        binding.titleBar.setActionButtonClickListener { navigateToMainOnAction() }
    }

    private fun navigateToMainOnAction() {
        paymentIntentHelper.reset()
        Timber.d("navigationTo /path/main")
        ARouter.getInstance().build("/path/main").navigation(null)
    }

    private fun navigateToMainOnBack() {
        paymentIntentHelper.reset()
        Timber.d("navigationTo /path/main")
        ARouter.getInstance().build("/path/main").navigation(null)
    }

    companion object {
        /**
         * These are intent extra keys. PageStatus carries the exit mode read in initData, and
         * PaymentMethodAsset carries the added asset in the result intent.
         */
        const val PageStatus = "PageStatus"
        const val PaymentMethodAsset = "PaymentMethodAsset"
    }
}
