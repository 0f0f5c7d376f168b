/*
 * Drives the home page list. getItemType maps each data object to a view type number, and the
 * provider registered for that number inflates and binds it. The constructor wires each provider
 * to its listeners. Three providers are also kept in fields so the host can read their state or
 * trigger reloads through the delegating methods. Load-more and scroll tracking are passed to
 * LoadMoreProviderAdapter, and getItemSpanSize gives deals one span where every other type takes
 * two.
 */
package home

import app.ui.list.LoadMoreProviderAdapter
import app.ui.list.ScrollOverTracker
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.network.Banner
import com.briretia.commonbiz.network.BroadcastPlaceHolder
import com.briretia.commonbiz.network.Deals
import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.commonbiz.network.TopConfig
import com.briretia.commonbiz.network.TopPromos
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.dpToPx
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer
import com.briretia.paylater.moudle.main.data.`object`.NPSContainer
import com.youth.banner.listener.OnBannerListener
import app.order.BrandListData
import dealsContainer.CategoryData
import dealsContainer.DealsContainer
import dealsContainer.MerchantsContainer
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Home page recycler view adapter.
 *
 * Each of the block items is implemented in its provider accordingly. This adapter
 * only handles the item type and its dispatch.
 */
class HomeAdapter(
    owner: LifecycleOwner,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    location: ETLocation?,
    onActionListener: RecommendedStoreProvider.OnStoreClickListener,
    categoryOnItemClickListener: OnItemClickListener,
    onBannerClick: OnBannerListener<Any>,
    onPageChangeListenerWithData: BannerPageChangeListener,
    config: GlobalConfig?,
    onDealsItemClickListener: (Any) -> Unit,
    onDealsMoreClickListener: () -> Unit,
    onTitleClickListener: ((Any) -> Unit)?,
    checkItem: (Int) -> Boolean,
    onLoadMoreListener: () -> Unit,
    scrollOverTracker: ScrollOverTracker?,
    onFollowingItemClickListener: OnItemClickListener,
    onIconClickListener: OnItemClickListener,
    onPromosClickListener: TopPromosProvider.OnTopPromosClickListener,
    onBrandClickListener: (Any?) -> Unit,
    onAnnouncementClickListener: (Any) -> Unit
) : LoadMoreProviderAdapter(
    preloadCount = 10,
    checkItem = checkItem, onLoadMoreListener = onLoadMoreListener,
    scrollOverTracker = scrollOverTracker
) {
    /**
     * These are kept as fields, unlike the other providers, because getDealsState, refreshDeals
     * and the following and icon methods below delegate to these same registered instances.
     */
    private val dealsSection: DealsSectionAdapter
    private val followingSection: FollowingProvider
    private val iconSection: IconRowItemProvider

    init {
        dealsSection = DealsSectionAdapter(
            onDealsItemClickListener, onDealsMoreClickListener,
            lifecycleCoroutineScope, location
        )
        followingSection = FollowingProvider(
            onFollowingItemClickListener,
            lifecycleCoroutineScope,
            location
        )
        iconSection = IconRowItemProvider(
            onIconClickListener, lifecycleCoroutineScope, location
        )
        // Sets two rows with dpToPx(10) between them. CategoryItemDecoration gives half of that
        // value above and below the inner edges of the rows.
        val categoryGridConfig = GridConfig(2, dpToPx(10), 0)
        addItemProvider(TitleItemProvider(onTitleClickListener))
        // The 1 passed here must equal the view type that getItemType returns for CategoryData.
        addItemProvider(CategoryProvider(1, categoryGridConfig, categoryOnItemClickListener))
        addItemProvider(dealsSection)
        // Type 3 is also the fallback in getItemType, so any unmapped object is bound by the
        // provider constructed here.
        addItemProvider(
            RecommendedStoreProvider(
                3,
                onActionListener,
                config
            )
        )
        addItemProvider(ScrollingBannerItemProvider(owner, onBannerClick))
        addItemProvider(BannerItemProvider(onBannerClick))
        addItemProvider(BannerProvider(onBannerClick, onPageChangeListenerWithData))
        addItemProvider(followingSection)
        addItemProvider(iconSection)
        addItemProvider(TopPromosProvider(onPromosClickListener))
        addItemProvider(DealsProvider(onDealsItemClickListener))
        addItemProvider(BrandListItemProvider(onBrandClickListener))
        addItemProvider(AnnouncementProvider(onAnnouncementClickListener))
        addItemProvider(NpsBannerProvider(onBannerClick))
    }

    fun getDealsState(): Map<*, *>? = dealsSection.dealsStates()
    fun refreshDeals() = dealsSection.reloadDeals()
    fun getFollowingState(): Map<*, *>? = followingSection.eventData
    fun refreshFollowing() = followingSection.reportEvents()

    // deals items take one span, all other items two
    fun getItemSpanSize(position: Int): Int {
        // The value 11 must stay in step with the Deals branch of getItemType and the check in
        // DealsSpacingDecoration. Otherwise deals lose their one-span layout and their spacing.
        return if (getItemViewType(position) == 11) {
            1
        } else {
            2
        }
    }

    fun refreshIcons() = iconSection.reloadIcons()

    /**
     * Maps each data entity to its item view type.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        // Branches are tried in order and the first match wins. A Banner with sourceType
        // SCROLL_IMAGE maps to 7, and any other value, including null, maps to 6. Anything
        // unmatched falls through to 3.
        return when (val item = data[position]) {
            is ItemTypeTitle -> 0
            is CategoryData -> 1
            is DealsContainer -> 4
            is MerchantBrand -> 3
            is BannerContainer -> 2
            is Banner -> if ("SCROLL_IMAGE" == item.sourceType) {
                7
            } else {
                6
            }
            is MerchantsContainer -> 8
            is TopPromos -> 10
            is TopConfig -> 9
            is Deals -> 11
            is BrandListData -> 13
            is BroadcastPlaceHolder -> 12
            is NPSContainer -> 14
            else -> 3
        }
    }
}
