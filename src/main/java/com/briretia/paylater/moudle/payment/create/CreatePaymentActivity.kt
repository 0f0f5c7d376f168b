/*
 * Screen where the user types an amount to pay a merchant and then creates the payment. initData
 * sends the merchantId extra to CreatePaymentViewModel and observes paymentData, switching between
 * loading, content and error states. The Next button calls createPayment; when the response
 * carries a paymentId, handleDeepLinkPayment stores a PAY_TO_PAYMENT deep link in
 * paymentIntentHelper and preJudge then runs evaluateBnplKyc with the confirmation page as
 * destination. The activity and paymentIntentHelper share deep-link state, which both back paths
 * clear with reset, and every view access goes through dataBinding cast to CreatePaymentBinding.
 */
package com.briretia.paylater.moudle.payment.create

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.CreatePaymentResp
import com.briretia.commonbiz.network.MerchantInfo
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.deeplink.DeepLinkInfo
import com.briretia.core.network.exception.AtomeHttpException
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.moudle.payment.PaymentSource
import com.briretia.paylater.moudle.payment.confirm.InterestTipDialogFragment
import com.briretia.paylater.utils.DeepLinkUtils
import com.briretia.paylater.utils.inputRegexFilter
import com.briretia.commonbiz.network.FlowParams
import com.briretia.core.deeplink.LinkType
import app.databinding.CreatePaymentBinding
import com.blankj.utilcode.util.KeyboardUtils
import app.image.loadWithTransforms
import payment.PaymentIntentHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page

@Route(path = "/path/bnpl/payment_create_page")
class CreatePaymentActivity : ComponentCreatePaymentActivity() {

    /**
     * Field-injected helper that holds the deep link for the payment being created and runs the
     * KYC evaluation in preJudge; it is reset whenever the user leaves this screen by back.
     */
    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    private val viewModelDelegate by viewModels<CreatePaymentViewModel>()
    /**
     * Read lazily from the intent on first use, which happens in preJudge, so it costs nothing
     * unless a payment is created.
     */
    private val deepLinkInfoDelegate by lazy { getDeepLinkInfoFromIntent(this) }
    /**
     * Last response from a successful createPayment; each Next click that succeeds overwrites it,
     * including with null.
     */
    private var paymentResp: CreatePaymentResp? = null

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Lets content draw under the status bar, which is made transparent just below so the
        // layout shows through it.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor =
            ContextCompat.getColor(this, android.R.color.transparent)

