/*
 * Hosts the shared screen for adding a payment method, with subclasses supplying the view model,
 * the button text, the submit action and the cancel policy. bindLayout runs from initViewBinding:
 * it creates baseViewModel and wires the toolbars, the set-primary switch and the throttled submit
 * button. initData then reads the intent extras into the activity and the view model. When a
 * subclass calls handleFinish, the flow either re-checks KYC through preJudge, with a retry dialog
 * on network errors, or routes by pageStatus to close, the main page or the asset detail route.
 */
package com.briretia.payment.bind.ui.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.router.finishWithResult
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hideView
import com.briretia.core.utils.setGone
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.showView
import com.briretia.core.utils.unregisterPopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.moudle.paymentMethod.data.AddCardTip
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.payment.R
import com.briretia.payment.bind.ui.viewModel.ImproveInfoViewModel
import com.blankj.utilcode.util.KeyboardUtils
import app.payment.binding.PaymentMethodBinding
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.EventOuterClass
import app.bridge.DeepLinkRequest
import com.alibaba.android.arouter.launcher.ARouter
import timber.log.Timber

/**
 * Covers deprecated platform calls used below, such as systemUiVisibility, getSerializableExtra
 * and onBackPressed.
 */
@Suppress("DEPRECATION")
abstract class BaseAddPaymentMethodActivity : BaseDataBindingActivity() {

    /**
     * Reset on every exit to the main page or back press, and asked for the KYC state in preJudge.
     */
    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Receives the "AddCard_Submit" event each time the submit button fires.
     */
    @Inject
    lateinit var appsFlyer: AttributionManager

    @Inject
    lateinit var flutterRouter: FlutterRouter
    private var pageStatus: String? = null
    private var orderId: String? = null

    /**
     * Assigned only in bindLayout, so initData and handleFinish depend on bindLayout having run
     * first or the lateinit access throws.
     */
    protected lateinit var baseViewModel: ImproveInfoViewModel
    /**
     * Starts true and is changed by the switch listener or forced false when the switch is hidden;
     * handleFinish uses it to choose between the primary and default toast.
     */
    protected var setPrimary: Boolean = true
        private set
    private var showSetPrimary: Boolean = true

    protected abstract fun createViewModel(): ImproveInfoViewModel

    protected open fun getDefaultTitle(): String {
        return ViewUtils.getString(R.string.payment_method_add_card)
    }

    abstract fun getButtonText(): String

