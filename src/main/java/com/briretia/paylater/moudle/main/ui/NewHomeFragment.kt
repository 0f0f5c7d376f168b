/*
 * Runs the home screen: it switches between loading, content and error layouts from the view
 * model's page status. It fills a two-column RecyclerView through HomeAdapter and turns taps on
 * stores, banners, categories, icons, deals and announcements into navigation plus analytics
 * events. NewHomeViewModel publishes the feed, appended pages, refresh state and floating button
 * as LiveData, and the observers here push them into the adapter and views. initViewBinding sets
 * up the state observers and then calls initNormalState, which wires the list, scroll tracking and
 * the exposure helper once per view. A running scroll offset decides when the static scan image
 * gives way to the animated one, and startPageTracking and endPageTracking move the lifecycle
 * between ON_START and ON_STOP, pausing or resuming animations and showing queued popups.
 */
package com.briretia.paylater.moudle.main.ui

import com.alibaba.android.arouter.launcher.ARouter

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.Postcard
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.Banner
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.BroadcastPlaceHolder
import com.briretia.commonbiz.network.Category
import com.briretia.commonbiz.network.Deals
import com.briretia.commonbiz.network.FloatingButton
import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.commonbiz.network.Icon
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.commonbiz.network.SelectedMerchantBrand
import com.briretia.commonbiz.network.TopConfig
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.gone
import com.briretia.core.utils.invisible
import com.briretia.core.utils.setHidden
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.setTopMargin
import com.briretia.core.utils.visible
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.helper.popup.HomePopupHelper
import com.briretia.paylater.moudle.main.ui.dialog.ShoppingPassRedirectDialog
import com.briretia.paylater.moudle.main.ui.viewModel.MainViewModel
import com.briretia.paylater.moudle.main.ui.viewModel.NewHomeViewModel
import com.briretia.paylater.utils.markShown
import com.briretia.paylater.widget.ScrollStateListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import app.databinding.HomeStateScreenBinding
import dealsContainer.DealsContainer
import dealsContainer.MerchantsContainer
import app.exposure.DealsBrandExposureHelper
import home.BannerPageChangeListener
import home.DealsSpacingDecoration
import home.HomeAdapter
import home.RecommendedStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.youth.banner.listener.OnBannerListener
import proto.ActionOuterClass.Action
import proto.Page
import com.scwang.smart.refresh.layout.api.RefreshLayout
import resource.Resource2
import app.bridge.DeepLinkRequest
import app.ui.list.ScrollOverTracker
import timber.log.Timber

/**
 * Holds the scroll, banner and exposure state that the list callbacks below share; views are
 * reached through the dataBinding property from the base class.
 */
class NewHomeFragment : HiltNewHomeFragmentBase<HomeStateScreenBinding>() {

    /**
     * Resolves the URLs for icon taps and the route for quick-menu position 8, so it must be set
     * before either tap can happen.
     */
    lateinit var deepLinkHandler: DeepLinkHandler

    lateinit var commonService: AttributionManager

    /**
     * Prepares and shows queued popups in startPageTracking, and checks popups in onHiddenChanged
     * and onResume.
     */
    lateinit var homePopupHelper: HomePopupHelper

    /**
     * Read through the lazy statusBarHeight and globalConfig, so it has to be assigned before
     * initViewBinding first touches either of them.
     */
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Created in initNormalState; every method that touches it assumes the list has already been
     * wired.
     */
    private lateinit var newHomeMultiAdapter: HomeAdapter
    /**
     * Page last selected in the banner carousel, set by onPageSelected and read by the exposure
     * callbacks whenever more than one banner is shown.
     */
    private var bannerIndex: Int = 0
    private val newHomeViewModel: NewHomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so the scrollOver values posted here are seen by the activity
     * and anything else sharing that model.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Running sum of vertical scroll deltas in pixels; scrolling down 300 and then up 100 leaves
     * 200.
     */
    private var scrollOffset = 0
    /**
     * Offset past which the animated scan icon is shown; 0 means not yet measured, and it is reset
     * to 0 on every full list load.
     */
    private var scanThreshold = 0
    /**
     * Last applied scan-icon mode, so updateScanAnimation only touches views when the mode flips.
     */
    private var isPastScanThreshold = false
    /**
     * Computed once on first access and used as the top margin of all three state layouts.
     */
    private val statusBarHeight by lazy { getTopSpacing() }
    /**
     * Cached config read once; a null result means no A/B flag for the search bar and a null
     * config handed to the adapter.
     */
    private val globalConfig by lazy { loadGlobalConfig() }
    private var scrollToTopRequested = false
    /**
     * Last exposure proportion from onBannerObserved, attached to later page-selection events; it
     * stays "1.00" until the first exposure is reported.
     */
    private var observeProportion = "1.00"

