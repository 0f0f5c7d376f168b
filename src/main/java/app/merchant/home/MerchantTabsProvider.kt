/*
 * Shows the merchant home's tab strip and its paged tab content as one list item of view type 999.
 * onViewHolderCreated must run first: it captures the indicator, the divider line and the
 * ViewPager, and installs a CommonNavigator adapter and a FragmentPagerAdapter that both size
 * themselves from the shared tabs list. convert then stores the tab list from each bound item,
 * sets layout and visibility, and tells both adapters to re-read it. Page fragments come from
 * tabItems by tab name. Page switches are reported to analytics and passed on to every tab
 * fragment, and refreshCurrentPage resets whichever page fragment the FragmentManager currently
 * holds.
 */
package app.merchant.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MHContentTabs
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.DimenUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.gone
import com.briretia.core.utils.visible
import com.briretia.paylater.moudle.merchant.ui.FragmentSwitchListener
import com.briretia.paylater.moudle.merchant.ui.SkuListFragment
import com.briretia.paylater.widget.IndicatorItemView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.lucode.hackware.magicindicator.MagicIndicator
import proto.ActionOuterClass
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

internal class MerchantTabsProvider(
    private val merchantBrandId: String
) : BaseItemProvider<Any?>() {
    /**
     * Tab list from the latest bound item. Both adapters' counts, the titles, the page lookup and
     * the page listener read it, so it must be set before the adapters are notified.
     */
    private var tabs: List<MHContentTabs>? = null
    /**
     * Views and navigator captured once in onViewHolderCreated, which convert works on afterwards.
     */
    private var pager: ViewPager? = null
    private var indicator: MagicIndicator? = null
    private var navigator: CommonNavigator? = null
    private var navigatorAdapter: CommonNavigatorAdapter? = null
    private var indicatorLine: View? = null
    /**
     * Maps a tab name to its title, page fragment and padding. Only SKU has an entry, and its
     * fragment is created once with the provider and returned by every getItem call.
     */
    private val tabItems = mapOf(
        Pair(
            "SKU",
            TabItem(
                R.string.merchant_home_new_in,
                SkuListFragment.newInstance(merchantBrandId),
                16.dp
            )
        )
    )

    fun getTabItems(): Map<String, TabItem> {
        return tabItems
    }

    private fun tabItemAt(position: Int): TabItem? {
        // Returns null when no tab list is set or when the tab's name has no entry in tabItems.
        return tabItems[tabs?.get(position)?.tabName ?: ""]
    }

    fun refreshCurrentPage() {
        pager?.let { pager ->
            // Look up the page fragment the FragmentManager holds, which after recreation is the
            // restored instance rather than the one built by this provider.
            val adapter = pager.adapter as? FragmentPagerAdapter ?: return@let
            // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<item id>, and
            // the default item id is the position. So page 0 of a pager with id 42 has the tag
            // android:switcher:42:0.
            val tag = "android:switcher:${pager.id}:${adapter.getItemId(pager.currentItem)}"
            ((pager.context as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag(tag) as? FragmentSwitchListener)?.reset()
        }
    }

    override val layoutId: Int
        get() = R.layout.item_tabs

    override val itemViewType: Int
        get() = 999

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // An empty list is handled like a missing one: the tab strip and the pager are hidden.
        val tabList = (item as? List<MHContentTabs>)?.takeIf { it.isNotEmpty() }
        if (tabList != null) {
            tabs = tabList
            // With several tabs, adjust mode spreads the titles across the width and the divider
            // line shows. A single tab keeps its natural width and has no line.
            if (tabList.size > 1) {
                navigator?.setAdjustMode(true)
                indicatorLine?.visible()
            } else {
                navigator?.setAdjustMode(false)
                indicatorLine?.gone()
            }
            (indicator?.parent as View).visible()
            pager?.visible()
            // Both adapters take their counts from tabs, so they rebuild the titles and pages for
            // the new list.
            navigator?.adapter?.notifyDataSetChanged()
            pager?.adapter?.notifyDataSetChanged()
        } else {
            (indicator?.parent as View).gone()
            pager?.gone()
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val context = viewHolder.itemView.context
        indicatorLine = viewHolder.getView(R.id.indicator_line)
        indicator = viewHolder.getView<MagicIndicator>(R.id.indicator)
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return LinePagerIndicator(context).apply {
                    setMode(1)
                    setColors(ViewUtils.getColor(R.color.text_dark_black))
                    setLineHeight(DimenUtils.dpToPx(2).toFloat())
                }.also {
                    // The underline shows only when there is more than one tab to switch between.
                    if (getCount() > 1) {
                        it.visible()
                    } else {
                        it.gone()
                    }
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return object : IndicatorItemView(context) {
                    override fun onSelectionUpdated(position: Int, count: Int, wasSelected: Boolean) {
                        super.onSelectionUpdated(position, count, wasSelected)
                        // Reads the flag again at each selection update. The flag is cleared once
                        // the title is built, so the dot hides at the first update after that.
                        val hasUpdates = tabs?.get(position)?.hasUpdates ?: false
                        setPointVisible(hasUpdates)
                    }

                    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
                        if (params is ViewGroup.MarginLayoutParams) {
                            // Adds 2dp below each title, on top of the margin the navigator gives
                            // it.
                            params.bottomMargin += 2.dp
                        }
                        super.setLayoutParams(params)
                    }
                }.apply {
                    setPadding(0, 16.dp, 0, 8.dp)
                    val tab = tabs?.get(index)
                    // Titles come from the string resource of the tab's TabItem; tabs without an
                    // entry get no text.
                    val title = if (tab != null && getTabItems()[tab.tabName] != null) {
                        ViewUtils.getString(getTabItems()[tab.tabName]!!.titleRes)
                    } else {
                        ""
                    }
                    setText(title)
                    setPointVisible(tab?.hasUpdates ?: false)
                    setOnClickListener {
                        pager?.currentItem = index
                    }
                    // Clears the update flag once the dot has been set, so the dot works as a
                    // one-time marker.
                    tab?.hasUpdates = false
                }
            }
        }
        // Adjust mode starts on; convert changes it by tab count.
        navigator = CommonNavigator(context).apply {
            setAdjustMode(true)
            setSkimOver(false)
            setAdapter(navigatorAdapter)
        }.also {
            indicator?.setNavigator(it)
        }
        pager = viewHolder.getView<ViewPager>(R.id.tabs_pager)?.also { pager ->
            val fragmentActivity = context as FragmentActivity
            // Behavior value 1 lets the FragmentManager resume only the visible page.
            pager.adapter = object : FragmentPagerAdapter(fragmentActivity.supportFragmentManager, 1) {
                override fun getItem(position: Int): Fragment {
                    val tabItem = tabItemAt(position)
                    val fragment = tabItem?.fragment ?: Fragment()
                    // Tabs without a TabItem fragment show a blank Fragment. selectTab gets the
                    // item's padding (16dp for SKU) only when there are several tabs.
                    if (fragment is FragmentSwitchListener && getCount() > 1) {
                        fragment.selectTab(tabItem?.padding ?: 0)
                    }
                    return fragment
                }

                override fun getCount(): Int {
                    return tabs?.size ?: 0
                }
            }
        }
        // Ties pager scrolling and selection to the indicator, so both views must be captured
        // before this call.
        ViewPagerHelper.bind(indicator, pager)
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Report the tab switch
                val trackingTab = when (tabs?.get(position)?.tabName) {
                    "PICKS" -> "inspiration"
                    "SKU" -> "products"
                    else -> null
                }
                // Only the PICKS and SKU tabs are tracked, as inspiration and products; other tab
                // names send no event.
                trackingTab?.let {
                    AnalyticsTracker.trackEvent(
                        action = ActionOuterClass.Action.ProductsInspirationTabSwitch,
                        params = mapOf("tab" to it)
                    )
                }
                // Tell every tab fragment which fragment is now selected
                val tabItem = tabItemAt(position)
                // Nothing is sent when the selected tab has no fragment in tabItems. Otherwise
                // every known fragment gets the position, including the selected one.
                tabItem?.fragment?.let { selectedTabFragment ->
                    getTabItems().values.forEach {
                        (it.fragment as? FragmentSwitchListener)?.replaceFragment(
                            position,
                            selectedTabFragment
                        )
                    }
                }
            }
        })
    }

    /**
     * padding is passed to selectTab when the pager has several pages; fragment may be null, and
     * then the page shows a blank Fragment.
     */
    class TabItem(val titleRes: Int, val fragment: Fragment?, val padding: Int)

    companion object {
        private val TAG = MerchantTabsProvider::class.java.simpleName
    }
}