        return false
    }

    /**
     * Tags analytics events with this page; a missing merchantId extra is reported as an empty
     * string.
     */
    override fun eventPage(): ETLocation {
        return ETLocation(
            Page.PageName.PaymentIndex,
            mapOf("merchantId" to intent.getStringExtra("merchantId").orEmpty())
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_create_payment

    /**
     * Fetches merchant info once at start, and the observer drives the screen state for this and
     * every later fetch from onReload.
     */
    override fun initData() {
        fetchMerchantInfo()
        getViewModel().paymentData.observe(this) { resource ->
            handleMerchantResource(this, resource)
        }
    }

    override fun initViewBinding(viewDataBinding: ViewDataBinding) {
        bindViews(viewDataBinding as CreatePaymentBinding)
    }

    /**
     * Clears the helper's deep-link state before the system back closes the screen, as onBackClick
     * does for the toolbar back.
     */
    override fun onBackPressed() {
        paymentIntentHelper.reset()
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground so it does not stay
        // open over the next screen.
        runOnUiThread { hideKeyboard(this) }
    }

    /**
     * Called from the error state so a failed merchant load can be retried with the same
     * merchantId.
     */
    override fun onReload() {
        super.onReload()
        fetchMerchantInfo()
    }

    fun bindViews(binding: CreatePaymentBinding) {
        binding.setViewModel(getViewModel())
        binding.toolbar.setBackClickListener { onBackClick(this) }
        binding.amountInput.inputRegexFilter()
        binding.amountInput.apply {
            filters = BridgeConfig.getInstance().country.getInputFilters()
            hint = BridgeConfig.getInstance().country.getSignature()
            // Input type follows the country's hint: a hint such as 0.00 contains a dot and allows
            // a decimal point, while a hint such as 0 gives an integer-only keypad.
            inputType = if (hint.contains(".")) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                InputType.TYPE_CLASS_NUMBER
            }
        }
        // The bank icon works as the clear button for the amount field.
        binding.bankIcon.setOnClickListener { clearAmount(binding, it) }
        binding.submitButton.setOnClickListener { onNextClick(this, it) }
        binding.amountInput.setOnFocusChangeListener { v, hasFocus ->
            onAmountFocusChange(v, hasFocus)
        }
        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The country logic gets each edited value, and the clear icon is shown only while
                // the field has at least one character.
                BridgeConfig.getInstance().country.updateInput(binding.amountInput, s)
                binding.bankIcon.setVisible(s?.length ?: 0 > 0)
                // Only the text length is tracked, never the amount typed.
                EventHelper.trackEvent(
                    action = ActionOuterClass.Action.InputChange,
                    params = mapOf(
                        "field" to "paymentAmount",
                        "length" to (s?.length.toString())
                    )
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.helpIcon.setOnClickListener {
            onInterestTipClick(
                this,
                it
            )
        }
        // validState decides whether the interest help icon is shown; see updateInterestTip.
        getViewModel().validState.observe(this) { enable ->
            updateInterestTip(this, enable)
        }
        val paymentContentView: LinearLayout = binding.footerLayout
        // Hands footerLayout to the base class loading helper used by showLoadingView,
        // showContentView and showErrorView.
        initLoadingHelper(paymentContentView)
    }

    private fun clearAmount(binding: CreatePaymentBinding, view: View) {
        binding.amountInput.setText("")
    }

    private fun onNextClick(activity: CreatePaymentActivity, view: View) {
        EventHelper.trackEvent(
            action = ActionOuterClass.Action.NextClick,
            params = mapOf(
                "merchantId" to activity.intent.getStringExtra("merchantId").orEmpty(),
                "paymentAmount" to getViewModel().amount.value
            )
        )
        // Runs on the main thread. The popup shown in onRunning is dismissed by unregisterPopup in
        // onError or on a result without a paymentId, or by preJudge after handlePaymentIntent
        // returns.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            getViewModel().createPayment().asFlowResource()
                .onSuccess {
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.NextClickResult,
                        status = ETStatusMessage(EventOuterClass.StatusMessage.Status.Success),
                        params = mapOf(
                            "merchantId" to activity.intent.getStringExtra("merchantId").orEmpty(),
                            "paymentAmount" to getViewModel().amount.value
                        )
                    )
                    paymentResp = it
                    val paymentId = paymentResp?.paymentId
                    // Treats a null body and a null or empty paymentId alike: the popup is
                    // dismissed and a generic failure toast shown, so the flow never continues
                    // without an id.
                    if (it == null || paymentId.isNullOrEmpty()) {
                        unregisterPopup()
                        ToastUtils.showToast(
                            ViewUtils.getString(R.string.unknow_reason),
                            ToastType.FAIL
                        )
                    } else {
                        // Runs first so paymentIntentHelper already holds the PAY_TO_PAYMENT deep
                        // link when preJudge starts the evaluation.
                        handleDeepLinkPayment(paymentId)
                        preJudge(paymentId)
                    }
                }
                .onError { _, statusCode, msg ->
                    unregisterPopup()
                    EventHelper.trackEvent(
                        action = ActionOuterClass.Action.NextClickResult,
                        status = ETStatusMessage(
                            EventOuterClass.StatusMessage.Status.Failure,
                            msg,
                            statusCode
                        ),
                        params = mapOf(
                            "merchantId" to activity.intent.getStringExtra("merchantId").orEmpty(),
                            "paymentAmount" to getViewModel().amount.value
                        )
                    )
                    // A failure without a message shows no toast; only the analytics event records
                    // it.
                    msg?.let { msg -> ToastUtils.showToast(msg, ToastType.FAIL) }
                }
                .onRunning {
                    // The keyboard is hidden before the blocking popup appears so it does not
                    // cover it.
                    runOnUiThread { com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity) }
                    showMessagePopup()
                }.collect()
        }
    }

    /**
     * Reports focus gained and lost on the amount field as separate analytics actions.
     */
    private fun onAmountFocusChange(v: View, hasFocus: Boolean) {
        EventHelper.trackEvent(
            action = if (hasFocus) {
                ActionOuterClass.Action.InputFocus
            } else {
                ActionOuterClass.Action.InputBlur
            },
            params = mapOf("field" to "paymentAmount")
        )
    }

    /**
     * Hides the keyboard so it does not sit over the interest tip dialog.
     */
    private fun onInterestTipClick(activity: CreatePaymentActivity, view: View) {
        KeyboardUtils.hideSoftInput((dataBinding as CreatePaymentBinding).amountInput)
        activity.supportFragmentManager.let {
            InterestTipDialogFragment.show(it)
        }
    }

    /**
     * Only countries whose getInterestTip is true touch the icon: it is visible when validState is
     * false or null and hidden when it is true. For other countries its visibility is left as the
     * layout sets it.
     */
    private fun updateInterestTip(activity: CreatePaymentActivity, it: Boolean?) {
        if (BridgeConfig.getInstance().country.getInterestTip()) {
            (dataBinding as CreatePaymentBinding).helpIcon.setVisible(it != true)
        }
    }

    /**
     * A missing merchantId extra is sent as an empty string rather than skipped.
     */
    private fun fetchMerchantInfo() {
        getViewModel().emitMerchantId(
            intent.getStringExtra("merchantId").orEmpty()
        )
    }

    private fun hideKeyboard(activity: CreatePaymentActivity) {
        KeyboardUtils.hideSoftInput((dataBinding as CreatePaymentBinding).amountInput)
    }

    /**
     * Starts the KYC evaluation for a created payment and dismisses the popup once evaluateBnplKyc
     * returns.
     */
    private fun preJudge(paymentId: String) {
        // The PaymentSource query value must match an enum constant name exactly; any other value,
        // or no query, makes valueOf fail and passes null.
        val paymentSource =
            getDeepLinkInfo()?.query?.get("PaymentSource")?.toString()
                ?.let { runCatching { PaymentSource.valueOf(it) }.getOrNull() }
        // Runs on the IO dispatcher, so the suspending evaluation does not block the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            paymentIntentHelper.evaluateBnplKyc(
                paymentId,
                paymentSource,
                paymentMethodType = null,
                paymentMethodScenario = "DOWNPAYMENT",
                params = FlowParams(
                    destination = DeepLinkUtils.buildEntryUrl(linkType = LinkType.CONFIRMATION_PAGE, id = paymentId),
                    entryPoint = "PLACE_ORDER_PAGE"
                )
            )
            unregisterPopup()
        }
    }

    /**
     * Builds the deep link for the new payment, keeping token, message and query from an incoming
     * DeepLinkInfo extra so the original link context is kept; without that extra only type, id
     * and status are set.
     */
    private fun handleDeepLinkPayment(paymentId: String) {
        val info = intent.getSerializableExtra("DeepLinkInfo")
        val checkoutData = DeepLinkInfo(
            "PAY_TO_PAYMENT",
            paymentId,
            "ENABLED"
        )
        paymentIntentHelper.setDeepLinkInfo(
            if (info is DeepLinkInfo) {
                DeepLinkInfo(
                    type = "PAY_TO_PAYMENT",
                    id = paymentId,
                    status = "ENABLED",
                    token = info.token,
                    message = info.message,
                    query = info.query
                )
            } else {
                checkoutData
            }
        )
    }

    /**
     * Android 13 and later use the typed getSerializableExtra; older versions use the untyped
     * call, where as? turns a missing or wrongly typed extra into null.
     */
    private fun getDeepLinkInfoFromIntent(activity: CreatePaymentActivity): DeepLinkInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.intent.getSerializableExtra(
                "DeepLinkInfo",
                DeepLinkInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION") activity.intent.getSerializableExtra(
                "DeepLinkInfo"
            ) as? DeepLinkInfo
        }

    private fun getDeepLinkInfo(): DeepLinkInfo? = deepLinkInfoDelegate

    private fun getViewModel(): CreatePaymentViewModel = viewModelDelegate

    /**
     * Maps the merchant info resource to the screen state. Statuses other than success, running
     * and failed are ignored.
     */
    private fun handleMerchantResource(activity: CreatePaymentActivity, it: Resource<*>) {
        when (it.status) {
            Status.SUCCESS ->
                activity.run {
                    // Revalidates the amount against the newly loaded merchant before the content
                    // is shown.
                    getViewModel().validateAmount()
                    showContentView()
                    (dataBinding as CreatePaymentBinding).amountInput.requestFocus()
                    // When the merchant has a non-empty cover URL it is loaded center-cropped and
                    // blurred with radius 50 at half opacity as the card background; otherwise
                    // cardIcon keeps its layout image.
                    if (!(it.data as MerchantInfo?)?.coverUrl.isNullOrEmpty()) {
                        (dataBinding as CreatePaymentBinding).cardIcon.apply {
                            loadWithTransforms(
                                (it.data as MerchantInfo?)?.coverUrl,
                                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                jp.wasabeef.glide.transformations.BlurTransformation(50)
                            )
                            alpha = 0.5f
                        }
                    }
                    // Opens the keyboard on the amount field focused just above so the user can
                    // type at once.
                    runOnUiThread { showKeyboard(activity) }
                }
            Status.RUNNING ->
                activity.run {
                    showLoadingView()
                }
            Status.FAILED ->
                activity.run {
                    // An HTTP error from the API shows a dialog whose confirm closes the screen;
                    // any other failure shows a toast when there is a message and the error view,
                    // from which onReload retries.
                    if (it.throwable is AtomeHttpException) {
                        com.briretia.core.view.showConfirmDialog(
                            context = activity,
                            message = it.message.orEmpty(),
                            confirmString = getString(R.string.confirm),
                            onConfirm = { finishActivity(activity) }
                        )
                    } else {
                        it.message?.let { err -> ToastUtils.showToast(err, ToastType.FAIL) }
                        showErrorView()
                    }
                }
            else -> Unit
        }
    }

    private fun finishActivity(activity: CreatePaymentActivity) {
        activity.finish()
    }

    private fun showKeyboard(activity: CreatePaymentActivity) {
        KeyboardUtils.showSoftInput((dataBinding as CreatePaymentBinding).amountInput)
    }

    /**
     * Toolbar back mirrors onBackPressed: the helper's state is reset before the screen finishes.
     */
    private fun onBackClick(activity: CreatePaymentActivity) {
        activity.paymentIntentHelper.reset()
        activity.finish()
    }
}
