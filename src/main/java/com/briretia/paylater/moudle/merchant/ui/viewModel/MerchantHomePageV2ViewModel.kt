/*
 * Loads a merchant brand's home page and turns the modules of its first tab into a flat list of
 * adapter items. fetchMerchantBrandById saves the brand id and last known coordinates, then
 * fetches merchant info. It runs buildItems on the first tab and posts the brand, the items, a
 * snapshot of the content tabs and a status code, then tracks an analytics event. buildItems picks
 * a branch for each module type, and marketing feeds go through splitMarketingFeeds,
 * toCashbackTaskVo and buildCashbackTimeline. Claim and register actions share performTaskAction,
 * which reuses the saved id and coordinates to refetch the brand, so fetchMerchantBrandById must
 * run first.
 */
package com.briretia.paylater.moudle.merchant.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.Banner
import com.briretia.commonbiz.network.CashbackCampaign
import com.briretia.commonbiz.network.FavoriteMerchantBrandReq
import com.briretia.commonbiz.network.MHContentTabs
import com.briretia.commonbiz.network.MHItemTypeTitle
import com.briretia.commonbiz.network.MarketingFeed
import com.briretia.commonbiz.network.MerchantBrandV3
import com.briretia.commonbiz.network.MerchantTabContent
import com.briretia.commonbiz.network.OfflineOutletContainer
import com.briretia.commonbiz.network.RewardInfoWrapper
import com.briretia.commonbiz.network.Voucher
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getColor
import com.briretia.core.utils.getString2
import com.briretia.paylater.moudle.favorites.FavoriteRepo
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer
import com.briretia.paylater.moudle.merchant.data.MerchantRepo
import com.briretia.paylater.moudle.merchant.ui.adapter.AtomeCardShoppingIntro
import com.briretia.paylater.moudle.merchant.ui.adapter.AtomeIntro
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.CashbackTaskVo
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.CashbackTimeline
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.CashbackTimelineItem
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskCenterSubTaskVO
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskListVo
import app.merchant.home.DividerData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import resource.Resource2

/**
 * favoriteRepo is used only by toggleFavorite, while merchantRepo serves the brand fetch, the
 * voucher claim and both task actions.
 */