    companion object {
    }

    // State values: 0 loading, 1 content, 2 error
    private fun applyLoadingState(binding: HomeStateScreenBinding, state: Int?) {
        // Any other value, including null, leaves every layout as it is. Loading pauses the scan
        // animation and shows the shimmer; content re-enables pull-to-refresh and restarts the
        // typing hint; error stops the shimmer and hides the other two layouts.
        when (state) {
            0 -> {
                binding.layoutNormal.loadingAnimation.pauseAnimation()
                binding.layoutLoading.shimmerLayout.startShimmer()
                binding.layoutLoading.contentLayout.visibility = View.VISIBLE
                binding.layoutNormal.getRoot().visibility = View.INVISIBLE
                binding.layoutError.root.visibility = View.INVISIBLE
            }
            1 -> {
                binding.layoutLoading.shimmerLayout.stopShimmer()
                binding.layoutLoading.contentLayout.visibility = View.GONE
                binding.layoutError.root.visibility = View.GONE
                binding.layoutNormal.getRoot().visibility = View.VISIBLE
                binding.layoutNormal.refreshLayout.setEnableRefresh(true)
                binding.layoutNormal.textTip.startTyping()
            }
            2 -> {
                binding.layoutNormal.getRoot().visibility = View.INVISIBLE
                binding.layoutLoading.contentLayout.visibility = View.INVISIBLE
                binding.layoutLoading.shimmerLayout.stopShimmer()
                binding.layoutError.root.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    private fun onRetryClick(view: View) {
        // Status goes to loading first, so the shimmer replaces the error layout before the forced
        // reload starts.
        newHomeViewModel.pageStatusData.setValue(0)
        newHomeViewModel.loadData(true, buildEventLocation())
    }

    private fun onFloatingButtonChanged(button: FloatingButton?) {
        // A null button is ignored, leaving the previous button's views and click handler in
        // place.
        val floatingButton = button ?: return
        showFloatingButton(floatingButton)
    }

    /**
     * Smooth scrolling sends deltas through the scroll listener, so scrollOffset falls back toward
     * 0 and the static scan image returns once it drops below the threshold.
     */
    fun scrollToTop() {
        scrollToTopRequested = true
        dataBinding.layoutNormal.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * A value of 0 makes the next scroll fall back to the 180dp default in updateScanAnimation.
     */
    fun setScanThreshold(threshold: Int) {
        scanThreshold = threshold
    }

    // Swaps the static scan icon for the animated one once the list is scrolled past the threshold
    private fun updateScanAnimation(scrollOffset: Int) {
        // Fallback when no item at position 1 has been measured yet: 180dp converted to pixels,
        // for example 540 px at a density of 3.
        if (scanThreshold == 0) {
            scanThreshold = 180.dpToPx()
        }
        val shouldScan = scrollOffset > scanThreshold
        // Only a crossing changes views: with a threshold of 540, offsets 600 and then 700 flip
        // the icon once, and 500 afterwards flips it back.
        if (isPastScanThreshold == shouldScan) {
            return
        }

        isPastScanThreshold = shouldScan
        if (isPastScanThreshold) {
            dataBinding.layoutNormal.loadingAnimation.visible()
            dataBinding.layoutNormal.backgroundImage.gone()
            dataBinding.layoutNormal.loadingAnimation.playAnimation()
        } else {
            dataBinding.layoutNormal.backgroundImage.visible()
            dataBinding.layoutNormal.loadingAnimation.pauseAnimation()
            dataBinding.layoutNormal.loadingAnimation.invisible()
        }
    }

    private fun getTopSpacing(): Int = globalConfigUtil.getMinFetchInterval()
    private fun onScrollOffsetChanged(scrollOffset: Int) {
        updateScanAnimation(scrollOffset)
    }

    private fun setupChildAttachListener() {
        dataBinding.layoutNormal.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Only the second adapter item is measured; its decorated top, taken after layout,
                // becomes the threshold, so the animated icon appears once the list scrolls past
                // where that item starts.
                if (dataBinding.layoutNormal.recyclerView.getChildAdapterPosition(view) == 1) {
                    // A non-zero threshold, whether measured or the 180dp fallback, is kept until
                    // onListLoaded clears it, so a scroll before this item lays out locks in the
                    // fallback.
                    if (scanThreshold == 0) {
                        view.doOnLayout {
                            val layoutManager = dataBinding.layoutNormal.recyclerView.layoutManager
                            // A null layout manager yields 0, which leaves the fallback in
                            // updateScanAnimation to fill the threshold in on the next scroll.
                            setScanThreshold(
                                layoutManager?.getDecoratedTop(it) ?: 0
                            )
                        }
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })
    }

    private fun loadGlobalConfig(): GlobalConfig? {
        return globalConfigUtil.getCachedConfig()
    }

    private fun showFloatingButton(floatingButton: FloatingButton) {
        // The display event and the view switch only happen when a resource URL is present;
        // without one, the icon views keep their current visibility.
        floatingButton.resourceUrl?.let { resourceUrl ->
            AnalyticsTracker.trackEvent(
                action = Action.CampaignFloatButtonDisplay,
                actionLocation = buildEventLocation(),
                params = mapOf(
                    "id" to floatingButton.id,
                    "displayName" to floatingButton.name
                )
            )
            // IMAGE loads through Glide only while the fragment has an activity; LOTTIE loops
            // forever, playing forward and then in reverse; any other type hides both views.
            when (floatingButton.resourceType) {
                "IMAGE" -> {
                    dataBinding.campaignButtonIcon.setHidden(false)
                    dataBinding.campaignButtonAnimation.setHidden(true)
                    activity?.let {
                        Glide.with(it).load(resourceUrl).into(dataBinding.campaignButtonIcon)
                    }
                }
                "LOTTIE" -> {
                    dataBinding.campaignButtonIcon.setHidden(true)
                    dataBinding.campaignButtonAnimation.setHidden(false)
                    dataBinding.campaignButtonAnimation.setAnimationFromUrl(resourceUrl)
                    dataBinding.campaignButtonAnimation.repeatCount = LottieDrawable.INFINITE
                    dataBinding.campaignButtonAnimation.repeatMode = ValueAnimator.REVERSE
                    dataBinding.campaignButtonAnimation.playAnimation()
                }
                else -> {
                    dataBinding.campaignButtonIcon.setHidden(true)
                    dataBinding.campaignButtonAnimation.setHidden(true)
                }
            }
        }
        // The click handler is set even when the URL is missing, so the container still forwards
        // taps to the view model.
        dataBinding.campaignContainer.setOnClickListener {
            onFloatingButtonClick(floatingButton, it)
        }
    }

    private fun onFloatingButtonClick(floatingButton: FloatingButton, view: View) {
        newHomeViewModel.onCampaignButtonClick(floatingButton)
    }

    private fun handleIconClick(icon: Icon) {
        AnalyticsTracker.trackEvent(
            action = Action.TopIconClick,
            params = mapOf(
                "configId" to icon.id,
                "label" to icon.title,
                "url" to icon.actionUrl
            )
        )
        // Link handling runs on the main thread inside lifecycleScope, so it is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            deepLinkHandler.handleUrl(icon.actionUrl)
        }
    }

    private fun handleScanClick() {
        // Calls the host activity only when it implements RefreshListener; other hosts get just
        // the analytics event below.
        GlobalScope.launch(Dispatchers.Main) {
            if (activity is RefreshListener) {
                (activity as RefreshListener).onScanClick()
            }
        }
        AnalyticsTracker.trackEvent(
            action = Action.ScanCodeClick
        )
    }

    private fun initNormalState() {
        // Each new view brings a list without an adapter, so every view is wired once.
        if (dataBinding.layoutNormal.recyclerView.adapter != null) {
            return
        }
        // These two strings are cycled by the typing hint in the search box.
        val keyWords = listOf(
            getString(R.string.search_favorite_stores),
            getString(R.string.buy_now_pay_later)
        )
        dataBinding.layoutNormal.textTip.delay = 2000
        dataBinding.layoutNormal.textTip.duration = 500
        dataBinding.layoutNormal.textTip.textList = keyWords
        // Every list callback is handed over here. The location argument is evaluated once, when
        // the adapter is built.
        newHomeMultiAdapter = HomeAdapter(
            owner = this,
            lifecycleCoroutineScope = lifecycleScope,
            location = resolveEventLocation(),
            onActionListener = object : RecommendedStoreProvider.OnStoreClickListener {
                override fun onStoreClick(
                    merchantBrand: MerchantBrand,
                    vararg sharedElements: androidx.core.util.Pair<View, String>
                ) {
                    // Disabled so the floating campaign button ignores taps while the store page
                    // opens; startPageTracking turns it back on.
                    dataBinding.campaignContainer.isEnabled = false
                    when (merchantBrand.actionType) {
                        // A WEBSITE brand opens its actionUrl2 as a deep link; when that URL is
                        // null nothing opens, but the click is still tracked below.
                        MerchantBrand.MerchantBrandActionType.WEBSITE -> {
                            merchantBrand.actionUrl2?.run {
                                lifecycleScope.launch(Dispatchers.Main) {
                                    openDeepLink(this@NewHomeFragment, this@run)
                                }
                            }
                        }
                        else -> {
                            activity?.run {
                                Timber.d("navigationTo /path/NewMerchantHomePageActivity")
                                // Other action types open the merchant page through ARouter with a
                                // shared-element transition built from the tapped views, passing
                                // the brand as a Serializable extra; nothing opens if the fragment
                                // has no activity.
                                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    this,
                                    *sharedElements
                                )
                                val postcard: Postcard = ARouter.getInstance()
                                    .build("/path/NewMerchantHomePageActivity")
                                    .withOptionsCompat(options)
                                postcard.withSerializable("merchantBrandInfomations", merchantBrand)
                                    .navigation(this)
                            }
                        }
                    }

                    // Tracked for every action type; categories are joined with commas, so
                    // ["Food", "Tech"] is sent as "Food,Tech".
                    AnalyticsTracker.trackEvent(
                        action = Action.MerchantBrandClick,
                        params = mapOf(
                            "merchantBrandId" to merchantBrand.id,
                            "merchantBrandIndex" to merchantBrand.dataIndex.toString(),
                            "modelVersion" to merchantBrand.modelExtras?.version,
                            "modelExtras" to merchantBrand.modelExtras?.extra,
                            "promotionTag" to merchantBrand.promoString,
                            "opsCategoryName" to merchantBrand.opsCategories?.joinToString(
                                separator = ","
                            ),
                            "inStoreLabel" to merchantBrand.hasOfflineMerchant.toString(),
                            "toMerchantWebShow" to merchantBrand.isToWebShow().toString()
                        ),
                        urgent = true
                    )
                }
            },
            onBannerClick = OnBannerListener<Any> { data, position ->
                val banner = data as Banner
                // Banner data arrives untyped and is cast to Banner before both the link and the
                // event use it.
                lifecycleScope.launch(Dispatchers.Main) {
                    openBannerLink(this@NewHomeFragment, banner)
                }
                AnalyticsTracker.trackEvent(
                    action = Action.BannerClick,
                    actionLocation = resolveEventLocation(),
                    params = mapOf(
                        "bannerId" to banner.id,
                        "bannerIndex" to position.toString(),
                        "location" to banner.location
                    ),
                    urgent = true
                )
            },
            categoryOnItemClickListener = OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                (adapter.data[position] as Category).apply {
                    // The tapped item is cast to Category, and its name, id and position are sent
                    // to analytics alongside opening its link.
                    lifecycleScope.launch(Dispatchers.Main) {
                        openCategoryLink(this@NewHomeFragment, this@apply)
                    }
                    AnalyticsTracker.trackEvent(
                        action = Action.OpsCategoryClick,
                        params = mapOf(
                            "opsCategoryTitle" to categoryName,
                            "opsCategoryId" to id,
                            "opsCategoryIndex" to position.toString()
                        ),
                        urgent = true
                    )
                }
            },
            onPageChangeListenerWithData = object : BannerPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // An out-of-range position or a null banner list skips the event, but
                    // bannerIndex is still updated.
                    getBanners()?.getOrNull(position)?.also { banner ->
                        AnalyticsTracker.trackEvent(
                            action = Action.BannerObserve,
                            actionLocation = resolveEventLocation(),
                            params = mapOf(
                                "bannerId" to banner.id,
                                "bannerIndex" to position.toString(),
                                "location" to banner.location,
                                "observeProportion" to observeProportion
                            )
                        )
                    }
                    bannerIndex = position
                }
            },
            config = globalConfig,
            onDealsItemClickListener = { deals ->
                onDealsClick(deals as Deals)
            },
            onDealsMoreClickListener = {
                refreshFollowingLater()
            },
            onTitleClickListener = { position ->
                onQuickMenuClick(position as Int)
            },
            checkItem = { _ ->
                true
            },
            onLoadMoreListener = {
                refreshHomeData()
            },
            scrollOverTracker = ScrollOverTracker(::updateMainLoading),
            onFollowingItemClickListener = OnItemClickListener { adapter, _, position ->
                val item = adapter.data.getOrNull(position)
                // Items that are not MerchantBrand, and positions past the end of the data, are
                // ignored.
                if (item is MerchantBrand) {
                    lifecycleScope.launch { openMerchantBrandLink(this@NewHomeFragment, item) }
                    AnalyticsTracker.trackEvent(
                        action = Action.FollowingMerchantBrandClick,
                        params = mapOf(
                            "merchantBrandIndex" to item.dataIndex.toString(),
                            "merchantBrandId" to item.id,
                            "updated" to item.updated.toString()
                        ),
                        urgent = true
                    )
                }
            },
            onIconClickListener = OnItemClickListener { adapter, _, position ->
                val icon = adapter.getItemOrNull(position) as? Icon ?: return@OnItemClickListener
                // Clearing updated and redrawing only that position removes its update mark before
                // the link is handled.
                if (icon.updated) {
                    icon.updated = false
                    adapter.notifyItemChanged(position)
                }
                handleIconClick(icon)
            },
            onPromosClickListener = AtomePointsClickListener(),
            onBrandClickListener = { model ->
                showShoppingPassDialog(model as SelectedMerchantBrand?)
            },
            onAnnouncementClickListener = { it ->
                onBroadcastAction(it as Broadcast)
            }
        )
        // Two spans per row; the adapter decides per position whether an item takes one column or
        // both.
        val mGridLayoutManager = GridLayoutManager(context, 2)
        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return newHomeMultiAdapter.getItemSpanSize(position)
            }
        }
        // The spacing decoration is added only when none is present, so it is never stacked on the
        // same list.
        if (dataBinding.layoutNormal.recyclerView.itemDecorationCount == 0) {
            dataBinding.layoutNormal.recyclerView.addItemDecoration(
                DealsSpacingDecoration(
                    edgeSpacing = 15.dpToPx(),
                    gapSpacing = 5.dpToPx(),
                    bottomSpacing = 10.dpToPx()
                )
            )
        }
        dataBinding.layoutNormal.recyclerView.layoutManager = mGridLayoutManager
        dataBinding.layoutNormal.recyclerView.adapter = newHomeMultiAdapter
        dataBinding.layoutNormal.recyclerView.addOnScrollListener(ScrollStateListener())
        dataBinding.layoutNormal.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The offset is summed from each delta rather than read from the list, so it is
                // only correct if every scroll event since the list was first shown is seen.
                scrollOffset += dy
                onScrollOffsetChanged(scrollOffset)
            }
        })
        dataBinding.layoutNormal.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        dataBinding.layoutNormal.loadingAnimation.setThrottledClickListenerDefault {
            onScanAnimationClick(it)
        }
        dataBinding.layoutNormal.backgroundImage.setThrottledClickListenerDefault {
            onScanImageClick(it)
        }
        dataBinding.layoutNormal.textTip.setOnClickListener {
            onSearchBoxClick(it)
        }
        // Exposure callbacks from the helper are routed to the tracking and refresh methods below;
        // the observers are registered inside also so that onListLoaded can call back into this
        // helper.
        DealsBrandExposureHelper(
            recyclerView = dataBinding.layoutNormal.recyclerView,
            adapter = newHomeMultiAdapter,
            lifecycleCoroutineScope = lifecycleScope,
            location = resolveEventLocation(),
            onBannerListObserve = { bannerList, progress ->
                onBannerObserved(bannerList, progress)
            },
            onBannerListSkipObserve = { list, value, estimatedDuration ->
                onBannerSlideSkipped(list, value, estimatedDuration)
            },
            onFeaturedItemObserve = { container ->
                refreshDeals(container as DealsContainer)
            },
            onFeaturedItemSkipObserve = { container, duration: Long ->
                reportDealsSlideSkip(container as DealsContainer, duration)
            },
            onPromotionItemObserve = { container ->
                refreshMerchants(container as MerchantsContainer)
            },
            onPromotionItemSkipObserve = { container, duration: Long ->
                reportMerchantSlideSkip(container as MerchantsContainer, duration)
            },
            onTopConfigObserve = { topConfig ->
                refreshTopConfig(topConfig as TopConfig)
            }
        ).also { helper ->
            newHomeViewModel.feedItemsData.observe(viewLifecycleOwner) { items ->
                onListLoaded(helper, items)
            }
            // Full loads replace the adapter's list, while these results are appended as further
            // pages; a null result or null data adds nothing.
            newHomeViewModel.feedResultData.observe(viewLifecycleOwner) {
                onMoreItemsLoaded(it)
            }
            newHomeViewModel.refreshingData.observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }
        }
        // Registered last, after the adapter and layout manager exist, because it reads adapter
        // positions and decorated bounds from them.
        setupChildAttachListener()
    }

    private fun refreshHomeData() {
        // Triggered by the adapter's load-more; the first argument is left out here, unlike
        // pull-to-refresh, retry and initData, which pass true.
        newHomeViewModel.loadData(location = buildEventLocation())
    }

    private fun updateMainLoading(value: Boolean) {
        // postValue can be called from any thread; the activity-scoped model keeps the latest
        // value.
        mainViewModel.scrollOver.postValue(value)
    }

    private fun showShoppingPassDialog(model: SelectedMerchantBrand?) {
        ShoppingPassRedirectDialog.show(childFragmentManager, model!!)
    }

    private fun onBroadcastAction(it: Broadcast) {
        // Only the first CTA button counts; a broadcast without buttons does nothing, not even
        // tracking.
        it.cta.buttons?.firstOrNull()?.let { cta ->
            val isDismiss = cta.type == "DISMISS"
            // DISMISS records the broadcast as shown for HOME and empties the first placeholder,
            // so the list redraws without it; URL opens the button link; other types are only
            // tracked.
            if (isDismiss) {
                it.markShown("HOME")
                newHomeMultiAdapter
                    .data
                    .firstOrNull { data -> (data is BroadcastPlaceHolder) }
                    ?.let { model -> (model as BroadcastPlaceHolder).broadcast = null }
                newHomeMultiAdapter.notifyDataSetChanged()
            } else if (cta.type == "URL") {
                lifecycleScope.launch(Dispatchers.Main) {
                    openBroadcastButtonLink(this@NewHomeFragment, cta)
                }
            }
            AnalyticsTracker.trackEvent(
                action = Action.AnnouncementClick,
                params = mapOf(
                    "broadcastId" to it.id,
                    "buttonName" to cta.title,
                    "targetUrl" to cta.link
                )
            )
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // Pull-to-refresh reloads with true, the same call that retry and initData make.
        newHomeViewModel.loadData(true, buildEventLocation())
    }

    private fun onScanAnimationClick(it: LottieAnimationView) {
        handleScanClick()
    }

    private fun onScanImageClick(it: ImageView) {
        handleScanClick()
    }

    private fun onSearchBoxClick(view: View) {
        AnalyticsTracker.trackEvent(Action.SearchBoxClick, resolveEventLocation(), urgent = true)
        Timber.d("navigationTo /path/search")
        // Search opens through ARouter without passing a context.
        ARouter.getInstance().build("/path/search").navigation(null)
    }

    private fun onBannerObserved(bannerList: List<*>, progress: String) {
        // A single banner is always index 0; otherwise the page last selected in the carousel is
        // used, so bannerIndex 2 with four banners reports the third one.
        val index = if (bannerList.size == 1) {
            0
        } else {
            bannerIndex
        }
        bannerList.getOrNull(index)?.let {
            val banner = it as Banner
            AnalyticsTracker.trackEvent(
                action = Action.BannerObserve,
                actionLocation = resolveEventLocation(),
                params = mapOf(
                    "bannerId" to banner.id,
                    "bannerIndex" to index.toString(),
                    "location" to banner.location,
                    "observeProportion" to progress
                )
            )
            // Kept so that the next onPageSelected event carries this proportion.
            observeProportion = progress
        }
    }
    private fun onBannerSlideSkipped(bannerList: List<*>, progress: String, estimatedDuration: Long) {
        // The index is chosen the same way as in onBannerObserved, and the estimated skip duration
        // is sent as text.
        val index = if (bannerList.size == 1) {
            0
        } else {
            bannerIndex
        }
        bannerList.getOrNull(index)?.let {
            val banner = it as Banner
            AnalyticsTracker.trackEvent(
                action = Action.BannerSlideSkipObserve,
                actionLocation = resolveEventLocation(),
                params = mapOf(
                    "bannerId" to banner.id,
                    "bannerIndex" to index.toString(),
                    "location" to banner.location,
                    "observeProportion" to progress,
                    "duration" to estimatedDuration.toString()
                )
            )
        }
    }

    private fun refreshDeals(it: DealsContainer) {
        newHomeMultiAdapter.refreshDeals()
    }

    // The skipped duration is split evenly over the exposed deals
    private fun reportDealsSlideSkip(dealsContainer: DealsContainer, duration: Long) {
        // Each entry's key is cast to a deals index and its value is sent as the observed
        // proportion; a duration of 1000 over three entries reports 333 each, since Long division
        // drops the remainder. A null state sends nothing.
        val exposures = newHomeMultiAdapter.getDealsState()
        exposures?.forEach { entry ->
            val deals = dealsContainer.deals[entry.key as Int]
            AnalyticsTracker.trackEvent(
                action = Action.DealsSlideSkipObserve,
                params = mapOf(
                    "dealsId" to deals.id,
                    "dealsName" to deals.name,
                    "dealsIndex" to deals.dataIndex.toString(),
                    "observeProportion" to entry.value,
                    "duration" to (duration / exposures.size).toString()
                )
            )
        }
    }

    private fun refreshMerchants(it: MerchantsContainer) {
        newHomeMultiAdapter.refreshFollowing()
    }

    // The skipped duration is split evenly over the exposed merchants
    private fun reportMerchantSlideSkip(merchantsContainer: MerchantsContainer, duration: Long) {
        // Keys outside the merchant list are skipped through getOrNull, but they still count
        // toward the divisor: with four entries and 800, each reported merchant gets 200.
        val exposures = newHomeMultiAdapter.getFollowingState()
        exposures?.forEach { entry ->
            merchantsContainer.merchants.getOrNull(entry.key as Int)?.let { merchantBrand ->
                AnalyticsTracker.trackEvent(
                    action = Action.FollowingMerchantBrandSlideSkipObserve,
                    params = mapOf(
                        "merchantBrandId" to merchantBrand.id,
                        "merchantBrandIndex" to merchantBrand.dataIndex.toString(),
                        "updated" to merchantBrand.updated.toString(),
                        "observeProportion" to entry.value,
                        "duration" to (duration / exposures.size).toString()
                    ),
                    urgent = true
                )
            }
        }
    }

    private fun refreshTopConfig(it: TopConfig) {
        newHomeMultiAdapter.refreshIcons()
    }

    private fun onListLoaded(helper: DealsBrandExposureHelper, items: List<Any>?) {
        // When isRefreshing is true, finishRefresh() is called before the new items are applied.
        if (dataBinding.layoutNormal.refreshLayout.isRefreshing) {
            dataBinding.layoutNormal.refreshLayout.finishRefresh()
        }
        newHomeMultiAdapter.setList(items)
        // Cleared so that the attach listener or the scroll fallback measures the threshold again
        // for the new list.
        scanThreshold = 0
        // Initial exposure is reported only after the new list is in the adapter.
        helper.trackInitialObserve()
    }

    private fun onMoreItemsLoaded(it: Resource2<List<Any>>?) {
        it?.data?.also { items ->
            newHomeMultiAdapter.addData(items)
        }
    }

    private fun onLoadingChanged(it: Boolean) {
        if (it) {
            // Only a true value ends the pull-to-refresh animation; false leaves it as it is.
            dataBinding.layoutNormal.refreshLayout.finishRefresh()
        }
    }

    private fun onDealsClick(deals: Deals) {
        lifecycleScope.launch(Dispatchers.Main) {
            openDealsLink(this@NewHomeFragment, deals)
        }
        AnalyticsTracker.trackEvent(
            action = Action.DealsClick,
            params = mapOf(
                "dealsId" to deals.id,
                "dealsName" to deals.name,
                "dealsIndex" to deals.dataIndex.toString()
            )
        )
    }

    private fun refreshFollowingLater() {
        // The deals section's more action opens deals page A inside lifecycleScope.
        lifecycleScope.launch {
            openDealsPageA(this@NewHomeFragment)
        }
    }

    private fun onQuickMenuClick(position: Int) {
        // Only quick-menu positions 4 and 8 navigate; every other position is ignored.
        when (position) {
            4 -> {
                lifecycleScope.launch {
                    openDealsPageB(this@NewHomeFragment)
                }
            }
            8 -> {
                // Position 8 builds a route to the favorite list and opens it through the
                // handler's page router.
                val navigator = deepLinkHandler.flutterPageRouter
                val route = DeepLinkRequest.DeepLinkRequestBuilder().setPath("/path/FavoriteList").build()
                navigator.openRoute(route)
            }
            else -> {

            }
        }
    }
    /**
     * Every event that uses this page location reports the Home page.
     */
    override fun getEventLocation(): ETLocation {
        return ETLocation(Page.PageName.Home)
    }

    override fun endPageTracking() {
        super.endPageTracking()
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        newHomeViewModel.homeReady = false
        dataBinding.layoutNormal.textTip.stopTyping()
        // pauseAnimation() is only called when isAnimating reports true.
        dataBinding.layoutNormal.loadingAnimation.takeIf { it.isAnimating }?.pauseAnimation()
    }

    override fun startPageTracking() {
        super.startPageTracking()
        dataBinding.campaignContainer.isEnabled = true
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        newHomeViewModel.homeReady = true
        // The flag is cleared before launching, so popups queued once are prepared and shown once
        // even if the page starts again; the campaign list is dropped after showing.
        if (newHomeViewModel.homepagePopupsQueued) {
            newHomeViewModel.homepagePopupsQueued = false
            lifecycleScope.launch {
                homePopupHelper.preparePopups(1000, newHomeViewModel.campaignsForHomepage)
                homePopupHelper.showPopups(1000)
                newHomeViewModel.campaignsForHomepage = null
            }
        }
        // The typing hint only restarts on the content state, matching what applyLoadingState does
        // for state 1.
        if (newHomeViewModel.pageStatusData.value == 1) {
            dataBinding.layoutNormal.textTip.startTyping()
        }
        // Restores the animated scan icon's playAnimation(), which endPageTracking stopped with
        // pauseAnimation().
        if (isPastScanThreshold) {
            dataBinding.layoutNormal.loadingAnimation.playAnimation()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_home
    }

    override fun initData() {
        // The first load is forced, and campaigns are fetched alongside it.
        newHomeViewModel.loadData(true, buildEventLocation())
        newHomeViewModel.loadCampaigns()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // launchWhenResumed suspends until the fragment is resumed, so popups are only checked
            // while it is both visible and resumed.
            lifecycleScope.launchWhenResumed {
                homePopupHelper.checkPopups(requireActivity())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden fragments skip the popup check here; onHiddenChanged covers the moment they
        // become visible.
        if (!isHidden) {
            lifecycleScope.launchWhenResumed {
                homePopupHelper.checkPopups(requireActivity())
            }
        }
    }

    override fun initViewBinding(binding: HomeStateScreenBinding) {
        binding.layoutLoading.setViewModel(newHomeViewModel)
        binding.layoutLoading.root.setTopMargin(statusBarHeight)
        binding.layoutNormal.getRoot().setTopMargin(statusBarHeight)
        binding.layoutError.root.setTopMargin(statusBarHeight)
        // The typing hint is static only when the SearchBar_test flag equals "Branch A"; a null
        // config or a missing flag keeps it typing.
        dataBinding.layoutNormal.textTip.setStatic(globalConfig?.abTest?.get("SearchBar_test") == "Branch A")
        newHomeViewModel.pageStatusData.also { loading ->
            loading.observe(this) {
                applyLoadingState(binding, it)
            }
            // Set after the observer is attached, so the loading layout appears at once.
            loading.setValue(0)
        }
        binding.layoutError.btnRetry.setOnClickListener {
            onRetryClick(it)
        }
        // Like the page status, this is tied to the fragment rather than to the view lifecycle.
        newHomeViewModel.floatingButtonData.observe(this) {
            onFloatingButtonChanged(it)
        }
        binding.layoutNormal.setViewModel(newHomeViewModel)
        // Lets data binding in the content layout observe LiveData with this fragment's lifecycle.
        binding.layoutNormal.lifecycleOwner = this
        // Runs after both layouts are bound to the view model.
        initNormalState()
    }
}
