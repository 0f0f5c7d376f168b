/*
 * Shows the pay-later bills list. Binding attaches the view model, wires the retry and pay
 * buttons, and builds the list adapter plus an exposure helper over the RecyclerView. initData
 * then observes view-model state to switch between the error, empty and content views, to toggle
 * the overdue hint when the country enables it, and to flush exposure on refresh. Row callbacks
 * track an event and then open either a Flutter order-detail route or a native merchant page.
 * refreshBills reads the lateinit eventHelper, so initViewBinding must run before any loading
 * value is delivered.
 */
package com.briretia.paylater.moudle.main.ui.bill

import com.alibaba.android.arouter.launcher.ARouter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import billadapter.BillsAdapter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.OrdersResponseItem
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.main.ui.OrderBillListener
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel
import com.dylanc.loadinghelper.ViewType
import app.databinding.BillsListBinding
import app.bridge.DeepLinkRequest
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import recyclerhelper.BillsListEventHelper
import timber.log.Timber

class PaylaterBillsFragment :
    PaylaterBillsFragmentBase<BillsListBinding>(), OrderBillListener {

    override val title: String
        get() = "Pay Later"

    override fun getLayoutId(): Int = R.layout.fragment_bills_paylater

    /**
     * Obtained through viewModels(), so it is scoped to this fragment rather than shared with the
     * parent.
     */
    private val viewModel: BillsViewModel by viewModels()

    /**
     * Both the pay-button click and the bill click open routes through this, so it must be
     * injected before either can fire.
     */
    @Inject
    lateinit var flutterPageRouter: FlutterRouter

    /**
     * Read only in onOrderChanged; a null cached config makes merchant clicks do nothing.
     */
    @Inject
    lateinit var configUtil: GlobalConfigUtil

    /**
     * Assigned in setupBillsList and read by refreshBills, so it stays uninitialized until
     * initViewBinding has run.
     */
    private lateinit var eventHelper: BillsListEventHelper

    override fun getEventLocation(): ETLocation = ETLocation(Page.PageName.Bills)

    override fun initViewBinding(binding: BillsListBinding) {
        binding.viewModel = viewModel
        binding.networkError.btnRetry.setOnClickListener {
            // retry loading from the network error view
            binding.refreshLayout.autoRefresh()
        }
        // Tracks the click first, then opens the overdue payment page; the request carries a path
        // and no arguments.
        binding.checkPay.setOnClickListener {
            EventHelper.trackEvent(ActionOuterClass.Action.CheckPayClick)
            flutterPageRouter.openRoute(
                DeepLinkRequest.DeepLinkRequestBuilder()
                    .setPath("/path/payment/bnpl_overdue_payment_page")
                    .build()
            )
        }
        setupBillsList()
    }

    private fun setupBillsList() {
        // The adapter receives this fragment, which implements OrderBillListener, so row taps come
        // back to onOrderChanged and onBillStateChanged.
        val billListAdapter = BillsAdapter(this@PaylaterBillsFragment)
        dataBinding.billsOrdersRv.adapter = billListAdapter
        // Tied to the fragment's lifecycleScope and to the page location built when the list is
        // set up.
        eventHelper = BillsListEventHelper(
            dataBinding.billsOrdersRv,
            billListAdapter,
            lifecycleScope,
            buildEventLocation()
        )
    }

    override fun initData() {
        viewModel.viewState.observe(this) { updateLoadingState(it) }
        // The hint observer is registered only when the country enables it. Otherwise the hint
        // layout keeps the visibility the layout gives it.
        if (BridgeConfig.getInstance().country.isOverdueHintEnabled()) {
            viewModel.overdueHintVisible.observe(this) { active ->
                updateOverdueHint(active)
            }
        }
        viewModel.loading.observe(this) {
            refreshBills(it)
        }
    }

    override fun onOrderChanged(
        orderId: String?,
        merchantBrandId: String?
    ) {
        // Nothing happens unless a cached config exists and showMerchants is true. For example,
        // with showMerchants false the click is neither tracked nor navigated.
        val config = configUtil.getCachedConfig()
        if (config != null) {
            if (config.showMerchants) {
                EventHelper.trackEvent(
                    ActionOuterClass.Action.MerchantBrandClick,
                    params = mapOf(
                        "merchantBrandId" to merchantBrandId,
                        "orderId" to orderId
                    )
                )
                val route = "/path/NewMerchantHomePageActivity"
                Timber.d("navigator $route")
                // Only merchantBrandId is passed to the merchant page; orderId is used just for
                // tracking.
                ARouter.getInstance().build(route)
                    .withString("merchantBrandId", merchantBrandId)
                    .navigation()
            }
        }
    }

    /**
     * Besides base tracking, makes the status bar transparent with light icons, marks the next
     * load as a first load, and refreshes once if the parent asked for it.
     */
    override fun startPageTracking() {
        super.startPageTracking()
        activity?.let {
            val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Assigning replaces any other system UI flags on the decor view instead of adding to
            // them.
            it.window?.decorView?.systemUiVisibility = flags
            it.window?.statusBarColor = ContextCompat.getColor(it, android.R.color.transparent)
        }
        viewModel.isFirstLoad = true
        val parent = parentFragment
        // Needs this fragment to be visible and the parent to be BillsFragmentV1 with the flag
        // set. The flag is cleared afterwards, so each time the parent sets it yields one auto
        // refresh.
        if (isVisible && parent is BillsFragmentV1 && parent.billsContentShown) {
            dataBinding.refreshLayout.autoRefresh()
            parent.billsContentShown = false
        }
    }

    override fun onBillStateChanged(orderID: String, billState: OrdersResponseItem.BillState?) {
        // billState may be null; its name is then tracked as null, and the order-detail route
        // still opens with orderId.
        EventHelper.trackEvent(
            ActionOuterClass.Action.BillListClick,
            params = mapOf(
                "billStatus" to billState?.name,
                "orderId" to orderID
            )
        )
        flutterPageRouter.openRoute(
            DeepLinkRequest.DeepLinkRequestBuilder()
                .setPath("/path/bnpl/orderDetail")
                .putArgument("orderId", orderID)
                .build()
        )
    }

    private fun updateLoadingState(viewType: ViewType?) {
        // Each handled state shows exactly one of the placeholder, the error view and the list.
        // For example, EMPTY shows the placeholder and hides the other two. Any other value,
        // including null, leaves visibility unchanged.
        when (viewType) {
            ViewType.ERROR -> {
                dataBinding.placeholder.root.hide()
                dataBinding.networkError.root.show()
                dataBinding.billsOrdersRv.hide()
            }
            ViewType.EMPTY -> {
                dataBinding.placeholder.root.show()
                dataBinding.networkError.root.hide()
                dataBinding.billsOrdersRv.hide()
            }
            ViewType.CONTENT -> {
                dataBinding.placeholder.root.hide()
                dataBinding.networkError.root.hide()
                dataBinding.billsOrdersRv.show()
            }
            else -> {
            }
        }
    }

    private fun updateOverdueHint(isELigible: Boolean) {
        if (isELigible) {
            dataBinding.overdueHintLayout.show()
        } else {
            dataBinding.overdueHintLayout.hide()
        }
    }

    private fun refreshBills(isRefresh: Boolean) {
        // Only a true loading value flushes pending exposure; false is ignored.
        if (isRefresh) {
            eventHelper.flushExposure()
        }
    }

    companion object {
        /**
         * Takes no arguments, like the card tab's factory.
         */
        fun newInstance(): PaylaterBillsFragment = PaylaterBillsFragment()
    }
}