class MerchantHomePageV2ViewModel(
    private val favoriteRepo: FavoriteRepo,
    private val merchantRepo: MerchantRepo
) : BaseViewModel() {

    /**
     * Set in the error path just before status 3 is posted, so an observer of status 3 can read it
     * here.
     */
    var toastMessage: String? = null

    var status: Int = 0

    var count = 0
    var payload: Any? = null

    var selectedBanner: Banner? = null
    var vouchers: MutableList<Voucher> = mutableListOf()
    /**
     * Saved by fetchMerchantBrandById and read again by performTaskAction for its refetch; while
     * this is null, task actions return without posting any state.
     */
    private var merchantBrandId: String? = null
    /**
     * Null when no last known location was available, and then passed as null to
     * fetchMerchantInfoV5.
     */
    private var latitude: String? = null
    private var longitude: String? = null

    // 0:init 1:success 2:loadError 3:toast and finish
    private val statusData = MutableLiveData<Int>()
    /**
     * fetchMerchantBrandById posts 0 while the request runs, 1 after the items are posted, 2 on
     * null data or a generic error, and 3 for the disabled-brand error code.
     */
    val statusLiveData: LiveData<Int> = statusData

    val brandData = MutableLiveData<MerchantBrandV3>()
    val tabsData = MutableLiveData<List<Any>>()
    /**
     * Working list that buildItems replaces whenever it meets a CONTENT module; a response without
     * such a module leaves the previous tabs in place.
     */
    val contentTabs: MutableList<MHContentTabs> = mutableListOf()
    /**
     * Receives snapshots of contentTabs, never the mutable list itself.
     */
    val contentTabsData = MutableLiveData<List<MHContentTabs>>()

    var homeItems: List<Any> = ArrayList()

    /**
     * Walks the modules in order and appends a header plus a body item per recognised module; a
     * null content or null modules gives an empty list. For example, modules [REWARDS with two
     * infos, ATOME_DESCRIPTION] give [title 101, RewardInfoWrapper, title 8, AtomeIntro].
     */
    private fun buildItems(content: MerchantTabContent?): List<Any> {
        val dataList = mutableListOf<Any>()
        content?.modules?.forEach { module ->
            when (module.type) {
                "REWARDS" -> {
                    // The header is added only together with non-empty rewards, so no title shows
                    // without content under it.
                    if (!module.rewardInfos.isNullOrEmpty()) {
                        dataList.add(
                            MHItemTypeTitle(
                                title = getString2(R.string.merchant_home_deals_and_rewards),
                                type = 101
                            )
                        )
                        dataList.add(RewardInfoWrapper(module.rewardInfos))
                    }
                }
                "BANNERS" -> {
                    // Uses the same title string as REWARDS but item type 102; an empty or null
                    // banner list adds nothing.
                    module.banners?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        dataList.add(
                            MHItemTypeTitle(
                                title = getString2(R.string.merchant_home_deals_and_rewards),
                                type = 102
                            )
                        )
                        dataList.add(BannerContainer(it.toMutableList()))
                    }
                }
                "MARKETING_FEEDS" -> {
                    // A null split adds nothing. The task list gets a 24 dp white divider above
                    // it. Banners get their own header only when there is no task list, because
                    // the task list already carries that same deals-and-rewards string as its
                    // taskName.
                    splitMarketingFeeds(module.marketingFeeds)?.let { (taskList, banners) ->
                        if (taskList != null) {
                            dataList.add(
                                DividerData(
                                    color = getColor(R.color.white),
                                    height = dpToPx(24)
                                )
                            )
                            dataList.add(taskList)
                        }
                        if (banners.isNotEmpty()) {
                            if (taskList == null) {
                                dataList.add(
                                    MHItemTypeTitle(
                                        title = getString2(R.string.merchant_homepage_deals_rewards),
                                        type = 102
                                    )
                                )
                            }
                            dataList.add(BannerContainer(banners.toMutableList()))
                        }
                    }
                }
                "AF_MERCHANT_DESCRIPTION" -> {
                    dataList.add(
                        MHItemTypeTitle(
                            getString2(R.string.mhp_shopping_with_card_intro_title),
                            type = 9
                        )
                    )
                    dataList.add(AtomeCardShoppingIntro())
                }
                "ATOME_DESCRIPTION" -> {
                    dataList.add(
                        MHItemTypeTitle(
                            title = getString2(R.string.merchant_home_how_to_pay_with_atome),
                            type = 8
                        )
                    )
                    dataList.add(AtomeIntro())
                }
                "OFFLINE_ADDRESS" -> {
                    // Only the first outlet is shown, together with the total count; three outlets
                    // give a container with outlet one and a count of 3. An empty or null list
                    // adds nothing.
                    val offlineOutlet = module.offlineMerchants?.getOrNull(0)
                    offlineOutlet?.let {
                        dataList.add(
                            MHItemTypeTitle(
                                title = getString2(R.string.merchant_home_shop_in_store),
                                type = 7
                            )
                        )
                        dataList.add(
                            OfflineOutletContainer(
                                offlineOutlet,
                                module.offlineMerchants?.size ?: 0
                            )
                        )
                    }
                }
                "CONTENT" -> {
                    // Adds no list items; it only refills contentTabs, and a null contentTabs on
                    // the module empties it.
                    contentTabs.run {
                        clear()
                        addAll(module.contentTabs ?: arrayListOf())
                    }
                }
                else -> return@forEach
            }
        }
        return dataList
    }

    /**
     * Builds up to three steps, and the purchase step is always first. With trackedInDays 7 and
     * getCashbackDays null, the result is the purchase step, a 7-day confirmation step and a null
     * third step.
     */
    private fun buildCashbackTimeline(
        campaign: CashbackCampaign
    ): CashbackTimeline? {
        val hasTracked = campaign.trackedInDays != null
        val hasCashback = campaign.getCashbackDays != null
        // Skips the timeline only when both day counts are missing. If just one is present, the
        // other's step is left out.
        if (!hasTracked && !hasCashback) return null
        return CashbackTimeline(
            CashbackTimelineItem(
                label = getString2(R.string.merchant_homepage_task_today_above),
                description = getString2(R.string.merchant_homepage_task_purchase)
            ),
            if (hasTracked) CashbackTimelineItem(
                label = getString2(
                    R.string.merchant_homepage_task_days_confirmed_above,
                    campaign.trackedInDays
                ),
                description = getString2(R.string.merchant_homepage_task_days_confirmed2)
            ) else null,
            if (hasCashback) CashbackTimelineItem(
                label = getString2(
                    R.string.merchant_homepage_task_days_credited_above,
                    campaign.getCashbackDays
                ),
                description = getString2(R.string.merchant_homepage_task_days_credited2)
            ) else null
        )
    }

    /**
     * Returns null for a null or empty feed list, or when neither a task list nor any banner can
     * be made. Only the first CASHBACK_CAMPAIGN feed is used, the subtasks of the TASK_LIST feeds
     * are flattened, and the banners of every BANNER feed are merged. For example, [TASK_LIST with
     * 2 tasks, BANNER with 3 banners] gives a TaskListVo with 2 subtasks and no cashback task,
     * plus 3 banners.
     */
    private fun splitMarketingFeeds(
        marketingFeeds: List<MarketingFeed>?
    ): Pair<TaskListVo?, List<Banner>>? {
        val feeds = marketingFeeds?.takeIf { it.isNotEmpty() } ?: return null
        val cashbackFeed = feeds.firstOrNull { it.type == "CASHBACK_CAMPAIGN" }
        val cashbackTaskVo = toCashbackTaskVo(cashbackFeed)

        // The limit applies to feeds, not tasks: five feeds of three tasks each still yield 15
        // subtasks.
        val taskListFeeds = feeds.filter { it.type == "TASK_LIST" }
            .take(5)

        // Feeds with null tasks contribute nothing rather than failing.
        val subTasks = taskListFeeds.flatMap { it.tasks ?: emptyList() }.map { TaskCenterSubTaskVO.createFromSubTask(it) }

        val bannerFeeds = feeds.filter { it.type == "BANNER" }
        val banners = bannerFeeds.flatMap { it.banners ?: emptyList() }

        // With only a cashback task, tasks is passed as null instead of an empty list; rawData
        // keeps the first TASK_LIST feed, or null if there is none.
        val taskListVo = if (cashbackTaskVo != null || subTasks.isNotEmpty()) {
            TaskListVo(
                taskName = getString2(R.string.merchant_homepage_deals_rewards),
                cashbackTask = cashbackTaskVo,
                tasks = subTasks.takeIf { it.isNotEmpty() },
                cashbackFeed = cashbackFeed,
                rawData = taskListFeeds.firstOrNull(),
            )
        } else {
            null
        }

        if (taskListVo == null && banners.isEmpty()) return null
        return taskListVo to banners
    }

    /**
     * Returns null when the feed is missing or has no cashbackCampaign, and maps tag to the
     * highlight and tip to the footer text.
     */
    private fun toCashbackTaskVo(feed: MarketingFeed?): CashbackTaskVo? {
        val value = feed?.cashbackCampaign ?: return null
        return CashbackTaskVo(
            title = value.title,
            detail = value.detail,
            bizLineIconUrl = value.bizLineIconUrl,
            bizLineName = value.bizLineText,
            cashbackHighlight = value.tag,
            heroImageUrl = value.imageUrl,
            timeline = buildCashbackTimeline(value),
            footerText = value.tip,
            rawData = value
        )
    }

    /**
     * Each performTaskAction call that passes its guards posts Loading and then exactly one
     * Failure or Success.
     */
    private val actionData = MutableLiveData<Resource2<TaskUpdateState>>()
    val actionLiveData: LiveData<Resource2<TaskUpdateState>> = actionData

    /**
     * Runs the given claim or register request for the subtask's id. On success it refetches the
     * brand with the saved id and coordinates, rebuilds the items and posts the refreshed task
     * list. Any unsuccessful step posts Failure with the message available at that point.
     */
    private fun performTaskAction(
        taskListVo: TaskListVo,
        subTask: TaskCenterSubTaskVO,
        request: (String) -> Flow<Resource<*>>
    ) {
        // Without a task id or a previously fetched brand id, the method returns silently and
        // posts no state at all.
        val taskId = subTask.id ?: return
        val merchantId = merchantBrandId ?: return

        // Loading is posted before the coroutine starts, so the UI can react before any network
        // work begins.
        actionData.postValue(Resource2(TaskUpdateState.Loading(taskListVo, subTask)))
        viewModelScope.launch(Dispatchers.IO) {
            // Skips RUNNING emissions and takes the first terminal one; a flow that ends without
            // one yields null, which is treated as a failure with a null message.
            val claimResource =
                request(taskId).firstOrNull { it.status != Status.RUNNING }
            if (claimResource?.status != Status.SUCCESS) {
                actionData.postValue(
                    Resource2(
                        TaskUpdateState.Failure(
                            taskListVo,
                            subTask,
                            claimResource?.message
                        )
                    )
                )
                return@launch
            }

            // Reload the brand to get the updated task list
            val refreshResource =
                merchantRepo.fetchMerchantInfoV5(merchantId, latitude, longitude)
                    .asFlowResource()
                    .firstOrNull { it.status != Status.RUNNING }
            // A failed refresh reports failure even though the claim itself succeeded on the
            // server side of the request.
            if (refreshResource?.status != Status.SUCCESS) {
                actionData.postValue(
                    Resource2(
                        TaskUpdateState.Failure(
                            taskListVo,
                            subTask,
                            refreshResource?.message
                        )
                    )
                )
                return@launch
            }

            // Uses the first tab, as fetchMerchantBrandById does; a missing tab list reports
            // failure with the refresh message.
            val updatedTab = refreshResource?.data?.tabs?.firstOrNull() ?: run {
                actionData.postValue(
                    Resource2(
                        TaskUpdateState.Failure(
                            taskListVo,
                            subTask,
                            refreshResource?.message
                        )
                    )
                )
                return@launch
            }
            // This call also rewrites contentTabs when the refreshed tab has a CONTENT module, but
            // neither tabsData nor contentTabsData is posted here.
            val updatedItems = buildItems(updatedTab)
            // Every TaskListVo built by splitMarketingFeeds uses the same taskName string, so this
            // matches the first task list in the refreshed items.
            val updatedTaskList = updatedItems.filterIsInstance<TaskListVo>()
                .firstOrNull { it.taskName == taskListVo.taskName }
            if (updatedTaskList == null) {
                actionData.postValue(
                    Resource2(
                        TaskUpdateState.Failure(
                            taskListVo,
                            subTask,
                            refreshResource?.message
                        )
                    )
                )
                return@launch
            }

            // The toast is chosen from the button status the subtask had before the action;
            // REGISTER and every other status share one message.
            val message = when (subTask.buttonStatus) {
                TaskCenterSubTaskVO.ButtonStatus.CLAIM ->
                    getString2(R.string.mkt_feeds_task_button_claim_success_toast)
                TaskCenterSubTaskVO.ButtonStatus.REGISTER ->
                    getString2(R.string.task_center_claim_success_toast)
                else ->
                    getString2(R.string.task_center_claim_success_toast)
            }

            // Success carries both the old and the refreshed task list, so the observer can locate
            // the old list and replace it.
            actionData.postValue(
                Resource2(
                    TaskUpdateState.Success(
                        taskListVo,
                        updatedTaskList,
                        message
                    )
                )
            )
        }
    }

    /**
     * Claim path: the request is merchantRepo.claimReward for the subtask's id.
     */
    fun claimSubTask(taskListVo: TaskListVo, subTask: TaskCenterSubTaskVO) {
        performTaskAction(taskListVo, subTask) { taskId -> merchantRepo.claimReward(taskId).asFlowResource() }
    }

    /**
     * Register path: the request is merchantRepo.claimTask for the subtask's id.
     */
    fun registerSubTask(taskListVo: TaskListVo, subTask: TaskCenterSubTaskVO) {
        performTaskAction(taskListVo, subTask) { taskId -> merchantRepo.claimTask(taskId).asFlowResource() }
    }

    /**
     * Each call builds a new LiveData over the voucher-claim flow, and asLiveData starts
     * collecting only while the LiveData has an active observer.
     */
    fun observeCampaign(campaignId: String) =
        merchantRepo.claimVoucher(campaignId)
            .asFlowResource().asLiveData()

    /**
     * Reads the last known location on the calling thread and saves the id and coordinates before
     * launching, so later task actions refetch with the same inputs.
     */
    fun fetchMerchantBrandById(merchantBrandId: String) {
        val context = com.blankj.utilcode.util.Utils.getApp()
        val location = com.briretia.core.utils.deviceinfo.module.location.LocationCompat.getLastKnownLocation(context.applicationContext)
        this.merchantBrandId = merchantBrandId
        latitude = location?.latitude?.toString()
        longitude = location?.longitude?.toString()
        viewModelScope.launch(Dispatchers.IO) {
            merchantRepo.fetchMerchantInfoV5(
                merchantBrandId,
                latitude,
                longitude
            ).asFlowResource()
                .onRunning { statusData.postValue(0) }.onSuccess { data ->
                    data ?: run { statusData.postValue(2); return@onSuccess }
                    // buildItems runs before anything is posted, so contentTabs is already filled
                    // when it is copied and searched below.
                    val items = buildItems(data.tabs?.firstOrNull())
                    brandData.postValue(data)
                    tabsData.postValue(items)
                    // Posts a copy of contentTabs, so a later buildItems call does not change the
                    // list this LiveData already holds.
                    contentTabsData.postValue(contentTabs.toList())
                    statusData.postValue(1)

                    // If this response had no CONTENT module, these lookups see the tabs left over
                    // from an earlier build.
                    val skuTab = contentTabs.firstOrNull { it.tabName == "SKU" }
                    val picksTab = contentTabs.firstOrNull { it.tabName == "PICKS" }
                    EventHelper.trackEvent(
                        ActionOuterClass.Action.MerchantBrandHomeRequestResult,
                        params = mapOf(
                            "merchantBrandId" to merchantBrandId,
                            "inStoreLabel" to (data.offlineCount > 1).toString(),
                            "viewOnWebsiteShow" to (!data.onlineMerchant?.actionUrl.isNullOrEmpty()).toString(),
                            "SKUShow" to (skuTab != null).toString(),
                            "SKUListUpdated" to (skuTab?.hasUpdates
                                ?: false).toString(),
                            "inspirationShow" to (picksTab != null).toString(),
                            "inspirationListUpdated" to (picksTab?.hasUpdates
                                ?: false).toString()
                        ),
                    )
                }.onError { _, code, msg ->
                    if (code == "MERCHANT_BRAND_DISABLED_TOAST") {
                        // The message is stored first so that it is ready when observers receive
                        // status 3.
                        toastMessage = msg
                        statusData.postValue(3)
                    } else {
                        statusData.postValue(2)
                    }
                }.collect()
        }
    }

    /**
     * Returns the repository result directly without touching any view-model state; isFavorite
     * true sends "ADD", false sends "REMOVE".
     */
    fun toggleFavorite(merchantBrandId: String, isFavorite: Boolean) =
        favoriteRepo.getFavoriteResult(
            FavoriteMerchantBrandReq(
                merchantBrandId,
                if (isFavorite) "ADD" else "REMOVE"
            )
        )

    companion object
}