    override fun beforeInflate(bundle: Bundle?): Boolean {
        setSecureEnabled(true)
        window.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId() = R.layout.activity_base_add_payment_method

    /**
     * The card root's visibility follows SHOW_SET_PRIMARY, which defaults to true when the extra
     * is absent.
     */
    override fun initData() {
        (dataBinding as PaymentMethodBinding).includedCard.root.apply {
            pageStatus = intent.getStringExtra("PageStatus")
            orderId = intent.getStringExtra("orderID")
            showSetPrimary = intent.getBooleanExtra("SHOW_SET_PRIMARY", true)
            visibility = if (showSetPrimary) View.VISIBLE else View.GONE
        }
        // With the switch hidden the user cannot opt in, so setPrimary is cleared and the
        // withdrawal heading replaces it.
        if (!showSetPrimary) {
            setPrimary = false
            (dataBinding as PaymentMethodBinding).title.apply {
                text = ViewUtils.getString(R.string.withdrawal_bind_payment_method)
                visibility = View.VISIBLE
            }
        }
        // handleFinish routes on the view model's copy of PageStatus, so it must be filled here.
        baseViewModel.pageStatus = intent.getStringExtra("PageStatus")
        baseViewModel.orderId = intent.getStringExtra("orderID")

        // Runs after bindLayout has set the default toolbar title, so a pageTitle from the tip
        // extra overrides it.
        showPaymentTip()
    }

    override fun initViewBinding(viewBinding: ViewDataBinding) {
        bindLayout(viewBinding as PaymentMethodBinding)
    }

    open fun bindLayout(binding: PaymentMethodBinding) {
        baseViewModel = createViewModel()
        binding.setViewModel(baseViewModel)

        (dataBinding as PaymentMethodBinding).formContainer.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }

        // Exactly one of the two toolbars is shown; only the custom one gets the default title.
        if (intent.getBooleanExtra("showProgressBar", false)) {
            (dataBinding as PaymentMethodBinding).customToolbar.visibility = View.GONE
            (dataBinding as PaymentMethodBinding).progressToolbar.visibility = View.VISIBLE
        } else {
            (dataBinding as PaymentMethodBinding).customToolbar.visibility = View.VISIBLE
            (dataBinding as PaymentMethodBinding).progressToolbar.visibility = View.GONE
            (dataBinding as PaymentMethodBinding).customToolbar.setTitle(getDefaultTitle())
        }
        // Both toolbar exits reset the payment intent before jumping to the main page, as the back
        // press does.
        binding.progressToolbar.setBackClickListener {
            paymentIntentHelper.reset()
            Timber.d("navigationTo /path/main")
            ARouter.getInstance().build("/path/main").navigation(null)
        }
        binding.customToolbar.setActionButtonClickListener {
            paymentIntentHelper.reset()
            Timber.d("navigationTo /path/main")
            ARouter.getInstance().build("/path/main").navigation(null)
        }
        // The extra defaults to true, so with no extra the switch is disabled and drawn with the
        // "on, unable" drawables while setPrimary keeps its initial true.
        val isSetAsDefault = intent.getBooleanExtra("isSetAsDefault", true)
        (dataBinding as PaymentMethodBinding).includedCard.sSetPrimary.setEnabled(!isSetAsDefault)
        if (isSetAsDefault) {
            (dataBinding as PaymentMethodBinding).includedCard.sSetPrimary.setTrackDrawable(ViewUtils.getDrawable(R.drawable.shape_switcher_set_primary_track_on_unable))
            (dataBinding as PaymentMethodBinding).includedCard.sSetPrimary.setThumbDrawable(ViewUtils.getDrawable(R.drawable.shape_switcher_set_primary_thumb_on_unable))
        }
        (dataBinding as PaymentMethodBinding).includedCard.sSetPrimary.setOnCheckedChangeListener { buttonView, isChecked ->
            KeyboardUtils.hideSoftInput(this)
            // Only user toggles reach here because the switch is disabled when the method is
            // already the default.
            setPrimary = isChecked
            EventHelper.trackEvent(
                ActionOuterClass.Action.SetAsPrimaryClick,
                params = mapOf("switch" to if (isChecked) "on" else "off")
            )
        }
        binding.submitButton.apply {
            text = getButtonText()
            // Throttled so repeated taps do not log or submit several times in quick succession.
            ViewUtils.setThrottledClickListener(this) {
                appsFlyer.logEvent(this@BaseAddPaymentMethodActivity, "AddCard_Submit")
                onAddCardSubmitted()
            }
        }
        initViews()
    }

    /**
     * Empty by default; subclasses place their submit logic here.
     */
    protected open fun onAddCardSubmitted() {
    }

    protected abstract fun shouldCancelPaymentIntent(): Boolean

    protected abstract fun initViews()

    /**
     * Makes the title visible even if initData left it hidden.
     */
    protected fun showBindCardTips(tips: String) {
        (dataBinding as PaymentMethodBinding).title.showView()
        (dataBinding as PaymentMethodBinding).title.text = tips
    }

    /**
     * Resets the payment intent before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        paymentIntentHelper.reset()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A non-empty entry_point sends the flow through preJudge, where data and both toast ids are
     * unused. Otherwise the view model's pageStatus decides the outcome, and a status matching no
     * branch does nothing.
     */
    protected fun handleFinish(data: Any?, @StringRes primaryToast: Int, @StringRes defaultToast: Int) {
        val entryPoint = intent.getStringExtra("entry_point")
        val destination = intent.getStringExtra("destination")
        if (!entryPoint.isNullOrEmpty()) {
            preJudge(entryPoint, destination.orEmpty())
        } else {
            unregisterPopup(this@BaseAddPaymentMethodActivity)
            when (baseViewModel.pageStatus) {
                "CLOSE" -> {
                    // For example, a CLOSE status with setPrimary true shows primaryToast, and the
                    // asset is returned in the result only if it is Serializable.
                    ToastUtils.showToastRes(if (setPrimary) primaryToast else defaultToast, ToastType.SUC)
                    intent.putExtra("PaymentMethodAsset", data as? Serializable)
                    this@BaseAddPaymentMethodActivity.finishWithResult(Activity.RESULT_OK, intent)
                    finish()
                }
                "REVOKED_ORDER" -> {
                    Timber.d("navigationTo /path/main")
                    ARouter.getInstance().build("/path/main").navigation(null)
                }
                "GO_DETAIL_PAGE" -> {
                    // The asset is passed to the detail route as JSON, and this screen then still
                    // finishes with RESULT_OK.
                    val request = DeepLinkRequest.DeepLinkRequestBuilder()
                        .setPath("/path/asset/detail")
                        .setContext(this)
                        .putArgument("params", GsonUtils.toJson(data))
                        .build()
                    flutterRouter.openRoute(request)
                    intent.putExtra("PaymentMethodAsset", data as? Serializable)
                    this@BaseAddPaymentMethodActivity.finishWithResult(Activity.RESULT_OK, intent)
                    finish()
                }
                // With no PageStatus extra, the main page opens with From taken from the intent or
                // defaulting to "CREDIT_SUCCESS".
                null -> {
                    ToastUtils.showToastRes(defaultToast, ToastType.SUC)
                    Timber.d("navigator /path/main")
                    val postcard: Postcard = ARouter.getInstance().build("/path/main")
                    postcard.withString("From", intent.getStringExtra("From") ?: "CREDIT_SUCCESS").navigation()
                }
            }
        }
    }

