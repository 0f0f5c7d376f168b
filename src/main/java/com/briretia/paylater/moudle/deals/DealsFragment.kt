/*
 * Shows a two-column grid of deals for one deal type, which arrives through the fragment arguments
 * under "deal_type". The view model's viewType LiveData decides which one of the list, skeleton,
 * error and empty views is visible. Resuming the fragment, tapping retry and scrolling near the
 * end of the list all call fetchDeals. A deal click sends its action URL to deepLinkHandler and
 * tracks a click event. DealsEventHelper reports exposure and is built in initData from the
 * adapter created in initViewBinding, so initViewBinding must run first or initData hits an
 * uninitialized lateinit.
 */
package com.briretia.paylater.moudle.deals

import com.blankj.utilcode.util.SizeUtils

import kotlinx.coroutines.Dispatchers

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Deals
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.ResourceUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.core.view.GridSpaceItemDecoration
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.deals.ui.viewModel.DealsViewModel
import com.dylanc.loadinghelper.ViewType

import databinding.FragmentDealsListBinding

import kotlinx.coroutines.launch
import listing.DealsAdapter

import proto.ActionOuterClass

import tracking.DealsEventHelper

class DealsFragment : BaseBindingFragment<FragmentDealsListBinding>() {

    private lateinit var adapter: DealsAdapter

    private val viewModel: DealsViewModel by viewModels()
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Starts true and is never set back, so the observer reports exposure at most once per
     * fragment instance. Later reports come only from onFragmentPause.
     */
    private var shouldRefresh = true
    private lateinit var eventHelper: DealsEventHelper
    /**
     * Not assigned in this class; it must be set before any deal is clicked, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deepLinkHandler: DeepLinkHandler

    @SuppressLint("FragmentLiveDataObserve")
    override fun initViewBinding(binding: FragmentDealsListBinding) {
        binding.setViewModel(viewModel)
        dataBinding.errorView.btnRetry.setOnClickListener {
            viewModel.fetchDeals()
        }
        // Observes with the fragment itself as lifecycle owner rather than its view lifecycle,
        // which the SuppressLint above allows. Each handled state shows exactly one of the four
        // views. CONTENT uses the tab_bg background and the other states use white.
        viewModel.viewType.observe(this) {
            when (it) {
                ViewType.CONTENT -> {
                    dataBinding.layoutRoot.setBackgroundColor(ResourceUtils.getColor(R.color.tab_bg))
                    dataBinding.rvDeals.show()
                    dataBinding.skeletonView.root.hide()
                    dataBinding.errorView.root.hide()
                    dataBinding.emptyView.root.hide()
                    // Report exposure only for the first content shown
                    if (shouldRefresh) {
                        shouldRefresh = false
                        eventHelper.reportExposure()
                    }
                }

                ViewType.ERROR -> {
                    dataBinding.layoutRoot.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                    dataBinding.rvDeals.hide()
                    dataBinding.skeletonView.root.hide()
                    dataBinding.emptyView.root.hide()
                    dataBinding.errorView.root.show()
                }

                ViewType.EMPTY -> {
                    dataBinding.layoutRoot.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                    dataBinding.rvDeals.hide()
                    dataBinding.errorView.root.hide()
                    dataBinding.skeletonView.root.hide()
                    dataBinding.emptyView.root.show()
                }

                ViewType.LOADING -> {
                    dataBinding.layoutRoot.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                    dataBinding.rvDeals.hide()
                    dataBinding.errorView.root.hide()
                    dataBinding.emptyView.root.hide()
                    dataBinding.skeletonView.root.show()
                }

                else -> {
                    // Do nothing
                }
            }
        }
        initRecyclerView()
    }

    override fun initData() {
        // A missing argument becomes an empty type, which is still given to the view model and to
        // the event helper.
        val type = arguments?.getString("deal_type") ?: ""
        viewModel.type = type
        eventHelper = DealsEventHelper(dataBinding.rvDeals, adapter, lifecycleScope, analyticsPage(), type)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_deals_list
    }

    private fun initRecyclerView() {
        // Two spans per row, so the grid has two columns.
        layoutManager = GridLayoutManager(context, 2)
        dataBinding.rvDeals.layoutManager = layoutManager
        dataBinding.rvDeals.addItemDecoration(
            GridSpaceItemDecoration(
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(20f),
                edgeSpacing = SizeUtils.dp2px(20f)
            )
        )
        adapter = DealsAdapter().apply {
            // Stable ids only work if the adapter returns a unique id for each position.
            setHasStableIds(true)
            setOnItemClickListener { _, _, position ->
                val item = adapter.data[position] as Deals
                // Only the deep-link handling runs on the IO dispatcher, and it is cancelled if
                // the fragment's lifecycle ends. The tracking call below runs at once on the
                // calling thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    deepLinkHandler.handleUrl(item.actionUrl)
                }
                AnalyticsTracker.trackEvent(
                    action = ActionOuterClass.Action.DealsClick,
                    params = mapOf(
                        "dealsId" to item.id,
                        "dealsName" to item.name,
                        "dealsIndex" to item.dataIndex.toString(),
                        "tab" to viewModel.type
                    )
                )
            }
        }

        dataBinding.rvDeals.adapter = adapter
        dataBinding.rvDeals.addOnScrollListener(scrollListener)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Fetches again on every resume, not just the first.
        viewModel.fetchDeals()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Skips exposure reporting when nothing has loaded yet.
        if (adapter.data.isNotEmpty()) {
            eventHelper.reportExposure()
        }
    }

    // Loads more deals when the list is scrolled close to its end
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            // Example: with 30 items and the last visible position at 19, 30 - 1 - 19 = 10, so a
            // fetch starts. This check runs on every scroll callback in either direction, so
            // fetchDeals is called repeatedly while the list stays near its end.
            if (totalItemCount - 1 - lastVisibleItem <= 10) {
                viewModel.fetchDeals()
            }
        }
    }

    companion object {
        fun newInstance(type: String): DealsFragment {
            val fragment = DealsFragment()
            val bundle = Bundle()
            // Uses the same key that initData reads back.
            bundle.putString("deal_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
