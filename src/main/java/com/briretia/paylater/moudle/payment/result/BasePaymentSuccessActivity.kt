/*
 * Shows a payment-success screen whose header text and click action come from subclasses, with a
 * two-column list of recommended merchant brands below. At startup the view model fetches promos,
 * and each non-empty list it publishes fills the adapter and starts exposure tracking through
 * RecyclerViewEventHelper. The header behavior's callbacks fade the status text in and out as the
 * details panel scrolls, and re-run exposure tracking when a fling ends. Banner, brand and item
 * clicks send analytics events and then open a deep link or a merchant page.
 */
package com.briretia.paylater.moudle.payment.result

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.Dispatchers

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import com.briretia.commonbiz.network.PromoBanner
import com.briretia.commonbiz.network.RecommendedMerchantBrand
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dp
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.throttleClick
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.payment.result.ui.viewModel.BasePaymentResultViewModel
import com.briretia.paylater.widget.behavior.HeaderViewBehavior
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.PaymentResultBinding2
import coordinator.ITask
import app.home.adapter.GridSpacingDecoration
import app.home.adapter.HomeMultiAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import timber.log.Timber
import tracking.RecyclerViewEventHelper

abstract class BasePaymentSuccessActivity : BaseDataBindingActivity() {

    /**
     * Built lazily by the subclass factory on first access, so the abstract method is not called
     * while the object is being constructed.
     */
    private val viewModel: BasePaymentResultViewModel by lazy {
        createViewModelInstance()
    }

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler
    /**
     * Set only in initRecyclerView; onListUpdated and the fling callback use it, so that method
     * must run before either fires.
     */
    private lateinit var adapter: HomeMultiAdapter
    private lateinit var eventHelper: RecyclerViewEventHelper
    /**
     * Index of the banner page currently shown; showBanners uses it to decide which banner counts
     * as seen.
     */
    private var bannerIndex = 0

    protected abstract fun createViewModelInstance(): BasePaymentResultViewModel
    protected abstract fun setupHeader()
    protected abstract fun onOkClick()
    protected abstract val headerTitle: String
    protected abstract val statusText: String
    protected abstract val amountText: String
    protected abstract val description: String

    /**
     * Lets the layout draw under the status bar, which is made transparent with dark icons so the
     * header shows through.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        @Suppress("DEPRECATION")
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        @Suppress("DEPRECATION")
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun getLayoutId(): Int = R.layout.activity_base_payment_success

    override fun initData() {
        viewModel.fetchPromos()
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        bindLayout(binding as PaymentResultBinding2)
    }

    /**
     * Copies the subclass texts into the view model before binding work starts. The observer
     * registered here calls onListUpdated, which needs the adapter built by initRecyclerView on
     * the next line.
     */
    open fun bindLayout(binding: PaymentResultBinding2) {
        binding.setViewModel(viewModel)
        viewModel.orderId = statusText
        viewModel.reference = description
        viewModel.amount = amountText

        viewModel.promoItems.observe(this) { items -> onListUpdated(items) }
        initRecyclerView()

        binding.statusText.text = headerTitle

        binding.confirmButton.throttleClick { handleOkClick(it) }

        setupHeader()

        (binding.detailsLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.let { lp ->
            (lp.behavior as? HeaderViewBehavior)?.callback = object : ITask {
                override fun onFlingEnd() {
                    eventHelper.trackInitialObserve()
                }

                override fun onDragStart() {
                }

                override fun onOffsetChanged(offset: Int) {
                    val resultBinding = dataBinding as PaymentResultBinding2
                    // Scroll distance at which the header has covered the first line of the status text
                    if (scrollOffset == -1) {
                        // Measured once, on the first offset change, when the views have their
                        // positions. For example, frameLayout.top 300, statusText.top 100, height
                        // 60 and lineHeight 20 give 300 - 100 - 40 / 2 = 180.
                        scrollOffset = resultBinding.frameLayout.top - resultBinding.statusText.top - (resultBinding.statusText.height - resultBinding.statusText.lineHeight) / 2
                    }
                    // Offsets are negative while scrolling up. With scrollOffset 180, offset -100
                    // keeps the text hidden and offset -200 shows it.
                    resultBinding.statusText.alpha = if (-offset < scrollOffset) 0f else 1f
                }
            }
        }
    }

    /**
     * -1 means not measured yet.
     */
    var scrollOffset = -1

    private fun handleOkClick(button: View) {
        EventHelper.trackEvent(ActionOuterClass.Action.OKClick)
        onOkClick()
    }

    private fun initRecyclerView() {
        val recyclerView = (dataBinding as PaymentResultBinding2).recyclerView
        val spacing = 16.dp
        val dividerHeight = 20.dp

        // Two columns, with 16dp horizontal gaps and 20dp between rows.
        val layoutManager = GridLayoutManager(this, 2)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridSpacingDecoration(spacing, spacing, dividerHeight, 2))

        adapter = HomeMultiAdapter(
            onItemClick = this::onBannerClick,
            onPageChanged = ::setBannerIndex,
            onFollowClick = this::onMerchantBrandClick
        )
        adapter.setOnItemClickListener { quickAdapter, itemView, position -> onItemClick(adapter, quickAdapter, itemView, position) }
        (dataBinding as PaymentResultBinding2).messageView.text = headerTitle
        recyclerView.adapter = adapter
        // The helper calls showBanners to report banner exposure and eventPageImpl to tag events
        // with the page.
        eventHelper = RecyclerViewEventHelper(recyclerView, adapter, lifecycleScope, ::showBanners, eventPageImpl())
    }

