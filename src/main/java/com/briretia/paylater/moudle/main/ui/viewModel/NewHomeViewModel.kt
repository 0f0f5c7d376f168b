/*
 * Runs the home screen by paging feed data from NewHomeRepo into LiveData lists and fetching
 * campaigns for the floating button and popups. Paging state lives in nextRequestId and hasMore,
 * and isLoading lets only one page request run at a time. Each request that starts also queries
 * the broadcast, which is stored here and placed in the BroadcastPlaceHolder at the head of a
 * refreshed list. A refresh has to set feedItemsData before load-more can append pages to it.
 */
package com.briretia.paylater.moudle.main.ui.viewModel

import com.blankj.utilcode.util.Utils

import kotlinx.coroutines.Dispatchers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.BroadcastPlaceHolder
import com.briretia.commonbiz.network.CampaignPopup
import com.briretia.commonbiz.network.Campaigns
import com.briretia.commonbiz.network.FloatingButton
import com.briretia.commonbiz.network.HomePageData
import com.briretia.commonbiz.network.TopConfig
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onSuccessWithExtraAndMsg
import com.briretia.core.utils.GsonUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.deviceinfo.module.location.LocationCompat
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.helper.popup.CampaignPopupDispatcher
import com.briretia.paylater.helper.popup.HomePopupHelper
import com.briretia.paylater.moudle.main.data.NewHomeRepo
import com.google.gson.internal.LinkedTreeMap
import home.feed.handlers.FeedHandlerRegistry
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import resource.Resource2

