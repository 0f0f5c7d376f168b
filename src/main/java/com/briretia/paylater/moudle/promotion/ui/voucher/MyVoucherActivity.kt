/*
 * Shows the user's voucher list. It binds the view model to the list layout and fills a
 * VoucherAdapter whose item callbacks log analytics, then open a deep link or a detail dialog. The
 * view model's hasMore turns load-more on or off, and its viewType switches the screen between the
 * list, an empty state and an error state. The empty and error states share the brv_empty
 * container: its loading, empty and error children are toggled so that one shows while the
 * recycler view is hidden. The toolbar and the how-to-use button leave the screen through ARouter
 * paths.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.Dispatchers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.gone
import com.briretia.core.utils.visible
import com.briretia.core.view.CommonRefreshHeader
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.briretia.paylater.widget.LoadMoreFooter
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.dylanc.loadinghelper.ViewType
import app.databinding.VoucherListBinding
import adapter.VoucherAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass.Action
import proto.Page
import timber.log.Timber
import voucher.VoucherItemProvider2

/**
 * Registered under this path so ARouter can open the screen by route.
 */
@Route(path = "/path/vouchers")
class MyVoucherActivity : InjectableMyVoucherActivity() {
    /**
     * Filled by injection and used only by the action click callback to route a voucher's link.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Lazily created and scoped to this activity, so it outlives configuration changes.
     */
    private val viewModel: MyVoucherViewModel by viewModels()
    override fun eventPage() = ETLocation(Page.PageName.MyVouchers, null)

    // Lays the content out behind a transparent status bar with dark status bar icons.
    override fun beforeInflate(savedInstanceState: Bundle?) = false.apply {
        // The block uses false as its receiver only so the method still returns false after the
        // window flags are set.
        val uiFlag: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = uiFlag
        window.statusBarColor = ContextCompat.getColor(this@MyVoucherActivity, android.R.color.transparent)
    }

    override fun getLayoutId(): Int = R.layout.activity_my_voucher

    override fun initData() {
    }

    override fun initViewBinding(dataBinding: ViewDataBinding) {
        // Assumes the inflated layout's binding is VoucherListBinding; any other binding makes the
        // cast throw.
        val binding = dataBinding as VoucherListBinding
        binding.setViewModel(viewModel)
        val adapter = VoucherAdapter(object : VoucherItemProvider2.OnVoucherActionListener {
            override fun onActionClick(pos: Int, item: VoucherVO) {
                // Only this event is sent as urgent. Merchant ids are joined with commas and null
                // ids become empty, so ids a, null, c give "a,,c"; null merchants gives a null
                // value.
                AnalyticsTracker.trackEvent(
                    action = Action.VoucherCampaignClick, params = mapOf(
                        "voucherId" to item.voucher.voucherId,
                        "merchantBrandIdList" to item.voucher.merchants?.joinToString(",") { it.id.orEmpty() }
                    ),
                    urgent = true
                )

                // A voucher without a link logs the event and does nothing else. The handler runs
                // on the IO dispatcher in lifecycleScope, so it is cancelled when the activity is
                // destroyed.
                item.voucher.link?.let { link ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        deepLinkHandler.handleUrl(link)
                    }
                }
            }

            override fun onInfoClick(pos: Int, item: VoucherVO) {
                AnalyticsTracker.trackEvent(
                    action = Action.VoucherDetailClick, params = mapOf(
                        "voucherId" to item.voucher.voucherId,
                        "merchantBrandIdList" to item.voucher.merchants?.joinToString(",") { it.id.orEmpty() }
                    )
                )
                VoucherDetailDialogFragment.show(supportFragmentManager, item.voucher, eventPage())
            }

            // Checkbox clicks are ignored on this screen.
            override fun onCheckBoxClick(pos: Int, item: VoucherVO) {
            }
        })

        binding.refreshLayout.setRefreshHeader(CommonRefreshHeader(this@MyVoucherActivity))
        binding.refreshLayout.setRefreshFooter(LoadMoreFooter(this@MyVoucherActivity))

        binding.recyclerView.adapter = adapter

