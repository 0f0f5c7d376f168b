/*
 * Shows a bills screen whose tab pager starts with a single pay-later bills page and adds a card
 * bills page when the view model reports the card as active. initData starts that check through
 * configBillsType, which switches between loading, retry and content states and, on success,
 * passes the result to refreshTabs. The pager adapter and the tab navigator both read from the
 * shared tabFragments list, so every change to that list must be followed by notifying both.
 * updateTitleVisibility then chooses a single title or a tab strip from the page count.
 */
package com.briretia.paylater.moudle.main.ui.bill

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.dp
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getColor
import com.briretia.core.utils.hide
import com.briretia.core.utils.setBottomMargin
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.core.utils.setTopMargin
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.show
import com.briretia.core.utils.showMessagePopup
import com.briretia.core.utils.unregisterPopup
import com.briretia.paylater.moudle.main.ui.viewModel.BillsViewModel
import com.briretia.paylater.widget.IndicatorItemView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TabPagerBaseBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@AndroidEntryPoint
class BillsFragmentV1 : BillsFragmentBase<TabPagerBaseBinding>() {
    @Inject
    lateinit var configUtil: GlobalConfigUtil
    var billsContentShown = false
    /**
     * Backing list for both adapters. It starts with one page, and the shown code only ever
     * appends to it.
     */
    private val tabFragments =
        mutableListOf<BillsBaseFragment<*>>(PaylaterBillsFragment.newInstance())

    private val viewModel by viewModels<BillsViewModel>()

    private val tabNavigatorAdapter: BillsTabNavigatorAdapter by lazy {
        createTabNavigatorAdapter()
    }

    /**
     * Built on first access in initViewBinding. It yields null if the fragment is detached or its
     * activity is finishing, which leaves the pager without an adapter.
     */
    private val billsAdapter by lazy {
        createBillsAdapter()
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled along with the fragment. While running,
     * it shows the content loader and a message popup. On error, it hides the loader and shows the
     * retry layout. On success, it hides both and builds the tabs, treating a null result as
     * false. collect() is what starts the flow.
     */
    private fun BillsFragmentV1.configBillsType() {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.isAtomeCardActive().asFlowResource().onSuccess {
                dataBinding.billContentLoad.hide()
                dataBinding.loadingLayout.root.hide()
                refreshTabs(it == true)
                unregisterPopup(activity)
            }.onError { _, _, _ ->
                dataBinding.billContentLoad.hide()
                dataBinding.loadingLayout.root.show()
                unregisterPopup(activity)
            }.onRunning {
                dataBinding.billContentLoad.show()
                dataBinding.loadingLayout.root.hide()
                showMessagePopup(activity)
            }.collect()
        }
    }

    private fun BillsFragmentV1.createTabNavigatorAdapter() = BillsTabNavigatorAdapter()

    private fun BillsFragmentV1.createBillsAdapter() = if (activity == null || activity?.isFinishing == true || !isAdded) null else BillsPagerAdapter(
        childFragmentManager
    )

    override fun getLayoutId(): Int = R.layout.fragment_bills_v1

    override fun initViewBinding(binding: TabPagerBaseBinding) {
        val viewModel = viewModel
        retainInstance
        binding.root.setTopMargin(configUtil.getMinFetchInterval())
        val magicIndicator = dataBinding.magicIndicator
        // ViewPagerHelper.bind below forwards pager scroll and selection events to this navigator,
        // so its indicator line follows the current page.
        magicIndicator.navigator = CommonNavigator(activity).apply {
            isAdjustMode = true
            isSkimOver = false
            adapter = tabNavigatorAdapter
        }
        binding.viewPager.adapter = billsAdapter
        ViewPagerHelper.bind(dataBinding.magicIndicator, binding.viewPager)
        // The retry button reruns the whole request, including its loading state.
        dataBinding.loadingLayout.btRetry.setThrottledClickListener {
            configBillsType()
        }
    }


    override fun initData() {
        configBillsType()
    }

    /**
     * Inserting at index size appends, so a single-page list becomes pay-later then card.
     * ViewPager rejects a count change that has no matching notifyDataSetChanged call, and the
     * navigator redraws its titles only when notified.
     */
    private fun refreshTabs(isBillsContentShown: Boolean) {
        if (isBillsContentShown) {
            val index = tabFragments.size
            tabFragments.add(index, CardBillsFragment.newInstance())
        }

        dataBinding.viewPager.adapter?.notifyDataSetChanged()
        dataBinding.magicIndicator.navigator?.notifyDataSetChanged()
        updateTitleVisibility()
    }

    /**
     * With one page, the plain title and split line are shown. With two or more, the framed tab
     * title is shown instead. billContentSpace is re-anchored below whichever header is visible,
     * and its layoutParams is assigned back so the new constraint takes effect.
     */
    private fun BillsFragmentV1.updateTitleVisibility() {
        dataBinding.run {
            val isMultipleBills = tabFragments.size > 1
            tabBillsTitle.setVisible(!isMultipleBills)
            splitLineTitle.setVisible(!isMultipleBills)
            frameBillTitle.setVisible(isMultipleBills)
            val layoutParams = billContentSpace.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topToBottom = if (isMultipleBills) R.id.frame_bill_title else R.id.split_line_title
                billContentSpace.layoutParams = layoutParams
            }
        }
    }

    /**
     * Only the current page is resumed; the others stop at STARTED. getItem returns an empty
     * Fragment for an out-of-range position instead of throwing.
     */
    private inner class BillsPagerAdapter(
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = tabFragments.size

        override fun getItem(position: Int): Fragment = if (tabFragments.size > position) tabFragments[position] else Fragment()

        /**
         * Pages are long-lived instances taken from tabFragments, so one may still be added when
         * it is requested again. Removing it first lets the superclass add that same instance
         * without a duplicate add.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = getItem(position)
            if (item.isAdded) {
                item.parentFragmentManager.beginTransaction().remove(item).commit()
            }

            return super.instantiateItem(container, position)
        }
    }

    private inner class BillsTabNavigatorAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabFragments.size
        }

        /**
         * Each title shows its page's title and selects that page when clicked. The margin is
         * applied in post so that it runs after the navigator has attached the view.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return IndicatorItemView(context).apply {
                setPointVisible(false)
                setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                setText(tabFragments[index].title)
                setOnClickListener {
                    onTabClick(index, it)
                }
                post {
                    applyTitlePadding(this)
                }
            }
        }

        /**
         * Draws a 2 dp line, as wide as the title content, under the selected tab.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = LinePagerIndicator.MODE_WRAP_CONTENT
                setColors(getColor(R.color.text_dark_black))
                lineHeight = dpToPx(2).toFloat()
                show()
            }
        }

        private fun onTabClick(index: Int, view: View) {
            dataBinding.viewPager.currentItem = index
        }

        private fun applyTitlePadding(titleView: IndicatorItemView) {
            titleView.setBottomMargin(8.dp)
        }
    }

    companion object
}
