/*
 * Shows the user's saved payment methods and routes to the screens that add or operate on them.
 * initData reads the page state and order id from the intent. bindViews wires the toolbar and, by
 * the country's payment method type, the empty-state view and add button, then builds the recycler
 * view. onResume and the base-class callbacks reload through the view model, and the result flow
 * switches between the empty layout and the list and toggles the bottom section. Item clicks
 * either show a suspend popup for unusable assets or open an operate screen carrying the asset and
 * the latest response.
 */
package com.briretia.payment.paymentMethod.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R as CommonBizR
import com.briretia.commonbiz.network.Button
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.network.SuspendConfig
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.bridge.PaymentMethodTypes
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dismissPopup
import com.briretia.core.utils.setGone
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentMethodListBuilder
import com.briretia.paylater.utils.SectionItemDecoration
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.payment.R
import com.blankj.utilcode.util.ActivityUtils
import app.payment.binding.PaymentMethodListBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.paymentdialog.PaymentMethodAdapter
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

/**
 * navigateTo forwards the same "PageStatus" and "orderID" extra names that initData reads, so this
 * state carries into the next screen.
 */
@Route(path = "/payment/payment_method")
class PaymentMethodListActivity : InjectablePaymentMethodListActivity() {

    /**
     * Assigned in setupRecyclerView, which must run before a non-empty load result arrives,
     * because handlePaymentMethodListResult calls itemDecoration.setItems.
     */
    private lateinit var adapter: PaymentMethodAdapter
    private lateinit var itemDecoration: SectionItemDecoration
    /**
     * The last successful response, or null before the first one. It is read by
     * isDefaultConfirmRequired, getPaymentMethodsResp, navigateTo and onPaymentMethodClick.
     */
    private var paymentMethods: PaymentMethodsResp? = null
    /**
     * Only the value "PENDING_ORDER" changes behaviour: it makes onBackPressed ask for
     * confirmation.
     */
    private lateinit var pageState: String
    private var orderId: String? = null
    private val viewModel: ManagePaymentMethodViewModel by viewModels()

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        setSecureEnabled(true)
        val decorView: View? = window.decorView
        // The light status bar flag draws dark status icons, which keep them readable over the
        // transparent status bar set next.
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_payment_method

    override fun initData() {
        // A missing extra falls back to "NORMAL", so pageState is initialised before onBackPressed
        // or navigateTo read it.
        pageState = intent.getStringExtra("PageStatus") ?: "NORMAL"
        orderId = intent.getStringExtra("orderID")
    }

    override fun initViewBinding(viewDataBinding: ViewDataBinding) {
        // The cast requires the layout to produce a PaymentMethodListBinding. Any other binding
        // throws ClassCastException here and in every later dataBinding cast.
        bindViews(viewDataBinding as PaymentMethodListBinding)
    }

    fun bindViews(binding: PaymentMethodListBinding) {
        binding.setViewModel(viewModel)
        binding.toolbar.setBackClickListener {
            finish()
        }
        // The action button is visible only when the card FAQ link is non-empty. In MULTI
        // countries setupPaymentMethodViews later replaces the click listener, but this visibility
        // rule still applies.
        binding.toolbar.setActionButtonVisibility(
            BridgeConfig.getInstance().country.getCardFaqLink().isNotEmpty()
        )
        binding.toolbar.setActionButtonClickListener {
            val url = BridgeConfig.getInstance().country.getCardFaqLink()
            EventHelper.trackEvent(
                ActionOuterClass.Action.FAQClick,
                params = mapOf("faqLink" to url)
            )
            WebViewActivity.start(
                this,
                WebViewActivity.Navigator.Arguments(
                    url = url,
                    title = getString(CommonBizR.string.me_faq)
                )
            )
        }
        setupPaymentMethodViews()
    }

