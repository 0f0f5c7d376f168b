/*
 * Shows the payment methods that can be added, built from a payment configuration carried in the
 * launching intent, and handles a tap on each one. The build is done in readIntentData before
 * setupRecyclerView, so the adapter and the section decoration receive the built list, and the
 * click handler reads the same list by position. Add-method entries open the binding route and
 * close this page on arrival. The OTC entry runs a KYC evaluation under a loading dialog. An
 * announcement, if one exists, is added as a header on the adapter. Back navigation resets the
 * payment helper, and destroy clears the announcement location.
 */
package com.briretia.payment.v1.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.commonbiz.network.FlowParams
import com.briretia.commonbiz.network.PaymentConfig
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.dp
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.kyc.KycState
import com.briretia.paylater.moudle.payment.PaymentSource
import com.briretia.paylater.moudle.payment.widget.AnnouncementView
import com.briretia.paylater.moudle.paymentMethod.viewModel.PaymentMethodListBuilder
import com.briretia.paylater.moudle.paymentService.IPaymentRouteService
import com.briretia.paylater.moudle.paymentService.PaymentServiceRouter
import com.briretia.paylater.utils.SectionItemDecoration
import app.paymentdialog.PaymentMethodAdapter
import app.paymentdialog.PaymentMethodExposureHelper
import com.briretia.payment.v1.R
import com.briretia.payment.v1.paymentMethod.PaymentMethodBaseViewModelActivity
import databinding.PaymentMethodMultiTypeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import javax.inject.Inject

@Route(path = "/paymentV1/multi_payment_method_type")
class MultiPaymentMethodTypeActivity : PaymentMethodBaseViewModelActivity() {

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var broadcastUtil: BroadCastUtil

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private lateinit var adapter: PaymentMethodAdapter

    private lateinit var itemDecoration: SectionItemDecoration

    /**
     * Casts on every access, so it only works once the base class has inflated the multi-type
     * layout.
     */
    private val viewBinding get() = dataBinding as PaymentMethodMultiTypeBinding

    /**
     * Stays null when neither config extra is present; in that case paymentItems also stays null
     * and the list is left empty.
     */
    private var paymentMethodsResp: PaymentMethodsResp? = null
    /**
     * Holds the source list for both the adapter and onPaymentMethodClick, where a tap's position
     * is used as an index into it.
     */
    private var paymentItems: List<Any?>? = null
    private var paymentId: String? = null
    private var entryPoint: String = ""

    override fun createPageInfo(): AnalyticsContext? = AnalyticsContext(Page.PageName.ChoosePaymentMethod, null)