        viewModel.apply {
            // When false, pulling up past the list's end no longer triggers loading.
            hasMore.observe(this@MyVoucherActivity) {
                binding.refreshLayout.setEnableLoadMore(it)
            }
            // Null or any type other than EMPTY, ERROR or CONTENT leaves the views unchanged.
            viewType.observe(this@MyVoucherActivity) {
                binding.updateContentState(this@MyVoucherActivity, it)
            }
        }

        binding.toolbar.setBackClickListener { finish() }
        binding.toolbar.setActionButtonClickListener { navigateToVoucherHistory() }
        binding.btnHowToUse.setOnClickListener { openVoucherFaq(it) }
    }

    /**
     * Written as a binding extension so refreshLayout in the ERROR branch refers to this binding's
     * layout.
     */
    private fun VoucherListBinding.updateContentState(activity: MyVoucherActivity, type: ViewType?) {
        when (type) {
            ViewType.EMPTY -> {
                activity.showEmptyState(R.raw.anim_blank_voucher, getString(R.string.empty_voucher_hint))
            }

            ViewType.ERROR -> {
                // Retry calls autoRefresh on the refresh layout, which starts the pull-to-refresh
                // flow again.
                activity.showErrorState { refreshLayout.autoRefresh() }
            }

            ViewType.CONTENT -> {
                (activity.dataBinding as VoucherListBinding).recyclerView?.let {
                    it.visible()
                    activity.findViewById<ViewGroup>(R.id.brv_empty)?.gone()
                }
            }

            else -> {
            }
        }
    }

    private fun navigateToVoucherHistory() {
        AnalyticsTracker.trackEvent(action = Action.VoucherHistoryClick)
        Timber.d("navigationTo /path/vouchers/history")
        // Passing null lets ARouter pick its own context for the navigation.
        ARouter.getInstance().build("/path/vouchers/history").navigation(null)
    }

    private fun openVoucherFaq(v: View) {
        AnalyticsTracker.trackEvent(action = Action.VoucherFAQClick)
        Timber.d("navigator /path/webview")
        ARouter.getInstance()
            .build("/path/webview").withObject(
                "arguments", WebViewActivity.Navigator.Arguments(
                    url = BridgeConfig.instance.country.voucherFaqUrl(),
                    title = getString(R.string.how_use_voucher_web_title)
                )
            ).navigation()
    }

    /**
     * Each lookup starts again from brv_empty; a missing container leaves all three layouts null
     * and only hides the list.
     */
    private fun showEmptyState(@RawRes emptyImageResId: Int, emptyText: String?) {
        findViewById<ViewGroup>(R.id.brv_empty)?.visible()
        val loadingLayout: View? = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById(R.id.loading_layout)
        val emptyLayout: View? = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById(R.id.empty_layout)
        val errorLayout: View? = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById(R.id.error_layout)

        loadingLayout?.gone()
        emptyLayout?.let {
            it.visible()
            it.findViewById<TextView>(R.id.emptyText).text = emptyText
            it.findViewById<LottieAnimationView>(R.id.emptyImage).apply {
                // The resource is a raw Lottie animation, loaded and played each time the empty
                // state shows.
                setAnimation(emptyImageResId)
                playAnimation()
            }
        }
        errorLayout?.gone()

        (dataBinding as VoucherListBinding).recyclerView?.gone()
    }

    /**
     * Mirrors showEmptyState but shows the error child instead of the empty one.
     */
    private fun showErrorState(onRetry: () -> Unit) {
        findViewById<ViewGroup>(R.id.brv_empty)?.visible()
        val loadingLayout: View? = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById(R.id.loading_layout)
        val emptyLayout: View? = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById(R.id.empty_layout)
        val errorLayout: View? = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById(R.id.error_layout)
        loadingLayout?.gone()
        emptyLayout?.gone()
        errorLayout?.let {
            it.visible()
            // Each call sets a new listener on the retry button, replacing the one from any
            // earlier error.
            it.findViewById<View>(R.id.bt_retry).setOnClickListener {
                onRetry.invoke()
            }
        }

        (dataBinding as VoucherListBinding).recyclerView?.gone()
    }
}