    private fun setupPaymentMethodViews() {
        val shouldShow = BridgeConfig.getInstance().country.getPaymentMethodTypes()
        // ONE adds an empty card view and an add-card button. MULTI adds a clickable bank-account
        // empty view, relabels the add button and points the FAQ action at faqUrl. Any other type
        // gets no empty view and no add listener, but the list is still set up.
        when (shouldShow) {
            PaymentMethodTypes.ONE -> {
                (dataBinding as PaymentMethodListBinding).emptyLayout.apply {
                    // Inflating with attachToRoot false and then calling addView gives the view
                    // the parent's layout params and adds it exactly once.
                    val emptyView = LayoutInflater.from(this@PaymentMethodListActivity).inflate(
                        R.layout.layout_empty_bank_card,
                        this,
                        false
                    )
                    addView(emptyView)
                }
                (dataBinding as PaymentMethodListBinding).addButton.setOnClickListener {
                    navigateToAddCard(it)

                }
            }
            PaymentMethodTypes.MULTI -> {
                (dataBinding as PaymentMethodListBinding).addButton.text =
                    ViewUtils.getString(R.string.payment_method_add_bank_account)

                (dataBinding as PaymentMethodListBinding).emptyLayout.apply {
                    val emptyView = LayoutInflater.from(this@PaymentMethodListActivity).inflate(
                        R.layout.layout_empty_bank_account,
                        this,
                        false
                    )
                    // The 10dp top margin applies only to the bank-account empty view.
                    ViewUtils.setTopMargin(emptyView, DimenUtils.dpToPx(10))
                    emptyView.setOnClickListener {
                        onChooseBankAccountClick(it)
                    }
                    addView(emptyView)
                }
                (dataBinding as PaymentMethodListBinding).addButton.setOnClickListener {
                    onAddBankAccountClick(it)
                }
                (dataBinding as PaymentMethodListBinding).toolbar.apply {
                    setActionRes(R.mipmap.ic_bar_faq)
                    setActionButtonClickListener {
                        openFaqWebPage()
                    }
                }
            }
            else -> {}
        }
        setupRecyclerView()
    }

    private fun openFaqWebPage() {
        val url = BridgeConfig.getInstance().country.faqUrl()
        EventHelper.trackEvent(
            ActionOuterClass.Action.FAQClick,
            params = mapOf("faqLink" to url)
        )
        WebViewActivity.start(
            this,
            WebViewActivity.Navigator.Arguments(
                url = url,
                title = getString(CommonBizR.string.me_faq)
            )
        )
    }

    private fun navigateToAddCard(it: View) {
        // Clears the shared intent state before the add flow starts. onChooseBankAccountClick
        // reaches the same bank-account route without this reset.
        paymentIntentHelper.reset()
        EventHelper.trackEvent(ActionOuterClass.Action.AddNewPaymentMethodClick)
        navigateTo("/payment/card")
    }

    private fun onChooseBankAccountClick(it: View) {
        // Logged with the method "EDDA", which is the same type string that onPaymentMethodClick
        // routes to the bank-account operate screen.
        EventHelper.trackEvent(
            ActionOuterClass.Action.ChooseMethodClick,
            params = mapOf("method" to "EDDA")
        )

        navigateTo("/payment/bank_account")
    }

    private fun onAddBankAccountClick(it: View) {
        paymentIntentHelper.reset()
        EventHelper.trackEvent(ActionOuterClass.Action.AddNewPaymentMethodClick)

        navigateTo("/payment/bank_account")
    }


    private fun setupRecyclerView() {
        // With selectable = false, a tap does not select an item; the tapped position goes to
        // onPaymentMethodClick.
        adapter = PaymentMethodAdapter(selectable = false).apply {
            setOnItemClickListener { _, _, position ->
                onPaymentMethodClick(position)
            }
        }
        // The dp values are converted to pixels once here. The section items are supplied later,
        // after each non-empty load.
        itemDecoration = SectionItemDecoration(
            horizontalSpacing = DimenUtils.dpToPx(16),
            titleTopSpacing = DimenUtils.dpToPx(16),
            verticalSpacing = DimenUtils.dpToPx(10),
            titleBottomSpacing = DimenUtils.dpToPx(10)
        )
        (dataBinding as PaymentMethodListBinding).recyclerView.apply {
            addItemDecoration(
                itemDecoration
            )
        }
        (dataBinding as PaymentMethodListBinding).recyclerView.adapter = adapter
    }

