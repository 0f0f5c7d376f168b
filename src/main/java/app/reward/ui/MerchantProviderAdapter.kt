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

import callback.ProviderHost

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
 * Multi-type adapter for the merchant home list; each item's class maps to a type number, which
 * picks the provider that binds it.
 */
class MerchantProviderAdapter(
    owner: LifecycleOwner,
    onMoreClick: ((Any) -> Unit)?,
    host: ProviderHost?,
    onBannerClick: OnBannerListener,
    onPageChangeListenerWithData: RewardPagerProvider.PageSelectListener,
    onWarningClick: ((Any) -> Unit)?,
    onLongPress: ((Any) -> Unit)?,
    onBannerPageChangeListener: BannerPageChangeListener,
    subTaskClickListener: ProviderHost?,
    subTaskPositionClickListener: ProviderHost?,
    onTaskClick: ((Int, Any) -> Unit)?,
) : BaseProviderMultiAdapter<Any>() {
    /**
     * Each provider serves one item type, and getItemType must return only numbers these providers
     * declare.
     */
    init {
        addItemProvider(
            MerchantTitleProvider(
                onMoreClick = onMoreClick,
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
                onTaskClick = onTaskClick
            )
        )
        addItemProvider(CardShoppingIntroProvider())
        addItemProvider(BannerProvider(owner, onBannerClick, onBannerPageChangeListener ))
    }

    /**
     * The first matching branch wins. Any unmatched item falls to type 8, so every item still gets
     * a type.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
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