    /**
     * Forces day mode, dark status-bar icons and a transparent status bar for this page, whatever
     * the app theme is.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {
        fetchBroadcasting()
    }

    override fun getLayoutId(): Int = R.layout.activity_payment_method_multi_type_v1

    override fun initViewBinding(binding: ViewDataBinding) {
        viewBinding.toolBar.setBackClickListener {
            onBackPressed()
        }
        readIntentData()
        initViews()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child result of 1001 closes this page as well, whatever the requestCode was.
        if (resultCode == 1001) finish()
    }

    private fun reportChooseMethodClick(method: String?) {
        AnalyticsTracker.logEvent(
            action = ActionOuterClass.Action.ChooseMethodClick,
            extensionInfo = mapOf("method" to method),
        )
    }

    private fun fetchBroadcasting() {
        lifecycleScope.launch {
            // The callback uses the lateinit adapter, so setupRecyclerView must have run before a
            // broadcast arrives; a null broadcast adds no header.
            broadcastUtil.queryBroadcast(BroadCastUtil.addPaymentMethodPage) { broadcast ->
                broadcast?.let {
                    val view = View.inflate(this@MultiPaymentMethodTypeActivity, R.layout.item_announcement, null) as AnnouncementView
                    view.bindBroadcast(it)
                    view.onButtonClickListener = { clicked ->
                        broadcastUtil.handleButtonClick(BroadCastUtil.addPaymentMethodPage, clicked) { action, link ->
                            when (action) {
                                "DISMISS" -> {
                                    // Wrapped in runOnUiThread so the header is removed on the
                                    // main thread, whichever thread the click callback runs on.
                                    runOnUiThread {
                                        adapter.removeHeaderView(view)
                                    }
                                }

                                "URL" -> {
                                    // The deep link is handled on the IO dispatcher so the click
                                    // callback is not blocked.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        deepLinkHandler.handleUrl(link)
                                    }
                                }
                            }
                        }
                    }
                    // The header is added only after its click listener is set, so a DISMISS can
                    // remove this same view.
                    adapter.addHeaderView(view)
                }
            }
        }
    }

    private fun parsePaymentConfig(intent: Intent): PaymentConfig? {
        // The direct config extra wins. Otherwise the config inside the "PAYMENT_METHOD_LIST"
        // response is used, with the response's switchResult copied onto it. If neither extra is
        // present, null is returned.
        var paymentConfig = intent.getSerializableExtra("paymentMethodConfig") as? PaymentConfig
        if (paymentConfig == null) {
            val resp = intent.getSerializableExtra("PAYMENT_METHOD_LIST") as? PaymentMethodsResp
            paymentConfig = resp?.paymentConfig?.apply {
                switchResult = resp.switchResult
            }
        }
        return paymentConfig
    }

    private fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The adapter is not selectable, so a tap acts straight away through the click listener
        // and does not mark a choice.
        adapter = PaymentMethodAdapter(selectable = false).apply {
            setOnItemClickListener { _, _, position ->
                onPaymentMethodClick(position)
            }
        }
        // Receives paymentItems (possibly null) for section spacing, in dp values, and is tied to
        // the adapter so it can follow list changes.
        itemDecoration = SectionItemDecoration(paymentItems, 0.dp, 16.dp, 16.dp, 10.dp)
        itemDecoration.attachAdapter(adapter)
        viewBinding.rvPaymentMethods.addItemDecoration(itemDecoration)
        // Null entries are dropped for display, and the list is only set when readIntentData built
        // one.
        if (paymentItems != null) {
            adapter.setList(paymentItems?.filterNotNull())
        }
        viewBinding.rvPaymentMethods.adapter = adapter
        // No reference is kept; the helper is bound to the RecyclerView, the adapter and this
        // activity's lifecycleScope.
        PaymentMethodExposureHelper(viewBinding.rvPaymentMethods, adapter, lifecycleScope)
    }

    private fun openPaymentRoute(paymentMethodCode: String) {
        // The route service is looked up on each tap, not cached.
        val paymentRouteService: IPaymentRouteService = PaymentServiceRouter.getPaymentBindingService()
        paymentRouteService.addPaymentMethods(
            context = this,
            scenario = paymentMethodCode,
            extras = intent.extras ?: bundleOf(),
            navigationCallback =
            object : NavCallback() {
                // ARouter calls onArrival once navigation reaches the target, so this page closes
                // only after the binding screen opens.
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }
            },
        )
    }

    private fun onPaymentMethodClick(position: Int) {
        paymentItems?.get(position)?.let {
            if (it is PaymentMethodAdd) {
                // Unusable entries do nothing and log no analytics. Usable entries of a type other
                // than USER_CARD or EDDA open no route but are still logged.
                if (it.usable) {
                    when (it.paymentMethodType) {
                        "USER_CARD" -> openPaymentRoute("USER_CARD")
                        "EDDA" -> openPaymentRoute("EDDA")
                    }
                    reportChooseMethodClick(it.paymentMethodType)
                }
            } else if (it is PaymentMethodOTC) {
                // The loading dialog is shown and dismissed on the main dispatcher around the
                // suspending KYC evaluation. A missing paymentId is sent as an empty string.
                lifecycleScope.launch(Dispatchers.Main) {
                    LoadingDialogUtils.showLoading()
                    val result: KycState? = paymentIntentHelper.evaluateBnplKyc(
                        paymentId ?: "",
                        PaymentSource.QRCODE,
                        null,
                        "PC",
                        params = FlowParams(
                            destination = intent.getStringExtra("destination") ?: "",
                            entryPoint = entryPoint,
                            referenceId = intent.getStringExtra("reference_id"),
                        ),
                    )
                    LoadingDialogUtils.dismissLoading()
                    // Stay on this page for these two results, otherwise close it
                    if (result !is KycState.Initial && result !is KycState.Pending) {
                        finish()
                    }
                }
                // This runs at once on tap, before the launched evaluation has finished.
                reportChooseMethodClick("PC")
            }
        }
    }

    private fun readIntentData() {
        intent.getStringExtra("multi_payment_method_type_title")?.let {
            viewBinding.toolBar.setTitle(it)
        }
        // A PaymentMethodsResp is rebuilt around the parsed config with no assets. A null
        // switchResult becomes an empty string.
        val paymentConfig = parsePaymentConfig(intent)
        paymentConfig?.let {
            paymentMethodsResp = PaymentMethodsResp(
                switchResult = it.switchResult ?: "",
                paymentAssets = emptyList(),
                paymentConfig = it,
            )
            val scenario = intent.getStringExtra("scenario")
            paymentItems = PaymentMethodListBuilder.buildPaymentMethodList(
                "BNPL",
                scenario,
                paymentMethodsResp,
                intent.getBooleanExtra("needIgnoreNotAssets", false),
                intent.getBooleanExtra("needIgnoreNotAssets", false),
                paymentMethodsResp?.getConvertPaymentAssets().isNullOrEmpty(),
            )
        }
        // Read after the list is built. These values are only used later, when an OTC entry is
        // tapped.
        entryPoint = intent.getStringExtra("entry_point") ?: ""
        paymentId = intent.getStringExtra("PaymentId")
    }

    override fun onBackPressed() {
        // The helper is reset before the activity finishes, for both the system back and the
        // toolbar back, since the toolbar calls onBackPressed.
        paymentIntentHelper.reset()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the announcement state kept under this page's key, the same key used to query the
        // broadcast and handle its buttons.
        broadcastUtil.clearLocation(BroadCastUtil.addPaymentMethodPage)
    }
}