    /**
     * A deletion, a primary change and a cancel all reload with the "ME_TAB" scenario, so the list
     * and the empty state reflect the change.
     */
    override fun onAssetDeleted(asset: PaymentAsset) {
        loadPaymentMethods("ME_TAB")
    }

    override fun onAssetPrimarySet(asset: PaymentAsset) {
        loadPaymentMethods("ME_TAB")
    }

    override fun eventPage(): ETLocation = ETLocation(Page.PageName.PaymentMethod, null)

    /**
     * On a pending order, the confirm button ("stay") does nothing and the cancel button ("leave")
     * performs the normal back. Any other page state goes back at once.
     */
    override fun onBackPressed() {
        if (pageState == "PENDING_ORDER") {
            ConfirmPopup.Builder(this)
                .setEventName("LeaveCardInfo")
                .setTitle(
                    getString(R.string.leave_pop_title)
                )
                .setContent(
                    getString(R.string.leave_pop_content)
                )
                .setConfirmText(
                    getString(R.string.leave_pop_stay)
                )
                .setCancelText(
                    getString(R.string.leave)
                )
                .setOnConfirm {

                }
                .setOnCancel {
                    super.onBackPressed()
                }
                .showWithDefaults(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCancelAction() {
        loadPaymentMethods("ME_TAB")
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from an add or operate screen shows the current
        // list.
        loadPaymentMethods("ME_TAB")
        KeyboardUtils2.hideKeyboard(this, listOf(window.decorView))
    }

    override fun isDefaultConfirmRequired() =
        paymentMethods?.let { it.getConvertPaymentAssets()?.size == 1 } ?: false


    override fun getPaymentMethodsResp(): PaymentMethodsResp? {
        return paymentMethods
    }

    private fun loadPaymentMethods(scenario: String) {
        // Each call launches a new coroutine in lifecycleScope, so loads started close together
        // can run concurrently. They stop when the lifecycle is destroyed.
        lifecycleScope.launch {
            viewModel.fetchPaymentMethodList(
                scenario = scenario
            )
                .handlePaymentMethodListResult()
        }
    }

    /**
     * If fetchPaymentMethodList returns null, nothing is collected and the views stay as they
     * were. Otherwise collect() consumes the flow: a running state shows the message popup, and a
     * success or error dismisses it.
     */
    private suspend fun Flow<Resource<PaymentMethodsResp?>>?.handlePaymentMethodListResult() {
        this?.onSuccess {
            dismissPopup(this@PaymentMethodListActivity)
            // A null success value also overwrites paymentMethods, and the let block below then
            // leaves the views untouched.
            paymentMethods = it
            paymentMethods?.let { methods ->
                if (methods.getConvertPaymentAssets().isNullOrEmpty()) {
                    (dataBinding as PaymentMethodListBinding).emptyLayout.setGone(false)
                    (dataBinding as PaymentMethodListBinding).recyclerView.setGone(true)
                    val country = BridgeConfig.getInstance().country
                    val type = country.getPaymentMethodTypes()
                    // With no assets, the bottom section is shown unless the country is MULTI. For
                    // example, a MULTI country with zero assets calls updateBottomSection(false),
                    // which hides contentContainer and shows the divider.
                    updateBottomSection(isShow = type != PaymentMethodTypes.MULTI)
                } else {
                    (dataBinding as PaymentMethodListBinding).emptyLayout.setGone(true)
                    (dataBinding as PaymentMethodListBinding).recyclerView.setGone(false)
                    // The decoration receives the view model's list, not paymentMethods. This is
                    // the same list whose positions onPaymentMethodClick indexes.
                    itemDecoration.setItems(viewModel.paymentMethodLiveData.value)
                    updateBottomSection(isShow = true)
                }
            }
        }?.onError { _, _, _ ->
            dismissPopup(this@PaymentMethodListActivity)
        }?.onRunning {
            showMessagePopup(this@PaymentMethodListActivity)
        }?.collect()
    }

    /**
     * The divider and contentContainer get opposite flags. isShow = true passes setGone(true) to
     * the divider and setGone(false) to the container.
     */
    private fun updateBottomSection(isShow: Boolean) {
        (dataBinding as PaymentMethodListBinding).divider.setGone(isShow)
        (dataBinding as PaymentMethodListBinding).contentContainer.setGone(!isShow)
    }

    private fun navigateTo(targetPath: String) {
        // True when the last response has a primary method according to PaymentMethodListBuilder,
        // and false before the first load. orderID is passed even when it is null.
        val isSetAsDefault =
            paymentMethods?.let { PaymentMethodListBuilder.hasPrimary(it) } ?: false
        Timber.d("navigator $targetPath")
        ARouter.getInstance().build(targetPath).apply {
            withBoolean("isSetAsDefault", isSetAsDefault)
            withString("PageStatus", pageState)
            withString("orderID", orderId)
        }.navigation()
    }

    private fun onPaymentMethodClick(position: Int) {
        // The position indexes the view model's list, so a null or empty list returns before
        // list[position] is read.
        val list = viewModel.paymentMethodLiveData.value
        if (list.isNullOrEmpty()) return
        val item = list[position]

        val navigateTarget = when (item) {
            is PaymentAsset -> {
                val setPrimary = item.isDefault().toString()
                val methodId = item.aaclubPaymentInstrumentId
                EventHelper.trackEvent(
                    ActionOuterClass.Action.PaymentMethodClick,
                    params = mapOf(
                        "primary" to setPrimary,
                        "paymentMethodId" to methodId,
                        "paymentMethodType" to "USER_CARD"
                    ),
                )
                // For an unusable asset, "DELETE_PAYMENT_METHOD" calls onDeleteClick, while
                // "DISMISS", any other type or a null button does nothing. The return skips
                // navigation either way, and a null suspendConfig shows nothing at all.
                if (!item.isUsable) {
                    showSuspendPopup(
                        item.suspendConfig
                    ) { button ->
                            when (button?.cta?.type) {
                                "DELETE_PAYMENT_METHOD" -> onDeleteClick(item)
                                "DISMISS" -> {}
                            }
                    }
                    return
                }
                // Only USER_CARD and EDDA map to operate screens. Any other type, or any item that
                // is not a PaymentAsset, gives a null target.
                when (item.paymentMethodType) {
                    "USER_CARD" -> {
                        Timber.d("navigator /payment/operate_card")
                        ARouter.getInstance().build("/payment/operate_card")
                            .withSerializable("PaymentMethodAsset", item)
                    }
                    "EDDA" -> {
                        Timber.d("navigator /payment/operate_bank_account")
                        ARouter.getInstance().build("/payment/operate_bank_account")
                            .withSerializable("PaymentMethodAsset", item)
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> null
        }
        // True only when getCapitalAccount() equals 1, and false when there is no response yet.
        val hasSingleCard = paymentMethods?.getCapitalAccount() == 1
        // A null target skips both extras and the navigation, so the click only logs the event.
        navigateTarget
            ?.withSerializable("PAYMENT_METHOD_LIST", paymentMethods)
            ?.withBoolean("hasSingleCard", hasSingleCard)
            ?.navigation()
    }

    private fun showSuspendPopup(
        config: SuspendConfig?, // 可以为 null，值的调用可以直接传 null
        onButtonClicked: ((Button?) -> Unit)?
    ) {
        if (config == null) return
        config.cta?.let { cta ->
            if ("POP_UP".equals(cta.type, ignoreCase = true)) {
                val firstButton = cta.buttons?.firstOrNull()
                // With a single button, the cancel text is "" and cancel passes null to
                // onButtonClicked. For example, buttons of size 1 make secondButton null.
                val secondButton = if ((cta.buttons?.size ?: 0) >= 2) cta.buttons!![1] else null

                ConfirmPopup.Builder(this)
                    .setTitle(cta.title ?: "")
                    .setContent(cta.content ?: "")
                    .setConfirmText(firstButton?.title ?: "")
                    .setCancelText(secondButton?.title ?: "")
                    .setGravity(Gravity.CENTER_HORIZONTAL)
                    .setCancelable(false)
                    .setOutsideTouchable(false)
                    .setOnConfirm {
                        onButtonClicked?.invoke(firstButton)
                    }
                    .setOnCancel {
                        onButtonClicked?.invoke(secondButton)
                    }
                    .showWithDefaults(ActivityUtils.getTopActivity())
            }
        }
    }
}
