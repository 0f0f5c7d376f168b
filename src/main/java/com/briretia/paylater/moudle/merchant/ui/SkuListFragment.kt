/*
 * Shows a merchant's SKUs in a two-column staggered grid that can be sorted by newest, popular or
 * price. Taps on the sort controls write a sort type and sort order into the view model's
 * LiveData. The observers registered in initData then restyle the controls and ask the view model
 * to fetch. Each result either replaces the list (page 0) or is appended to it. initData reads
 * skuAdapter, which initViewBinding creates, so the base class must call initViewBinding first.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.blankj.utilcode.util.SizeUtils

import kotlinx.coroutines.Dispatchers

import app.reward.ui.SkuListAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Sku
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.gone
import com.briretia.core.utils.setFontStyle
import com.briretia.core.utils.visible
import com.briretia.core.view.GridSpacingDecoration
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.merchant.ui.viewModel.NewSkuViewModel
import com.dylanc.loadinghelper.ViewType
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SkuListBinding
import app.exposure.SkuExposureTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SkuListFragment : BaseSkuListFragment<SkuListBinding>(),
    View.OnClickListener, FragmentSwitchListener {

    companion object {
        /**
         * The brand id is stored under KEY_MERCHANT_ID, and initData reads it back with an
         * empty-string fallback.
         */
        fun newInstance(merchantBrandId: String): SkuListFragment {
            return SkuListFragment().apply {
                arguments = bundleOf("KEY_MERCHANT_ID" to merchantBrandId)
            }
        }
    }

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    private var topInset = 0
    /**
     * Running sum of every dy from onScrolled, used as the list's offset from the top by both the
     * back-to-top toggle and onBackToTopClick.
     */
    private var scrollY = 0
    /**
     * Lazy, so the RecyclerView height is read once on the first scroll and reused from then on.
     */
    private val recyclerHeight by lazy { dataBinding.recyclerView.height }
    private lateinit var skuAdapter: SkuListAdapter
    private lateinit var skuObserveEventHelper: SkuExposureTracker
    /**
     * The sort controls that share this fragment as click listener and that updateSortSelection
     * restyles.
     */
    private val filterViews by lazy {
        listOf(dataBinding.newestTab, dataBinding.popularTab, dataBinding.priceContainer)
    }
    private val viewModel: NewSkuViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_merchant_sku_list
    private var labelDismissChecker: UpdatedLabelDismissChecker? = null

    /**
     * Sets the brand id before building the exposure tracker, because the tracker receives it from
     * the view model.
     */
    override fun initData() {
        viewModel.setMerchantBrandId(arguments?.getString("KEY_MERCHANT_ID") ?: "")
        skuObserveEventHelper = SkuExposureTracker(
            dataBinding.recyclerView,
            skuAdapter,
            lifecycleScope,
            resolveEventLocation(),
            viewModel.getMerchantBrandId(),
        )
        // Each observer drops null values, so only real states, orders, types and lists reach the
        // handlers.
        viewModel.getViewState().observe(this) { it ?: return@observe; onViewStateChanged(it) }
        viewModel.getSortOrder().observe(this) { it ?: return@observe; onOrderChanged(it) }
        viewModel.getSortType().observe(this) { it ?: return@observe; onSortChanged(it) }
        viewModel.getSkuList().observe(this) { it ?: return@observe; onSkuListChanged(it) }
    }

    override fun initViewBinding(binding: SkuListBinding) {
        binding.errorLayout.submitButton.setOnClickListener { onRetryClick() }
        // The adapter's callback asks for another fetch with the current filter and sort left
        // unchanged.
        skuAdapter = SkuListAdapter {
            viewModel.fetchSkuList(filterParamChanged = false, isSameSortType = true)
        }.apply {
            setOnItemClickListener { _, _, position ->
                onSkuClick(position)
            }
        }
        binding.recyclerView.apply {
            adapter = skuAdapter
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                    // With GAP_HANDLING_NONE the layout manager never rearranges items to close
                    // gaps between the two columns.
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                }
            addItemDecoration(
                GridSpacingDecoration(
                    horizontalSpacing = SizeUtils.dp2px(16.0f),
                    verticalSpacing = SizeUtils.dp2px(32.0f),
                    firstRowTopSpacing = SizeUtils.dp2px(8.0f),
                ),
            )
        }
        filterViews.forEach { view -> view.setOnClickListener(this) }
        labelDismissChecker =
            UpdatedLabelDismissChecker(binding.recyclerView, skuAdapter, lifecycleScope)
        // Applies any topInset that selectTab stored before the binding existed.
        applyTopPadding()

        // Only a KEY_VISIBLE_BOTTOM value of 0 or more updates the label checker; a missing value
        // reads as -1 and is ignored.
        setFragmentResultListener(
            "REQUEST_KEY_MERCHANT_HOMEPAGE",
        ) { requestKey, bundle -> onVisibleBottomResult(requestKey, bundle) }

        binding.scrollToTopIcon.setOnClickListener { onBackToTopClick() }

        // Show the back-to-top button once the list has scrolled past its own height
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with a 1000px list, scrolling down 600 and then 500 gives 1100, which
                // shows the button; scrolling back up 200 gives 900, which hides it.
                scrollY += dy
                dataBinding.scrollToTopIcon.apply {
                    if (scrollY >= recyclerHeight) {
                        if (visibility == View.GONE) visible()
                    } else {
                        if (visibility == View.VISIBLE) gone()
                    }
                }
            }
        })
    }

    override fun onFirstResume() {
        ensureDefaultSort()
    }

    override fun reset() {
        labelDismissChecker?.checkDismissVisibility()
    }

    /**
     * Example: the first price tap sets type PRICE, which only restyles, and changes the order
     * from null to ASC, which triggers the fetch. Tapping price again flips ASC to DESC. Newest or
     * popular set the order to UNSET, which resets the icon without fetching.
     */
    override fun onClick(v: View?) {
        with(dataBinding) {
            val sortType = when (v) {
                newestTab -> "LATEST"
                popularTab -> "POPULARITY"
                priceContainer -> "PRICE"
                else -> return
            }
            // The type is written only when it differs, so re-tapping the active newest or popular
            // tab does not rerun onSortChanged and its fetch.
            if (viewModel.getSortType().value != sortType) viewModel.getSortType().value = sortType
            if (sortType == "PRICE") {
                viewModel.getSortOrder().value = if (viewModel.getSortOrder().value == "ASC") "DESC" else "ASC"
            } else {
                viewModel.getSortOrder().value = "UNSET"
            }
            // The tracker gets the order in lowercase, for example asc, desc or unset.
            skuObserveEventHelper.updateTab(
                tab = when(sortType) {
                    "LATEST" -> "newest"
                    "POPULARITY" -> "popular"
                    else -> "price"
                },
                sortType = viewModel.getSortOrder().value?.lowercase(),
            )
        }
    }

    override fun selectTab(index: Int) {
        // The index passed in is kept as the header's top padding in pixels.
        topInset = index
        if (!isDataBindingInitialized) return
        applyTopPadding()
    }

    override fun replaceFragment(
        index: Int,
        currentFragment: Fragment,
    ) {
        // When another fragment becomes current, the latest divider label in this list is
        // dismissed.
        if (this != currentFragment) {
            labelDismissChecker?.dismissLatestDividerLabel()
        }
    }

    private fun onSkuClick(position: Int) {
        // The adapter holds List<Any>, so any position whose item is not a Sku is ignored.
        val sku = skuAdapter.getItemOrNull(position) as? Sku ?: return
        viewModel.trackSkuClick(sku, position)
        sku.actionUrl?.let { url ->
            lifecycleScope.launch(Dispatchers.IO) {
                // The deep link is handled on the IO dispatcher, off the main thread.
                deepLinkHandler.handleUrl(url)
            }
        }
    }

    private fun onVisibleBottomResult(requestKey: String, bundle: Bundle) {
        val bottom = bundle.getInt("KEY_VISIBLE_BOTTOM", -1)
        if (bottom > -1) {
            labelDismissChecker?.centerYThreshold = bottom
        }
    }

    /**
     * LOADING shows emptyLayout with its shimmer, EMPTY shows skeletonLayout, and ERROR shows the
     * retry layout. Each branch hides the other three views.
     */
    private fun onViewStateChanged(viewState: ViewType) {
        with(dataBinding) {
            when (viewState) {
                ViewType.CONTENT -> {
                    recyclerView.visible()
                    skeletonLayout.root.gone()
                    errorLayout.root.gone()
                    setLoadingVisible(false)
                }
                ViewType.LOADING -> {
                    recyclerView.gone()
                    skeletonLayout.root.gone()
                    errorLayout.root.gone()
                    setLoadingVisible(true)
                }
                ViewType.ERROR -> {
                    recyclerView.gone()
                    skeletonLayout.root.gone()
                    errorLayout.root.visible()
                    setLoadingVisible(false)
                }
                ViewType.EMPTY -> {
                    recyclerView.gone()
                    skeletonLayout.root.visible()
                    errorLayout.root.gone()
                    setLoadingVisible(false)
                }
                else -> Unit
            }
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            // The shimmer starts after the layout becomes visible and stops before it is hidden.
            dataBinding.emptyLayout.run {
                root.visible()
                shimmerLayout.startShimmer()
            }
        } else {
            dataBinding.emptyLayout.run {
                shimmerLayout.stopShimmer()
                root.gone()
            }
        }
    }

    /**
     * Every order gets an icon, but only ASC or DESC trigger a fetch, so resetting to UNSET for
     * the other tabs does not double their fetch.
     */
    private fun onOrderChanged(order: String) {
        val icon = when (order) {
            "ASC" -> ViewUtils.getDrawable(R.drawable.ic_order_asc)
            "DESC" -> ViewUtils.getDrawable(R.drawable.ic_order_desc)
            else -> ViewUtils.getDrawable(R.drawable.ic_order_default)
        }
        dataBinding.priceOrderIcon.setImageDrawable(icon)
        if (order != "UNSET") {
            viewModel.fetchSkuList(filterParamChanged = true, isSameSortType = false)
        }
    }

    private fun onSortChanged(sortType: String) {
        when (sortType) {
            "LATEST" -> {
                updateSortSelection(dataBinding.newestTab)
                viewModel.fetchSkuList(filterParamChanged = true, isSameSortType = true)
            }
            "POPULARITY" -> {
                updateSortSelection(dataBinding.popularTab)
                viewModel.fetchSkuList(filterParamChanged = true, isSameSortType = true)
            }
            "PRICE" -> {
                updateSortSelection(dataBinding.priceContainer)
            }
            else -> Unit
        }
    }

    private fun updateSortSelection(selected: View) {
        for (view in filterViews) {
            val newSelected = view == selected
            // Only views whose selection actually changes get their selected state and font
            // updated.
            if (view.isSelected != newSelected) {
                view.isSelected = newSelected
                (view.findTextView())?.setFontStyle(if (newSelected) "bold" else "regular")
            }
        }
    }

    /**
     * Resolves to the view itself if it is a TextView, otherwise to a ViewGroup's first child when
     * that child is a TextView.
     */
    private fun View.findTextView() = this as? TextView ?: (this as? ViewGroup)?.getChildAt(0) as? TextView

    private fun onSkuListChanged(skuList: List<Any>) {
        // Page 0 is a fresh load: it replaces the items, jumps back to the top and reports the
        // initial exposure. Any later page is appended.
        if (viewModel.getPage() == 0) {
            skuAdapter.setList(skuList)
            val layoutManager = dataBinding.recyclerView.layoutManager as StaggeredGridLayoutManager
            layoutManager.scrollToPositionWithOffset(0, 0)
            viewModel.trackRankClick()
            skuObserveEventHelper.trackInitialObserve(true)
        } else {
            skuAdapter.addData(skuList)
        }
    }

    /**
     * On first resume a null type becomes LATEST, which selects the newest tab and fetches the
     * first page through onSortChanged.
     */
    private fun ensureDefaultSort() {
        if (viewModel.getSortType().value == null) {
            viewModel.getSortType().value = "LATEST"
        }
    }

    private fun applyTopPadding() {
        if (!isDataBindingInitialized) return
        with(dataBinding) {
            // Only the top padding changes; the header's other sides are set to 0.
            headerLayout.setPadding(
                0, topInset, 0, 0
            )
        }
    }

    /**
     * Returns 0 when the fragment has no activity or the activity has no abl_main view.
     */
    private fun getToolbarHeight(): Int = activity?.findViewById<View>(R.id.abl_main)?.height ?: 0

    private fun onBackToTopClick() {
        // Stops any fling, then starts a non-touch nested scroll so nested-scrolling parents are
        // told about the programmatic scroll. It then scrolls back by the tracked offset plus the
        // toolbar height.
        with(dataBinding.recyclerView) {
            stopScroll()
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
            this.smoothScrollBy(0, -scrollY - getToolbarHeight())
        }
    }

    private fun onRetryClick() {
        // Retrying repeats the fetch with the filter and sort unchanged.
        viewModel.fetchSkuList(filterParamChanged = false, isSameSortType = true)
    }

}
