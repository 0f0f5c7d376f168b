package com.briretia.paylater.moudle.main.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import bills.BillsAdapter
import boost.BoostRequest
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.commonbiz.network.OrdersResponseItem
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.AppBridge
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel
import com.dylanc.loadinghelper.ViewType
import databinding.FragmentBillsBinding
import helper.EventHelper
import javax.inject.Inject
import proto.ActionOuterClass
import proto.Page
import router.RouterProvider
import timber.log.Timber

class BillsFragment :
    BaseBindingFragment<FragmentBillsBinding>(),
    BillsListener {
    companion object {}

    private var retryPending = false

    override fun getLayoutId() = R.layout.fragment_bills

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var flutterPageRouter: FlutterRouter

    override fun createPageContext() = AnalyticsContext(Page.PageName.Bills)
    private lateinit var eventHelper: EventHelper

    private val viewModel: BillsViewModel by viewModels()

    override fun initViewBinding(binding: FragmentBillsBinding) {
        binding.vm = viewModel

        binding.errorView.retryButton.setOnClickListener { onRetryClick(binding, it) }
        binding.checkDetails.setOnClickListener { onCheckPayClick(it) }
        (binding.titleLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin = globalConfigUtil.getMinFetchInterval()
        setupRecyclerView()
    }

    override fun onPageResume() {
        super.onPageResume()
        // The content extends behind the status bar, and the light flag asks for dark status bar
        // icons. The window belongs to the activity, so this is reapplied on every resume of this
        // page.
        var uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        uiOptions = uiOptions or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity?.let {
            it.window?.decorView?.systemUiVisibility = uiOptions
            it.window?.statusBarColor = ContextCompat.getColor(it, android.R.color.transparent)
        }
        // Data is reloaded on every resume, not just the first.
        viewModel.loadData(true)
        if (retryPending) {
            dataBinding.pullToRefresh.j()
        }
        // Cleared even when no refresh ran, so a pending retry applies to at most one resume.
        retryPending = false
    }

    override fun initData() {
        viewModel.viewType.observe(this, Observer { type -> updateLoadingState(type) })

        // With the hint disabled, no observer is attached and the hint views keep their layout
        // visibility.
        if (AppBridge.getInstance().appService().isOverdueHintEnabled()) {
            viewModel.showOverdueHint.observe(this, Observer { prompt -> updateOverdueHint(prompt) })
        }
        val state = viewModel.loadFinished
        state.observe(this, Observer { currentState ->
            if (currentState) {
                // eventHelper is assigned in setupRecyclerView. That must happen before this emits
                // true, or the lateinit access throws.
                eventHelper.trackVisibleItems()
            }
        })
    }

    /**
     * A null type, or any type not listed, leaves every view's visibility unchanged.
     */
    private fun updateLoadingState(type: ViewType?) {
        when (type) {
            ViewType.ERROR -> {
                dataBinding.emptyView.rootView.hide()
                dataBinding.errorView.rootView.show()
                dataBinding.billsOrdersRv.hide()
            }
            ViewType.EMPTY -> {
                dataBinding.emptyView.rootView.show()
                dataBinding.errorView.rootView.hide()
                dataBinding.billsOrdersRv.hide()
            }
            ViewType.CONTENT -> {
                dataBinding.emptyView.rootView.hide()
                dataBinding.errorView.rootView.hide()
                dataBinding.billsOrdersRv.show()
            }
        }
    }

    private fun updateOverdueHint(show: Boolean) {
        if (show) {
            dataBinding.overduePlaceholder.show()
            dataBinding.overdueHintLayout.show()
        } else {
            dataBinding.overduePlaceholder.hide()
            dataBinding.overdueHintLayout.hide()
        }
    }

    private fun setupRecyclerView() {
        val ordersAdapter = BillsAdapter(this)
        with(dataBinding.billsOrdersRv) {
            adapter = ordersAdapter
        }
        eventHelper = EventHelper(dataBinding.billsOrdersRv, ordersAdapter, lifecycleScope, pageContext())
    }

    private fun onRetryClick(binding: FragmentBillsBinding, it: View) {
        binding.pullToRefresh.j()
    }

    override fun onMerchantBrandClick(sourceId: String?, id: String?) {
        // A null config counts as disabled, so the tap is neither tracked nor navigated.
        if (globalConfigUtil.globalConfig()?.showMerchants == true) {
            AnalyticsTracker.trackAction(
                ActionOuterClass.Action.MerchantBrandClick,
                extraParams = mapOf("merchantBrandId" to id, "orderId" to sourceId)
            )
            val path = "/path/NewMerchantHomePageActivity"
            Timber.d("navigator $path")
            RouterProvider.getInstance()
                .build(path)
                .withString("merchantBrandId", id)
                .navigation()
        }
    }

    override fun onBillClick(orderID: String, billState: OrdersResponseItem.BillState?) {
        AnalyticsTracker.trackAction(
        ActionOuterClass.Action.BillListClick,
            extraParams = mapOf("billStatus" to billState?.name, "orderId" to orderID)
        )
        flutterPageRouter.open(
            BoostRequest
                .Builder()
                .path("/path/bnpl/orderDetail")
                .param("orderId", orderID).build()
        )
    }

    private fun onCheckPayClick(it: View) {
        AnalyticsTracker.trackAction(ActionOuterClass.Action.CheckPayClick)
        flutterPageRouter.open(
            BoostRequest
                .Builder()
                .path("/path/payment/bnpl_overdue_payment_page")
                .build()
        )
    }
}