    /**
     * Records a failed SaveAccountResult with the message before handing it to the common error
     * display.
     */
    protected fun handleError(message: String? = null) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.SaveAccountResult,
            pageLocation = eventPageImpl(),
            status = ETStatusMessage(
                EventOuterClass.StatusMessage.Status.Failure,
                message
            )
        )
        CommonUiUtils.showErrorAndFinish(this, message)
    }

    /**
     * Shows a loading popup, awaits the KYC evaluation on the main dispatcher, then removes the
     * popup before acting on the state.
     */
    private fun preJudge(
        entryPoint: String,
        destination: String
    ) {
        showMessagePopup(this, getString(R.string.loading))
        lifecycleScope.launch(Dispatchers.Main) {
            // A missing PaymentId becomes an empty string rather than null.
            val paymentId = intent?.getStringExtra("PaymentId") ?: ""
            val kycState = paymentIntentHelper.evaluateBnplKyc(
                paymentId,
                source = null,
                paymentMethodType = null,
                paymentMethodScenario = "",
                params = FlowParams(
                    destination = destination,
                    entryPoint = entryPoint,
                    referenceId = intent?.getStringExtra("reference_id")
                )
            )
            unregisterPopup(this@BaseAddPaymentMethodActivity)
            // Pending leaves the screen open and silent; only an Error with code NETWORK_ERROR
            // offers a retry, and other error codes do nothing.
            when (kycState) {
                is KycState.Pending -> {
                }
                is KycState.Error -> {
                    if (kycState.code == "NETWORK_ERROR") {
                        showRetryDialog(
                            kycState.message ?: ViewUtils.getString(R.string.error_msg_something_went_wrong),
                            paymentId,
                            entryPoint,
                            destination
                        )
                    }
                }
                else -> {
                    // Every other KYC state ends the screen with result code 1001.
                    setResult(1001)
                    finish()
                }
            }
        }
    }

    private fun showRetryDialog(
        message: String,
        paymentId: String,
        entryPoint: String,
        destination: String
    ) {
        // The confirm button reruns preJudge with the same arguments, showing the loading popup
        // again.
        ConfirmPopup.Builder(this)
            .setTitle(message)
            .setConfirmText(ViewUtils.getString(R.string.try_again))
            .setCancelText(ViewUtils.getString(R.string.leave))
            .setEventName("ApplicationError")
            .setOnConfirm {
                preJudge(entryPoint, destination)
            }.setOnCancel {
                // The subclass decides whether leaving also discards the payment intent before
                // navigating to the main page.
                if (shouldCancelPaymentIntent()) {
                    paymentIntentHelper.reset()
                }
                Timber.d("navigator /path/main")
                val postcard: Postcard = ARouter.getInstance().build("/path/main")
                postcard.navigation()
            }
            .show(this)
    }

    /**
     * The tip block shows only when the payment_attach extra is an AddCardTip with a non-empty
     * tipTitle; a missing or different extra hides it.
     */
    private fun showPaymentTip() {
        val addCardTip = intent.getSerializableExtra("payment_attach")
        if (addCardTip is AddCardTip) {
            val hideTipView = addCardTip.tipTitle.isNullOrEmpty()
            (dataBinding as PaymentMethodBinding).tipLayout.setGone(hideTipView)
            addCardTip.tipTitle?.let { (dataBinding as PaymentMethodBinding).subtitle.text = it }
            addCardTip.tipContent?.let { (dataBinding as PaymentMethodBinding).titleTip.text = it }
            // Replaces the toolbar title that bindLayout set from getDefaultTitle.
            addCardTip.pageTitle?.let { (dataBinding as PaymentMethodBinding).customToolbar.setTitle(it)}
        } else {
            (dataBinding as PaymentMethodBinding).tipLayout.hideView()
        }
    }
}
