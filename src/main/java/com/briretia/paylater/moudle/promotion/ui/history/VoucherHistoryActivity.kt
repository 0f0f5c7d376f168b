/*
 * Shows past vouchers in a pull-to-refresh list driven by VoucherHistoryViewModel. setupViews
 * gives the view model to the layout binding, attaches the adapter and the refresh header and
 * footer, then observes two values: hasMore toggles pull-up loading, and viewState switches
 * between the list and the empty or error placeholders inside the brv_empty container. Tapping a
 * voucher's info logs a click event and then opens a detail dialog; the action and checkbox
 * callbacks do nothing on this screen.
 */
package com.briretia.paylater.moudle.promotion.ui.history

import adapter.VoucherAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.core.view.CommonRefreshHeader
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherDetailDialogFragment
import com.briretia.paylater.widget.LoadMoreFooter
import com.dylanc.loadinghelper.ViewType
import app.databinding.VoucherHistoryBinding
import proto.ActionOuterClass
import proto.Page
import voucher.VoucherItemProvider2

/**
 * Registered with ARouter under this path, so the screen can be opened by path string.
 */
@Route(path = "/path/vouchers/history")
class VoucherHistoryActivity : InjectableVoucherHistoryActivity() {

    /**
     * Analytics page location for this screen, with no sub-location.
     */
    override fun eventPage(): ETLocation? = ETLocation(Page.PageName.VoucherHistory, null)

    /**
     * Created lazily on first access and kept across configuration changes.
     */
    private val viewModel by viewModels<VoucherHistoryViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_voucher_history

    override fun initData() {
    }

    /**
     * The cast assumes the layout from getLayoutId inflates to VoucherHistoryBinding; any other
     * binding type throws ClassCastException.
     */
    override fun initViewBinding(dataBinding: ViewDataBinding?) {
        setupViews(dataBinding as VoucherHistoryBinding)
    }