    private fun showBanners(promoBanners: List<PromoBanner>) {
        // getOrNull means an index past the list end sends no event.
        val currentBanner = promoBanners.getOrNull(bannerIndex)
        currentBanner?.let {
            EventHelper.trackEvent(
                ActionOuterClass.Action.BannerShow,
                params = mapOf("bannerName" to it.title, "URL" to it.linkUrl)
            )
        }
    }

    private fun onBannerClick(link: String?, title: String?) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.BannerClick,
            params = mapOf(
                "bannerName" to title,
                "URL" to link
            ),
            urgent = true
        )
        // The deep link is handled off the main thread on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            deepLinkHandler.handleUrl(link)
        }
    }

    private fun setBannerIndex(size: Int) {
        // Stores the value reported by the adapter's page-change callback as the current banner
        // index.
        bannerIndex = size
    }

    private fun onMerchantBrandClick(id: String, follow: Boolean) {
        EventHelper.trackEvent(ActionOuterClass.Action.CurrentMerchantBrandClick)
        if (follow) {
            EventHelper.trackEvent(ActionOuterClass.Action.CurrentMerchantBrandFollowClick, urgent = true)
        }

        Timber.d("navigator /path/NewMerchantHomePageActivity")
        // Opens the merchant page by route, passing the brand id and the follow flag as extras.
        ARouter.getInstance().build("/path/NewMerchantHomePageActivity")
            .withString("merchantBrandId", id)
            .withBoolean("MerchantBrandFollow", follow)
            .navigation()
    }

    private fun onItemClick(
        homeAdapter: HomeMultiAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // getOrNull ignores positions outside the current data, and only RecommendedMerchantBrand
        // items react to clicks.
        val item = homeAdapter.data.getOrNull(position)
        if (item is RecommendedMerchantBrand) {
            EventHelper.trackEvent(
                ActionOuterClass.Action.MerchantBrandClick,
                params = eventHelper.buildItemParams(item),
                urgent = true
            )

            lifecycleScope.launch(Dispatchers.IO) {
                // Uses the second action URL when the brand has no online outlet, and the main URL
                // otherwise.
                val link = if (item.hasEmptyOnlineOutlet()) item.actionUrl2 else item.actionUrl
                deepLinkHandler.handleUrl(link)
            }
        }
    }

    private fun onListUpdated(list: List<RecommendedMerchantBrand>) {
        // An empty list leaves the adapter's earlier items in place and skips tracking.
        if (list.isNotEmpty()) {
            adapter.setList(list)
            eventHelper.trackInitialObserve()
        }
        (dataBinding as PaymentResultBinding2).container.setVisible(list.isEmpty())
    }
}
