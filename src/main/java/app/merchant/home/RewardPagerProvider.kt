/*
 * Binds a reward carousel row by flattening the wrapper's reward groups into one list of pages,
 * handing that list to a ViewPager2 and rebuilding a dot indicator sized to the page count. The
 * pageItems list and the indicator field belong to the provider and are read later by the
 * page-change callback. That callback forwards scroll events to the indicator and reports the
 * selected page, with its raw item, to the listener. Only RewardInfoWrapper items produce pages,
 * so any other item binds an empty pager.
 */
package app.merchant.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briretia.paylater.moudle.merchant.ui.adapter.RewardsListAdapter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.VoucherWrapper
import com.briretia.commonbiz.network.RewardInfoWrapper
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.paylater.widget.CircleNavigator
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.lucode.hackware.magicindicator.MagicIndicator
import timber.log.Timber

class RewardPagerProvider constructor(
    private val host: ((Int, RewardsListAdapter, Any) -> Unit)?,
    private val pageListener: PageSelectListener,
) : BaseItemProvider<Any>() {

    private val pagePadding = SizeUtils.dp2px(12f)
    /**
     * Shared across binds and cleared at the start of each convert; this same list object is
     * passed to the adapter on the first bind and indexed by the page callback.
     */
    private val pageItems = mutableListOf<Any>()
    private var indicator: MagicIndicator? = null

    interface PageSelectListener {
        fun onItemSelected(position: Int, rawItem: Any)
    }

    override val itemViewType: Int
        get() = 101

    override val layoutId: Int
        get() = R.layout.new_home_fragment_reward_item

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The list is cleared before the type check, so a non-wrapper item ends up with zero
        // pages.
        pageItems.clear()
        if (item is RewardInfoWrapper) {
            item.rewardInfos?.forEach {
                // Pages follow the order of rewardInfos, and an unknown type adds nothing. Each
                // voucher becomes its own page tagged with its campaign's id and claimed flag, so
                // two campaigns holding 3 and 1 vouchers give 4 pages.
                when (it.type) {
                    "POINTS" -> it.pointsCampaigns?.let(pageItems::addAll)
                    "VOUCHERS" -> it.voucherCampaigns?.let { campaigns ->
                        campaigns.forEach { vc ->
                            vc.vouchers.forEach { v ->
                                pageItems.add(VoucherWrapper(vc.id, vc.isClaimed, v))
                            }
                        }
                    }
                    "DEALS" -> it.deals?.let(pageItems::addAll)
                    "CASHBACK" -> it.cashbackInfo?.let(pageItems::add)
                    "REWARD_CENTER" -> it.rewardCenterCampaigns?.let(pageItems::addAll)
                }
            }
        }

        val pagerView = helper.getView<ViewPager2>(R.id.viewPage2)
        // ViewPager2's first child is its internal RecyclerView. Giving it side padding with
        // clipToPadding off lets 12dp of the neighbouring pages show at each edge.
        pagerView.getChildAt(0).takeIf { it is RecyclerView }?.let {
            val recyclerView = it as RecyclerView
            recyclerView.setPadding(pagePadding, 0, pagePadding, 0)
            recyclerView.clipToPadding = false
            recyclerView.isNestedScrollingEnabled = false
        }
        pagerView.offscreenPageLimit = 1
        // Unregistering first means repeated binds leave only one registration of the same
        // callback.
        pagerView.unregisterOnPageChangeCallback(pageChangeCallback)
        pagerView.registerOnPageChangeCallback(pageChangeCallback)

        // The adapter is created once per pager, together with the host callback; later binds only
        // call notifyDataSetChanged on it.
        if (pagerView.adapter == null) {
            pagerView.adapter = RewardsListAdapter(pageItems, host)
        } else {
            pagerView.adapter?.notifyDataSetChanged()
        }

        bindIndicator(helper, pagerView)
    }

    private fun bindIndicator(helper: BaseViewHolder, pagerView: ViewPager2) {
        indicator = helper.getView(R.id.indicator)

        val indicatorNavigator = CircleNavigator(context)
        indicatorNavigator.setFollowTouch(false)
        // Without an adapter the count is 0, so no dots are drawn and the smaller bottom margin
        // applies.
        indicatorNavigator.circleCount = pagerView.adapter?.itemCount ?: 0
        indicatorNavigator.setCircleColors(ViewUtils.getColor(R.color.dark_black), ViewUtils.getColor(R.color.bg_dark_grey))
        // more room below the dots when there is more than one page
        if (indicatorNavigator.circleCount > 1) {
            indicator?.let { ViewUtils.setBottomMargin(it, 16.dp) }
        } else {
            indicator?.let { ViewUtils.setBottomMargin(it, 8.dp) }
        }
        indicator?.navigator = indicatorNavigator
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // If position falls outside pageItems, the exception is caught and logged, and
            // indicator.onPageSelected is skipped because it comes later in the same block.
            Timber.runCatching {
                pageListener.onItemSelected(position, pageItems[position])
                indicator?.onPageSelected(position)
            }.onFailure {
                Timber.e(it)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator?.onPageScrollStateChanged(state)
        }
    }
}