    /**
     * Lets content draw under a transparent status bar and switches the status bar icons to the
     * dark style for a light background.
     */
    override fun beforeInflate(bundle: Bundle?): Boolean {
        window.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    fun setupViews(binding: VoucherHistoryBinding) {
        // With the view model set on the binding, the layout can read its LiveData and actions
        // directly.
        binding.setViewModel(viewModel)
        val voucherAdapter = VoucherAdapter(object : VoucherItemProvider2.OnVoucherActionListener {
            override fun onActionClick(position: Int, vo: VoucherVO) {
            }

            override fun onCheckBoxClick(position: Int, vo: VoucherVO) {
            }

            // Merchant ids are joined with commas and a null id becomes blank, so ids a, null, b
            // give "a,,b"; a null merchant list sends null for that key.
            override fun onInfoClick(position: Int, vo: VoucherVO) {
                EventHelper.trackEvent(
                        ActionOuterClass.Action.VoucherDetailClick, params = mapOf(
                        "voucherId" to vo.voucher.voucherId,
                        "merchantBrandIdList" to vo.voucher.merchants?.joinToString(",") { it.id
                                ?: "" }
                )
                )

                // The dialog is given the MyVouchers page as its analytics location.
                VoucherDetailDialogFragment.show(
                        supportFragmentManager,
                        vo.voucher,
                        ETLocation(Page.PageName.MyVouchers, null)
                )
            }
        })

        val mRefresh = binding.refreshLayout
        mRefresh.setRefreshHeader(CommonRefreshHeader(this))
        mRefresh.setRefreshFooter(LoadMoreFooter(this))
        binding.recyclerView.adapter = voucherAdapter

        // Load more stays enabled only while the last page came back full; the initial value false
        // keeps it off until a page arrives.
        viewModel.hasMore.observe(this) { hasMore ->
            bindHasMore(binding, hasMore)
        }

        // Null states are skipped; each non-null change redraws the placeholders or the list.
        viewModel.viewState.observe(this) { viewState ->
            viewState?.let { handleViewType(this, binding, it) }
        }

        binding.toolbar.setBackClickListener {
            closeActivity(this)
        }
    }

    /**
     * EMPTY shows the animated empty hint, ERROR shows a retry button, and CONTENT shows the list
     * and hides the placeholder. Any other type, such as loading, leaves the views as they are.
     */
    private fun handleViewType(targetActivity: VoucherHistoryActivity, binding: VoucherHistoryBinding, it: ViewType?) {
        when (it) {
            ViewType.EMPTY -> {
                targetActivity.showEmptyState(R.raw.anim_blank_voucher, targetActivity.getString(R.string.empty_voucher_hint))
            }

            ViewType.ERROR -> {
                targetActivity.showErrorState {
                    // Retry calls stopRefreshing, which starts an automatic refresh on the refresh
                    // layout.
                    stopRefreshing(binding)
                }
            }
            ViewType.CONTENT -> {
                // The null returned from run is discarded; only the show and hide side effects
                // matter.
                binding.recyclerView?.run {
                    this.show()
                    findViewById<ViewGroup>(R.id.brv_empty)?.let { emptyLayout ->
                        emptyLayout.hide()
                    }
                    null
                }
            }
            else -> {
            }
        }
    }

    /**
     * Despite its name, this starts a refresh through the refresh layout, which makes it the retry
     * path for the error state.
     */
    private fun stopRefreshing(binding: VoucherHistoryBinding) {
        binding.refreshLayout.autoRefresh()
    }

    private fun bindHasMore(binding: VoucherHistoryBinding, hasMore: Boolean) {
        binding.refreshLayout.setEnableLoadMore(hasMore)
    }

    private fun closeActivity(targetActivity: VoucherHistoryActivity) {
        targetActivity.finish()
    }

    /**
     * Shows the brv_empty container, hides its loading and error children, fills the empty child
     * with the text and the animation res, and hides the list. Each child is looked up again
     * through brv_empty, and any missing child is skipped.
     */
    private fun showEmptyState(@RawRes res: Int, text: String) {
        findViewById<ViewGroup>(R.id.brv_empty)?.let { emptyLayout ->
            emptyLayout.show()
            null
        }
        val loadingLayout = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById<View?>(R.id.loading_layout)
        val notLoadedLayout = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById<View?>(R.id.empty_layout)
        val errorLayout = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById<View?>(R.id.error_layout)
        loadingLayout?.run { this.hide(); null }
        notLoadedLayout?.run {
            this.show()
            // Unlike the outer lookups, these two are not null-checked, so empty_layout must
            // contain emptyText and emptyImage.
            findViewById<TextView>(R.id.emptyText).text = text
            findViewById<LottieAnimationView>(R.id.emptyImage)
                    .run {
                        setAnimation(res)
                        playAnimation()
                        null
                    }
            null
        }
        errorLayout?.run { this.hide(); null }

        // dataBinding comes from the base class, and the same cast rule as in initViewBinding
        // applies.
        val binding = dataBinding as VoucherHistoryBinding

        binding.recyclerView?.run { this.hide(); null }
    }

    /**
     * Mirrors showEmptyState, but shows the error child instead. It replaces the retry button's
     * click listener on every call, so only the latest retry callback is run.
     */
    private fun showErrorState(retry: () -> Unit) {
        findViewById<ViewGroup>(R.id.brv_empty)?.let { emptyLayout ->
            emptyLayout.show()
            null
        }
        val loadingLayout = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById<View?>(R.id.loading_layout)
        val emptyLayout = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById<View?>(R.id.empty_layout)
        val errorLayout = findViewById<ViewGroup>(R.id.brv_empty)?.findViewById<View?>(R.id.error_layout)
        loadingLayout?.run { this.hide(); null }
        emptyLayout?.run { this.hide(); null }
        errorLayout?.run {
            this.show()
            findViewById<View>(R.id.bt_retry).run {
                setOnClickListener {
                    retry()
                }
                null
            }
        }
        val binding = dataBinding as VoucherHistoryBinding

        binding.recyclerView?.run { this.hide(); null }
    }
}
