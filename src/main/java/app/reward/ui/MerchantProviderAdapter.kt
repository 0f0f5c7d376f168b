/*
 * Builds a merchant home list from plain objects of mixed classes. init registers one provider per
 * row kind and hands each provider the callbacks it needs. getItemType maps each item's class to
 * an integer that the base adapter uses to choose the provider. The constructor only wires
 * callbacks, and the data list reaches the adapter through the base class.
 */
package app.reward.ui

import home.BannerPageChangeListener

import app.merchant.home.BannerProvider
import app.merchant.home.CardShoppingIntroProvider
import app.merchant.home.DividerData
import app.merchant.home.DividerProvider
import app.merchant.home.IntroProvider
import app.merchant.home.MerchantTitleProvider
import app.merchant.home.MoreButtonProvider
import app.merchant.home.OutletProvider
import app.merchant.home.RewardPagerProvider

import androidx.lifecycle.LifecycleOwner

import com.briretia.commonbiz.network.Banner
import com.briretia.commonbiz.network.OfflineOutlet
import com.briretia.paylater.moudle.merchant.ui.adapter.RewardsListAdapter
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskCenterSubTaskVO

import com.briretia.commonbiz.network.MHItemMoreButton
import com.briretia.commonbiz.network.MHItemTypeTitle
import com.briretia.commonbiz.network.OfflineOutletContainer
import com.briretia.commonbiz.network.RewardInfoWrapper
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer
import com.briretia.paylater.moudle.merchant.ui.adapter.AtomeCardShoppingIntro
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskListProvider
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskListVo
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.youth.banner.listener.OnBannerListener

/**
 * onMoreClick is shared by the title, outlet and more-button providers. owner is passed only to
 * the banner provider.
 */
class MerchantProviderAdapter(
    owner: LifecycleOwner,
    onMoreClick: ((Int?) -> Unit)?,
    host: ((Int, RewardsListAdapter, Any) -> Unit)?,
    onBannerClick: OnBannerListener<Banner>,
    onPageChangeListenerWithData: RewardPagerProvider.PageSelectListener,
    onWarningClick: ((Int) -> Unit)?,
    onLongPress: ((OfflineOutlet?) -> Boolean)?,
    onBannerPageChangeListener: BannerPageChangeListener,
    subTaskClickListener: ((TaskListVo, Int, TaskCenterSubTaskVO) -> Unit)?,
    subTaskPositionClickListener: ((TaskListVo, Int, TaskCenterSubTaskVO) -> Unit)?,
    onTaskClick: ((TaskListVo, Int) -> Unit)?,
) : BaseProviderMultiAdapter<Any>() {
    /**
     * Providers are registered before any data is bound. The base adapter pairs each provider with
     * the type it declares, so that type must equal the number getItemType returns for that
     * provider's data.
     */
    init {
        addItemProvider(
            MerchantTitleProvider(
                onTypeClick = onMoreClick,
                onWarningClick = onWarningClick
            )
        )
        addItemProvider(RewardPagerProvider(host, onPageChangeListenerWithData))
        addItemProvider(IntroProvider())
        addItemProvider(OutletProvider(onMoreClick, onLongPress))
        addItemProvider(DividerProvider())
        addItemProvider(MoreButtonProvider(onMoreClick))
        addItemProvider(
            TaskListProvider(
                subTaskClickListener = subTaskClickListener,
                subTaskPositionClickListener = subTaskPositionClickListener,
                taskClickListener = onTaskClick
            )
        )
        addItemProvider(CardShoppingIntroProvider())
        addItemProvider(BannerProvider(owner, onBannerClick, onBannerPageChangeListener ))
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // The checks run in order, so an object matching two branches gets the first. Any class
        // not listed gets 8, so whichever provider declares 8 receives all unmatched items. The
        // type numbers are not contiguous.
        return when (val item = data[position]) {
            is RewardInfoWrapper -> 101
            is MHItemTypeTitle -> 0
            is AtomeCardShoppingIntro -> 9
            is OfflineOutletContainer -> 7
            is MHItemMoreButton -> 20
            is DividerData -> 11
            is BannerContainer -> 102
            is TaskListVo -> 1001
            else -> 8
        }
    }
}