class NewHomeViewModel(
    private val newHomeRepo: NewHomeRepo,
    private val homePopupHelper: HomePopupHelper,
    private val deepLinkHandler: DeepLinkHandler,
    private val globalConfigUtil: GlobalConfigUtil,
    private val broadcastUtil: BroadCastUtil
) : BaseViewModel() {

    companion object {
    }

    /**
     * Set by the broadcast query callback. addTopSection copies it into a new placeholder, and
     * loadBroadcast patches an existing placeholder when the broadcast arrives after the list.
     */
    private var broadcast: Broadcast? = null

    /** Read by the skeleton screen's binding: its broadcast row shows only once a broadcast came. */
    fun isPlaceholderVisible(): Boolean = broadcast != null

    /**
     * Paging cursor read from the response extras. Null requests the first page, and a refresh
     * clears it.
     */
    private var nextRequestId: String? = null
    /**
     * Becomes false once a page has no feeds, and loadData then does nothing until a refresh
     * resets it.
     */
    private var hasMore = true

    /** HomePopupHelper 中首页 campaign 弹窗使用的位置 */
    private val campaignPopupPosition = 1000
    var hasPendingLoad: Boolean = false

    /** campaigns 是否已加载成功，成功后不再重复请求 */
    private var campaignsLoaded = false

    /** 首页是否已就绪；就绪时 HOMEPAGE 弹窗直接交给 homePopupHelper */
    var homeReady: Boolean = false

    /** 首页未就绪时到达的 HOMEPAGE 弹窗，暂存于此 */
    var campaignsForHomepage: List<CampaignPopup>? = null

    /** 标记是否有暂存的 HOMEPAGE 弹窗 */
    var homepagePopupsQueued: Boolean = false

    /**
     * 全局 loading 守卫：保证任意时刻只有一个首页请求在飞。
     * 上一次请求未完成时直接 return。
     */
    @Volatile
    private var isLoading = false

    /**
     * Read once at construction and false when no config is cached. It decides whether topPromos
     * enter the top section.
     */
    val loyaltyHomeShow = globalConfigUtil.getCachedConfig()?.isLoyaltyHomeShow() ?: false

    /**
     * Parsed on the first refresh whose server topConfig has no icons. The same instance is
     * reused, so the icon trim in addTopSection changes it in place.
     */
    private val defaultTopConfig by lazy {
        GsonUtils.fromJson(
            BridgeConfig.instance.country.getDefaultTopConfigJson(),
            TopConfig::class.java
        )
    }

    private val feedHandlerRegistry = FeedHandlerRegistry()

    val feedItemsData by lazy { MutableLiveData<List<Any>>() }
    val feedResultData by lazy { MutableLiveData<Resource2<List<Any>>>() }
    /**
     * Starts at 0, is set to 1 after a successful refresh, and is set to 2 when a load fails while
     * the list is empty.
     */
    val pageStatusData by lazy { MutableLiveData<Int>(0) }
    val refreshingData by lazy { MutableLiveData<Boolean>(false) }
    val floatingButtonData by lazy { MutableLiveData<FloatingButton>() }

    /**
     * Only SUCCESS and FAILED act, and other statuses are ignored. On success with null data it
     * returns before setting campaignsLoaded, so a later loadCampaigns call fetches again.
     */
    private fun handleCampaignsResult(result: Resource<*>) {
        when (result.status) {
            Status.SUCCESS -> {
                val campaigns = result.data as Campaigns? ?: return
                campaignsLoaded = true
                floatingButtonData.postValue(campaigns.floatingButton)
                // 全部 campaign 弹窗交给 CampaignPopupDispatcher
                CampaignPopupDispatcher.enqueue(campaigns.popUps ?: emptyList())

                // 将 HOMEPAGE 弹窗推送给 Popup Helper
                val homepagePopups = campaigns.popUps?.filter { it.location == "HOMEPAGE" }
                // This runs from the IO collector, so the popup work is launched on
                // viewModelScope, which uses the main dispatcher by default.
                viewModelScope.launch {
                    if (homeReady) {
                        // 首页已就绪 → 直接交给 homePopupHelper
                        homePopupHelper.addPopup(campaignPopupPosition, homepagePopups)
                    } else {
                        // 首页未就绪，先暂存
                        campaignsForHomepage = homepagePopups
                        // The HOMEPAGE popups stay parked in campaignsForHomepage, and this flag
                        // records that they are waiting.
                        homepagePopupsQueued = true
                    }
                    // 由 campaigns 结果触发弹窗检查
                    homePopupHelper.fireChecking(campaignPopupPosition)
                }
            }

            // A check at the campaign position runs even when the fetch failed.
            Status.FAILED -> {
                // 请求失败也触发弹窗检查
                viewModelScope.launch {
                    homePopupHelper.fireChecking(campaignPopupPosition)
                }
            }

            else -> {}
        }
    }

    /**
     * The callback keeps the broadcast and, if a list is already shown, sets it on the first
     * BroadcastPlaceHolder. It then posts the same list again so observers redraw it, and
     * postValue is used because this runs on IO.
     */
    private fun loadBroadcast() {
        viewModelScope.launch(Dispatchers.IO) {
            broadcastUtil.queryBroadcast(BroadCastUtil.addCardPage) {
                broadcast = it
                if (feedItemsData.value?.isNotEmpty() == true) {
                    val placeHolder = (feedItemsData.value as? List<Any>)?.find {
                        it is BroadcastPlaceHolder
                    } as? BroadcastPlaceHolder
                    placeHolder?.broadcast = it
                    feedItemsData.postValue(feedItemsData.value)
                }
            }
        }
    }

    /** 加载 campaigns；已加载成功后不再请求 */
    fun loadCampaigns() {
        // The check happens before launch, so it blocks only calls made after a success was
        // handled, not calls made while a fetch is still running.
        if (campaignsLoaded) return
        viewModelScope.launch(Dispatchers.IO) {
            newHomeRepo.fetchCampaigns().asFlowResource()
                .collect { result -> handleCampaignsResult(result) }
        }
    }

    fun loadData(
        isRefresh: Boolean = false,
        location: ETLocation?,
    ) {
        // A refresh asked for during a running load is dropped, not queued.
        if (isLoading) return
        if (isRefresh) {
            hasMore = true
            nextRequestId = null
            feedHandlerRegistry.state.reset()
        }
        if (!hasMore) return
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            // A missing location sends null latitude and longitude and is reported as gotResult
            // "false".
            val lastKnownLocation =
                LocationCompat.getLastKnownLocation(Utils.getApp().applicationContext)
            // 上报是否拿到定位
            EventHelper.trackEvent(
                ActionOuterClass.Action.AddressInfoRequestResult,
                actionLocation = location,
                params = mapOf("gotResult" to (lastKnownLocation != null).toString()),
            )
            val requestFlow =
                newHomeRepo.fetchHomePageData(
                    nextRequestId,
                    lastKnownLocation?.latitude?.toString(),
                    lastKnownLocation?.longitude?.toString()
                ).asFlowResource().catch { isLoading = false }.onSuccessWithExtraAndMsg { it, extra, _ ->
                    hasMore = !it?.feeds.isNullOrEmpty()
                    // For example, a page with 20 feeds keeps paging and takes nextRequestId from
                    // the extras. If the extras lack that key the cursor becomes null, and the
                    // next load asks for the first page again. An empty page keeps the old cursor.
                    if (hasMore == true) {
                        nextRequestId = (extra as? LinkedTreeMap<String, Any>)?.get("nextRequestId") as? String
                    }
                    // 使用 FeedHandlerRegistry 统一收集 items
                    val itemList = mutableListOf<Any>()
                    it?.let { data ->
                        if (isRefresh) addTopSection(data, itemList, location)
                        // On a refresh the top section goes in first, and the registry then
                        // appends the feed items after it.
                        feedHandlerRegistry.collectItems(data, itemList)
                    }

                    // A refresh replaces the whole list. Load-more adds the new page to that list
                    // (which a late broadcast posts again) and publishes only the new page
                    // through feedResultData.
                    if (isRefresh) {
                        refreshingData.setValue(false)
                        pageStatusData.setValue(1)
                        feedItemsData.setValue(itemList)
                    } else {
                        (feedItemsData.value as? MutableList<Any>)?.addAll(itemList)
                        feedResultData.setValue(Resource2(itemList))
                    }
                }.onError { _, _, msg ->
                    refreshingData.setValue(true)
                    // When the list is already showing, only the toast reports the error.
                    if (feedItemsData.value.isNullOrEmpty()) {
                        pageStatusData.setValue(2)
                    }
                    msg?.let { ToastUtils.showToast(it, ToastType.FAIL) }
                }
            // collect() is what runs the request. isLoading is cleared only after the flow
            // completes.
            requestFlow.collect()
            isLoading = false
        }

        // This starts at once, alongside the page request, so the broadcast can arrive before or
        // after the list, and both orders are handled.
        loadBroadcast()
    }

    /**
     * The click is tracked first, then actionUrl is handed to deepLinkHandler on IO.
     */
    fun onCampaignButtonClick(floatingButton: FloatingButton) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.CampaignFloatButtonClick,
            params = mapOf("id" to floatingButton.id, "displayName" to floatingButton.name),
        )
        viewModelScope.launch(Dispatchers.IO) {
            deepLinkHandler.handleUrl(floatingButton.actionUrl)
        }
    }

    /**
     * The items are added in order: a placeholder holding the broadcast known now (possibly null),
     * then topPromos when loyalty is on, then the top config.
     */
    private fun addTopSection(data: HomePageData, list: MutableList<Any>, location: ETLocation?) {
        list.add(BroadcastPlaceHolder(broadcast))
        if (loyaltyHomeShow) {
            data.topPromos?.let {
                list.add(it)
            }
        }
        // 取后台的 config 数据，没有就用默认的 config 里面的数据
        val config = if (!data.topConfig?.icons.isNullOrEmpty()) data.topConfig else defaultTopConfig
        config?.let { c ->
            c.icons = c.icons.filterIndexed { index, _ -> index < 8 }.toMutableList()
            list.add(c)
        }

        // messageId is null when there are no topPromos, and isConfig is "true" or "false" by
        // their presence.
        EventHelper.trackEvent(
            ActionOuterClass.Action.MessageRequestResult,
            actionLocation = location,
            params = mapOf(
                "messageId" to data.topPromos?.textlineInfo?.id,
                "isConfig" to (data.topPromos != null).toString(),
            ),
        )
    }
}
