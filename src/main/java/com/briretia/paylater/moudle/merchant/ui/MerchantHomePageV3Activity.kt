/*
 * Shows one merchant brand's home screen. It reads a brand id from the launching intent, asks
 * MerchantHomePageV2ViewModel to fetch that brand, and draws the LiveData it publishes into three
 * places: a collapsing header, a RecyclerView of task lists and reward pages, and a bottom bar of
 * shop and voucher actions. initViewBinding builds the adapter, the header view and the scroll
 * behaviour. initData must run after it, because initData passes that adapter to the exposure
 * helper before it starts the fetch. Clicks on tasks, rewards, banners and the follow button go
 * back to the view model, and its results update single adapter rows in place. Most clicks and
 * exposures also send an analytics event through logEvent.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.blankj.utilcode.util.ScreenUtils

import com.blankj.utilcode.util.SizeUtils

import app.reward.ui.MerchantProviderAdapter
import com.briretia.paylater.moudle.merchant.ui.adapter.RewardsListAdapter
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import home.BannerPageChangeListener
import app.cashback.ui.CashbackDetailBottomSheet
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.flutter.FlutterNavigator
import com.briretia.commonbiz.network.Banner
import com.briretia.commonbiz.network.CashbackInfo
import com.briretia.commonbiz.network.Deals
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.commonbiz.network.MerchantBrandV3
import com.briretia.commonbiz.network.PointsCampaign
import com.briretia.commonbiz.network.RewardCenterCampaign
import com.briretia.commonbiz.network.Voucher
import com.briretia.commonbiz.network.VoucherClaimResult
import com.briretia.commonbiz.network.VoucherWrapper
import com.briretia.commonbiz.permission.AtomePermission
import com.briretia.commonbiz.permission.Option
import com.briretia.commonbiz.permission.PermissionFlowManager
import com.briretia.commonbiz.permission.config.SettingsConfig
import com.briretia.commonbiz.permission.config.GlideConfig
import com.briretia.commonbiz.permission.config.TextDescription
import com.briretia.commonbiz.permission.config.defaultGlideConfig
import com.briretia.commonbiz.permission.list.Location
import com.briretia.commonbiz.service.AttributionManager
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.ETStatusMessage
import com.briretia.core.analytics.logEvent
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.Status
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.awaitLayout
import com.briretia.core.utils.deviceinfo.module.location.LocationCompat
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.expandTouchArea
import com.briretia.core.utils.getResColor
import com.briretia.core.utils.getResString
import com.briretia.core.utils.getScreenWidth
import com.briretia.core.utils.gone
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.setTopMargin
import androidx.core.view.updatePadding
import com.briretia.core.utils.ToastUtils.showToast
import com.briretia.core.utils.visible
import com.briretia.core.utils.visibleIf
import com.briretia.core.view.ConfirmPopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskCenterSubTaskVO
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskListItemPayload
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.TaskListVo
import com.briretia.paylater.moudle.merchant.ui.viewModel.MerchantHomePageV2ViewModel
import com.briretia.paylater.moudle.merchant.ui.viewModel.TaskUpdateState
import resource.Resource2
import com.briretia.paylater.moudle.promotion.ui.voucher.VoucherAvailableDialog
import com.briretia.paylater.utils.FollowButtonHelper
import com.briretia.paylater.widget.MerchantBottomBar
import com.briretia.paylater.widget.behavior.HeaderViewBehavior
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.listener.OnBannerListener
import app.databinding.MerchantHomeBinding
import app.databinding.PaymentDetailBinding
import header.HeaderScrollListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.exposure.RewardTaskExposureHelper
import proto.ActionOuterClass
import proto.EventOuterClass
import proto.Page
import app.merchant.home.DividerData
import app.merchant.home.MerchantTabsProvider
import app.merchant.home.RewardPagerProvider
import route.RouteOptions
import timber.log.Timber

/**
 * Registered under this ARouter path. The launching intent may carry a serialized MerchantBrand
 * under merchantBrandInfomations, a merchantBrandId string and a MerchantBrandFollow flag;
 * initViewBinding reads all three.
 */
@Route(path = "/path/NewMerchantHomePageActivity")
class MerchantHomePageV3Activity : BaseMerchantHomePageV3Activity() {
    /**
     * Action URLs from tasks, rewards, banners and the shop button are handed to this handler
     * inside coroutines launched on Dispatchers.IO.
     */
    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Supplies the cached A/B config that decides the outlets flow, and the value that
     * statusBarHeight reads lazily. Neither may be touched before injection has run.
     */
    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    /**
     * Used once, in initViewBinding, to record the Visit_MerchantBrandHome event for this screen.
     */
    @Inject
    lateinit var appsFlyer: AttributionManager

    /**
     * Created in initData. onExpanded of the header behaviour calls trackInitialObserve on it, so
     * that callback must not fire before initData has assigned it.
     */
    private lateinit var merchantHomePageContentObserveEventHelper: RewardTaskExposureHelper

    /**
     * Inflated without a parent in initViewBinding and added as the adapter's header view, so it
     * scrolls inside the list. bindMerchantBrand fills its brand name, follower count,
     * description, tags, outlet row and follow button.
     */
    lateinit var headerDataBinding: PaymentDetailBinding

    /**
     * Holds the launcher returned by LocationCompat.registerPermissionLauncher during
     * initViewBinding.
     */
    private var locationCompat: androidx.activity.result.ActivityResultLauncher<*>? = null

    /**
     * True when the intent asked for an automatic follow. The first bindMerchantBrand consumes it
     * and resets it to false, so the auto follow is attempted at most once per instance.
     */
    private var brandFollow = false

    /**
     * Shared by the RecyclerView, the exposure helper and every in-place task update. Its data
     * list excludes the header view, so positions passed to notify calls must add
     * headerLayoutCount.
     */
    private lateinit var multiTypeAdapter: MerchantProviderAdapter

    /**
     * Provider from the latest non-empty top content. It stays null until such content arrives, so
     * the refreshCurrentPage call on header expansion is skipped until then.
     */
    private var taskListHelper: MerchantTabsProvider? = null

    /**
     * Current pull-down distance of the refresh header, clamped to headerMaxOffset. It stretches
     * the top background and shifts colMain.
     */
    private var scrollOffset: Int = 0

    /**
     * Stays null until the description has been collapsed once after layout.
     * toggleDescriptionExpanded ignores taps while it is null, so a short description never
     * toggles.
     */
    private var descriptionExpanded: Boolean? = null
    /**
     * Upper bound on how far the top background stretches while pulling. A pull beyond it keeps
     * the same size.
     */
    val headerMaxOffset = 100.dp
    /**
     * A description laid out in more lines than this is collapsed after binding. Collapsing sets
     * maxLines to 1.
     */
    val lineLimit = 1
    private val viewModel: MerchantHomePageV2ViewModel by viewModels()
    /**
     * Casts the base class's dataBinding on every access, so it is only valid once that binding
     * has been inflated.
     */
    private val homeBinding get() = dataBinding as MerchantHomeBinding
    /**
     * Filled in initViewBinding from the intent, falling back to an empty string. Every fetch,
     * follow request and analytics event uses it.
     */
    private var merchantBrandId = ""
    /**
     * Read lazily from globalConfigUtil.getMinFetchInterval() on first access, then reused as the
     * top inset. It pads the action bar, offsets the back buttons and feeds contentHeight,
     * collapsedTopOffset and the header divider height.
     */
    private val statusBarHeight by lazy { globalConfigUtil.getMinFetchInterval() }
    /**
     * Header height at a 375:280 width-to-height ratio of the screen width. For a 1080 px wide
     * screen it is 1080 × 280 / 375 = 806.4, truncated to 806 px.
     */
    private var headerHeight = (getScreenWidth() * 280f / 375).toInt()
    /**
     * Scroll distance of the header before the action bar starts fading in. With headerHeight 806,
     * statusBarHeight 72 and 68.dp as 204 px, it is 530 px.
     */
    private val contentHeight by lazy { headerHeight - statusBarHeight - 68.dp }
    /**
     * Extra scroll span over which the action bar goes from transparent to opaque once
     * contentHeight has been passed.
     */
    private val topInset = 24.dp
    /**
     * Top offset handed to the exposure helper: the status bar plus the 44dp action bar, the part
     * of the screen that covers content when collapsed.
     */
    private val collapsedTopOffset by lazy { statusBarHeight + 44.dp }
    private val smallSpacing = 8.dp
    private val mediumSpacing = 12.dp

    /**
     * Opens the offline outlets route built in openOfflineOutlets.
     */
    private val router = FlutterNavigator()
    /**
     * Runs the location permission request. The id from startRequest is kept in permissionId to
     * match the later result.
     */
    private val permissionHelper = PermissionFlowManager()

    /**
     * Reference id of the pending location permission request. It is saved and restored across
     * instance state, so a result delivered after recreation can still match.
     */
    private var permissionId: String? = null

    // Stretches the top background while the refresh header is pulled down
    private val scrollListener = object : com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
        // Called as the refresh header moves. Example: with headerHeight 806, headerMaxOffset at
        // 300 px and a 400 px drag, the offset clamps to 300, the background height becomes 1106,
        // and the scale is 1106 / 806 ≈ 1.37 on both axes.
        override fun onHeaderMoving(
            header: com.scwang.smart.refresh.layout.api.RefreshHeader?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            height: Int,
            maxDragHeight: Int
        ) {
            // Clamps the drag so the background cannot grow past headerHeight plus
            // headerMaxOffset.
            scrollOffset = if (offset > headerMaxOffset) {
                headerMaxOffset
            } else {
                offset
            }
            // Grows the background's layout height by the clamped offset. requestLayout makes the
            // new height take effect.
            homeBinding.ivTopBg.layoutParams.height = scrollOffset + headerHeight
            homeBinding.ivTopBg.requestLayout()
            // maxOf keeps the scale at least 1, so a zero or negative offset never shrinks the
            // image below its normal size.
            val scale = maxOf((headerHeight + scrollOffset).toFloat() / headerHeight, 1F)
            homeBinding.ivTopBg.scaleX = scale
            homeBinding.ivTopBg.scaleY = scale
            // Moves the content down by the same clamped offset, keeping it aligned with the
            // stretched background.
            homeBinding.colMain.translationY = scrollOffset.toFloat()
        }
    }

    /**
     * Runs the deep link in lifecycleScope on the IO dispatcher, so the work is cancelled when the
     * activity is destroyed. A null URL is passed through unchanged.
     */
    private fun handleActionUrl(url: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            deepLinkHandler.handleUrl(url)
        }
    }

    /**
     * Dispatches a task button tap by its current status. REGISTER and CLAIM go to the view model.
     * GO and ONGOING open the task URL. DONE and FULLY_REDEEMED open the URL or, without one, show
     * a completed toast. Any other status, such as LOADING, only opens a URL if one exists.
     */
    private fun handleTaskButtonClick(task: TaskListVo, sub: TaskCenterSubTaskVO) {
        when (sub.buttonStatus) {
            // Register and claim requests need a sub task id. Without one the tap does nothing.
            TaskCenterSubTaskVO.ButtonStatus.REGISTER -> if (!sub.id.isNullOrEmpty()) viewModel.registerSubTask(task, sub)
            TaskCenterSubTaskVO.ButtonStatus.CLAIM -> if (!sub.id.isNullOrEmpty()) viewModel.claimSubTask(task, sub)
            TaskCenterSubTaskVO.ButtonStatus.GO, TaskCenterSubTaskVO.ButtonStatus.ONGOING -> if (!sub.actionUrl.isNullOrEmpty()) handleActionUrl(sub.actionUrl)
            // A completed task with no URL still gives feedback, a success toast, instead of
            // ignoring the tap.
            TaskCenterSubTaskVO.ButtonStatus.DONE, TaskCenterSubTaskVO.ButtonStatus.FULLY_REDEEMED -> {
                if (!sub.actionUrl.isNullOrEmpty()) handleActionUrl(sub.actionUrl)
                else showToast(getResString(R.string.task_center_completed), ToastType.SUC)
            }
            else -> if (!sub.actionUrl.isNullOrEmpty()) handleActionUrl(sub.actionUrl)
        }
    }

    /**
     * Handles the cashback detail sheet's fragment result. Only a primary_button action opens the
     * brand's online shop, and the event records CashbackDetail as the location.
     */
    private fun onCashbackDetailResult(requestKey: String, result: Bundle) {
        val action = result.getString("result_action")
        if (action == "primary_button") {
            viewModel.brandData.value?.let {
                reportPromotionClickAndOpen(it, "CashbackDetail")
            }
            // Clears the stored result for this key after handling it.
            supportFragmentManager.clearFragmentResult("cashback_detail_request")
        }
    }

    /**
     * Changes one sub task's button status in place without rebuilding the list. Nothing happens
     * when no row has the task name.
     */
    private fun updateTaskButtonStatus(
        taskName: String?,
        subTaskId: String?,
        status: TaskCenterSubTaskVO.ButtonStatus
    ) {
        // Rows are matched by taskName, and only the first row with that name is updated.
        val index = multiTypeAdapter.data.indexOfFirst { it is TaskListVo && it.taskName == taskName }
        if (index < 0) return
        val item = multiTypeAdapter.data[index] as? TaskListVo ?: return
        // Builds a new sub task list in which only the entry whose id equals subTaskId gets the
        // new status. With a null tasks list, newTasks stays null.
        val newTasks = item.tasks?.map { if (it.id == subTaskId) it.copy(buttonStatus = status) else it }
        val newItem = item.copy(tasks = newTasks)
        multiTypeAdapter.data[index] = newItem
        // Adds headerLayoutCount because the header view sits before the data rows. The payload
        // lets the row rebind only the changed sub task's status.
        multiTypeAdapter.notifyItemChanged(
            index + multiTypeAdapter.headerLayoutCount,
            TaskListItemPayload.SubTaskStatus(subTaskId, status)
        )
    }

    /**
     * Shows a new task list. A null list is ignored and leaves the adapter as it was.
     */
    private fun onTaskListUpdated(data: MutableList<Any>?) {
        data ?: return
        // Inserts a white divider as the first row. The list is a copy made in
        // bindViewModelObservers, so the view model's own list is unchanged.
        data.add(0, DividerData(getResColor(R.color.white)))
        multiTypeAdapter.setList(data)
    }

    /**
     * Builds the tab content above the list outside the adapter. It inflates the provider's layout
     * into flContent, wraps the col_main view in a BaseViewHolder, and drives the provider's
     * create and convert calls by hand. Null or empty content hides flContent instead.
     */
    private fun onTopContentsUpdated(data: List<Any>?) {
        if (!data.isNullOrEmpty()) {
            val provider = MerchantTabsProvider(merchantBrandId)
            inflateTopContent(provider.layoutId)
            val holder = BaseViewHolder(findViewById<View>(R.id.col_main))
            // onViewHolderCreated is called directly with 999 as the view type, since no adapter
            // creates this holder.
            provider.onViewHolderCreated(holder, 999)
            provider.convert(holder, data)
            // Posted so the header padding is set after layout, when the indicator container has a
            // measured height. Read earlier, the height would be 0.
            holder.itemView.post { adjustHeaderPadding(holder) }
            taskListHelper = provider
        } else {
            homeBinding.flContent.gone()
        }
    }

    /**
     * Opens the voucher dialog with the current vouchers and logs the count the bottom bar showed.
     */
    private fun onVoucherAvailableClick(
        data: List<Voucher>,
        count: Int,
    ) {
        VoucherAvailableDialog.showDialog(supportFragmentManager, data)
        logEvent(
            ActionOuterClass.Action.AvailableVoucherNumClick,
            extras = mapOf(
                "merchantBrandId" to merchantBrandId,
                "availableVoucherNum" to count.toString()
            )
        )
    }

    /**
     * Applies one description state to the header. Expanded allows unlimited lines, shows hintText
     * with an 8dp touch slop and hides closeIcon. Collapsed limits to one line, shows closeIcon
     * with a 12dp slop and hides hintText. Setting descriptionExpanded here is what enables later
     * taps.
     */
    private fun toggleDescriptionExpandedState(expanded: Boolean) {
        descriptionExpanded = expanded
        headerDataBinding.priceText.maxLines = if (expanded) Int.MAX_VALUE else 1
        // Passes true when collapsing, so the tag layout lays out in its limited form; expanding
        // passes false.
        headerDataBinding.tagsLayout.layoutItems(!expanded)
        if (expanded) {
            headerDataBinding.hintText.visible()
            headerDataBinding.closeIcon.gone()
            headerDataBinding.hintText.expandTouchArea(smallSpacing)
            // Logged only when expanding. The automatic collapse after binding passes false and
            // sends no event.
            logEvent(
                ActionOuterClass.Action.MerchantDescriptionMoreClick,
                extras = mapOf(Pair("merchantBrandId", merchantBrandId))
            )
        } else {
            headerDataBinding.closeIcon.visible()
            headerDataBinding.hintText.gone()
            headerDataBinding.closeIcon.expandTouchArea(
                mediumSpacing
            )
        }
    }

    /**
     * Maps a button status to the label sent in analytics. This when has no else branch, so a new
     * ButtonStatus value needs its own branch here. DONE uses a fixed English word, not a string
     * resource.
     */
    private fun toStatusText(status: TaskCenterSubTaskVO.ButtonStatus) = when (status) {
        TaskCenterSubTaskVO.ButtonStatus.REGISTER -> getResString(R.string.task_center_button_register)
        TaskCenterSubTaskVO.ButtonStatus.CLAIM -> getResString(R.string.voucher_claim)
        TaskCenterSubTaskVO.ButtonStatus.GO -> getResString(R.string.task_center_button_go)
        TaskCenterSubTaskVO.ButtonStatus.FULLY_REDEEMED -> getResString(R.string.task_center_button_full)
        TaskCenterSubTaskVO.ButtonStatus.ONGOING -> getResString(R.string.task_center_button_ongoing)
        TaskCenterSubTaskVO.ButtonStatus.DONE -> "Done"
        TaskCenterSubTaskVO.ButtonStatus.LOADING -> getResString(R.string.loading)
    }

    /**
     * Opens the brand's online shop URL and logs ViewOnWebsiteClick with the given location.
     * location defaults to this page's name from eventPage. Nothing happens when there is no
     * online merchant or its actionUrl is null.
     */
    private fun reportPromotionClickAndOpen(
        result: MerchantBrandV3,
        location: String = eventPage().page.name
    ) {
        val onlineMerchant = result.onlineMerchant
        if (onlineMerchant != null) {
            val url = onlineMerchant.actionUrl
            // Only null is checked here, so an empty URL is still handed to the deep link handler.
            // updateBottomBar hides the shop button for empty URLs.
            if (url != null) {
                handleActionUrl(url)
                logEvent(
                    ActionOuterClass.Action.ViewOnWebsiteClick,
                    extras = mapOf(
                        "merchantBrandId" to merchantBrandId,
                        "outletId" to onlineMerchant.id,
                        "targetURL" to url,
                        "location" to location
                    ),
                    isDirect = true
                )
            }
        }
    }

    /**
     * Routes to the offline outlets page, passing the current brand id as the id parameter.
     */
    private fun openOfflineOutlets() {
        val options = RouteOptions.Builder()
            .path("/path/merchant/offline_outlets")
            .param("id", merchantBrandId)
            .build()
        router.open(options)
    }

    /**
     * Opens the outlets page. When the cached Nearby_Merchant A/B value is exactly Branch B, it
     * first asks for location permission. Any other value, or no config at all, opens the page
     * directly.
     */
    private fun requestLocationAndOpenOutlets() {
        val config = globalConfigUtil.getCachedConfig()?.abTest?.get("Nearby_Merchant")
        // Only this exact string turns on the permission flow. A null config or any other branch
        // name falls through to the else.
        if (config == "Branch B") {
            // Registers the result callback before starting the request. The outlets page opens
            // only when the result's referenceId matches the stored permissionId and the
            // permission is authorized; a denial does nothing.
            AtomePermission.registerForPermResult(this, permissionHelper) { result ->
                if (result.referenceId == permissionId && result.perm.isAuthorized(this)) {
                    openOfflineOutlets()
                }
            }

            val option = Option(
                Location(
                    GlideConfig(
                        icon = defaultGlideConfig().icon,
                        title = getResString(R.string.atome_permission_guide_title),
                        description = listOf(TextDescription(getResString(R.string.atome_permission_guide_content))),
                        confirm = getResString(R.string.confirm_location_access_allow),
                        cancel = getResString(R.string.no_thanks)
                    ),
                    SettingsConfig(
                        title = getResString(R.string.nearby_location_services_disabled),
                        description = listOf(TextDescription(getResString(R.string.nearby_enable_location_in_settings))),
                        confirm = getResString(R.string.goto_settings),
                        cancel = getResString(R.string.not_now)
                    )
                )
            )
            // Keeps the request id so the callback above can tell this request's result from
            // others.
            permissionId = permissionHelper.startRequest(option)
        } else {
            // Without the A/B branch, the outlets page opens with no permission prompt.
            openOfflineOutlets()
        }
    }

    /**
     * Shows the pricing info dialog. Any exception from showing it is logged through Timber. The
     * PricingInfoClick event is logged only if show returned without throwing.
     */
    private fun showPriceAlertDialog() {
        try {
            SkuPriceAlertDialog().show(supportFragmentManager, "MerchantHomepagePriceAlertDialog")
            logEvent(ActionOuterClass.Action.PricingInfoClick)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Connects each view model stream to its renderer, tied to this activity's lifecycle. Page
     * state goes to updateViewState, brand data to bindMerchantBrand, tab and top content to the
     * adapter and header, and task action results to handleTaskState.
     */
    private fun bindViewModelObservers() {
        viewModel.statusLiveData.observe(this) {
            updateViewState(it)
        }

        viewModel.brandData.observe(this) { result ->
            if (result != null) {
                bindMerchantBrand(result)
            }
        }

        // toMutableList copies the list, so the divider added in onTaskListUpdated does not change
        // the view model's data.
        viewModel.tabsData.observe(this) { data ->
            onTaskListUpdated(data?.toMutableList())
        }

        viewModel.contentTabsData.observe(this) { data ->
            onTopContentsUpdated(data)
        }

        viewModel.actionLiveData.observe(this) {
            handleTaskState(it)
        }
    }

    /**
     * Switches the page between layouts by the state number, as each branch below shows. Null and
     * any value other than 0 to 3 leave the views unchanged.
     */
    private fun updateViewState(state: Int?) {
        when (state) {
            // Hides the content, skeleton and bottom bar, then shows the no-connection layout with
            // its shimmer running.
            0 -> {
                homeBinding.refreshView.gone()
                homeBinding.skeletonHomepage.root.gone()
                homeBinding.noNetConnection.root.visible()
                homeBinding.groupBottom.gone()
                homeBinding.noNetConnection.shimmerLayout.startShimmer()
            }
            // Stops the shimmer and shows the content. groupBottom is left alone here;
            // updateBottomBar decides it.
            1 -> {
                homeBinding.noNetConnection.shimmerLayout.stopShimmer()
                homeBinding.noNetConnection.root.gone()
                homeBinding.skeletonHomepage.root.gone()
                homeBinding.refreshView.visible()
            }
            // Shows the skeleton layout. Its numberText becomes a retry button that fetches the
            // same brand again.
            2 -> {
                homeBinding.noNetConnection.shimmerLayout.stopShimmer()
                homeBinding.noNetConnection.root.gone()
                homeBinding.groupBottom.gone()
                homeBinding.refreshView.gone()
                homeBinding.skeletonHomepage.root.visible()
                homeBinding.skeletonHomepage.numberText.setOnClickListener { onRetryClick(it) }
            }
            // Reuses the skeleton layout as an error view. It swaps in a caution icon, hides the
            // title, shows the view model's toast message or a generic fallback, and turns
            // numberText into a go-back button that closes the page.
            3 -> {
                homeBinding.noNetConnection.shimmerLayout.stopShimmer()
                homeBinding.noNetConnection.root.gone()
                homeBinding.groupBottom.gone()
                homeBinding.refreshView.gone()
                homeBinding.skeletonHomepage.root.visible()

                val errorBinding = homeBinding.skeletonHomepage

                // Clears the tint so the caution drawable shows its own colours.
                errorBinding.logoImage.imageTintList = null

                errorBinding.logoImage.setImageResource(R.drawable.ic_caution)

                errorBinding.titleText.gone()

                val errorTextView = errorBinding.promotionText

                errorTextView.setTopMargin(18.dp)

                errorBinding.promotionText.text = viewModel.toastMessage ?: getResString(R.string.inspiration_something_went_wrong)

                errorBinding.numberText.text = getResString(R.string.cash_go_back)

                errorBinding.numberText.setOnClickListener { onErrorBackClick(it) }
            }
        }
    }

    /**
     * Retries by fetching the brand again with the same id. The view argument is not used.
     */
    private fun onRetryClick(view: View) {
        viewModel.fetchMerchantBrandById(merchantBrandId)
    }

    /**
     * Leaves the page through onBackPressed, which finishes the activity.
     */
    private fun onErrorBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Loads the cover into the top background and the logo into the action bar icon. When
     * fullHeader is true it also loads the logo into the header avatar, which needs
     * headerDataBinding to be inflated already.
     */
    private fun loadHeaderImages(coverUrl: String?, logoUrl: String?, fullHeader: Boolean) {
        Glide.with(this)
            .asBitmap()
            .load(coverUrl)
            .apply(
                RequestOptions().override(
                    ScreenUtils.getScreenWidth(),
                    -1
                )
            )
            .into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                // Sets the decoded bitmap directly on ivTopBg.
                override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                    homeBinding.ivTopBg.setImageBitmap(resource)
                }
            })
        // Both logos are cropped to a circle with a 0.5dp border in this 10% black, and show the
        // default avatar while loading.
        val shadowColor = getResColor(R.color.black_10)
        val logoImage = homeBinding.ivLogo
        Glide
            .with(this)
            .load(logoUrl)
            .transform(
                MultiTransformation(
                    jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation(SizeUtils.dp2px(0.5f), shadowColor),
                    com.bumptech.glide.load.resource.bitmap.CircleCrop()
                )
            )
            .placeholder(R.drawable.ic_default_avatar)
            .into(logoImage)
        // initViewBinding calls this with false before headerDataBinding exists. Only the call
        // from bindMerchantBrand passes true.
        if (fullHeader) {
            val storeLogo = headerDataBinding.avatarImage
            Glide
                .with(this)
                .load(logoUrl)
                .transform(
                    MultiTransformation(
                        jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation(SizeUtils.dp2px(0.5f), shadowColor),
                        com.bumptech.glide.load.resource.bitmap.CircleCrop()
                    )
                )
                .placeholder(R.drawable.ic_default_avatar)
                .into(storeLogo)
        }
    }

    /**
     * Renders one fetched brand into the header, the bottom bar and the follow button, and sets up
     * the description collapse and the outlets row. It runs again on each brandData emission, so
     * every listener and state here is reapplied for each new value.
     */
    private fun bindMerchantBrand(data: MerchantBrandV3) {
        viewModel.vouchers.clear()
        // Replaces the view model's voucher list with a mutable copy of the brand's vouchers, or
        // an empty list. Claims later append to this list.
        viewModel.vouchers = data.vouchers?.toMutableList() ?: emptyList<Voucher>().toMutableList()
        updateBottomBar(data, viewModel.vouchers)
        homeBinding.tvTitle.text = data.displayName
        headerDataBinding.statusText.text = data.displayName
        // Lets the brand name shrink in 1 px steps from 24dp down to 14dp to fit. The dp values
        // are already pixels, hence COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            headerDataBinding.statusText,
            14.dp,
            24.dp,
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        // A count of 0 shows the new-voucher text instead of a number.
        headerDataBinding.amountText.text = buildFollowerCountText(data.followerCount)
        headerDataBinding.priceText.visibleIf(!data.description.isNullOrEmpty())
        headerDataBinding.priceText.text = data.description
        // The tag row is hidden when there are no tags, and setItems is skipped then.
        val tags = data.tagInfo.allTags
        headerDataBinding.tagsLayout.visibleIf(tags.isNotEmpty())
        if (tags.isNotEmpty()) {
            headerDataBinding.tagsLayout.setItems(tags, false)
        }
        // Collapse the description once it is laid out and longer than allowed
        lifecycleScope.launch {
            // Suspends until the description has been laid out, so lineCount reflects the real
            // width.
            headerDataBinding.priceText.awaitLayout()
            val descLines =
                headerDataBinding.priceText.lineCount > lineLimit
            // Tag overflow triggers the collapse only when there is also a description to expand.
            val hasFlexboxLines =
                headerDataBinding.tagsLayout.isOverflowed && !headerDataBinding.priceText.text.isNullOrEmpty()
            if (descLines || hasFlexboxLines) {
                toggleDescriptionExpandedState(expanded = false)
            }
        }
        // One shared listener flips the state from both the hint and the close control.
        val toggleListener = View.OnClickListener { toggleDescriptionExpanded() }
        headerDataBinding.hintText.setOnClickListener(toggleListener)
        headerDataBinding.closeIcon.setOnClickListener(toggleListener)
        loadHeaderImages(data.imageUrl, data.logoUrl, fullHeader = true)
        // The outlet row appears only for more than one offline store. With offlineCount 1 it is
        // hidden. With 3 it shows the in-store text for 3, plus the distance when present.
        val hasOutlets = data.offlineCount > 1
        headerDataBinding.contentLayout.visibleIf(hasOutlets)
        if (hasOutlets) {
            headerDataBinding.discountText.text =
                getResString(R.string.merchant_home_in_store_x, data.offlineCount)
            headerDataBinding.titleText.visibleIf(!data.distance.isNullOrEmpty())
            headerDataBinding.titleText.text = data.distance
            // Throttled so repeated taps do not start the permission or outlets flow twice in a
            // row. Each accepted tap also logs InStoreClick.
            headerDataBinding.contentLayout.setThrottledClickListenerDefault {
                requestLocationAndOpenOutlets()
                logEvent(
                    ActionOuterClass.Action.InStoreClick,
                    extras = mapOf("merchantBrandId" to merchantBrandId),
                )
            }
        }
        // A new helper is made on every bind. setState uses 2 for a favourite brand and 0
        // otherwise, the same values changeFollowState writes.
        val followStates = FollowButtonHelper(headerDataBinding.subtitleText)
        followStates.setState(if (data.isFavorite) 2 else 0)
        headerDataBinding.subtitleText.setThrottledClickListenerDefault {
            onFollowButtonClick(followStates, it)
        }
        // When the activity was opened with MerchantBrandFollow set, the brand is followed
        // automatically the first time it is bound, unless it is already followed.
        if (brandFollow) {
            // Reset before the request, so a later brandData emission cannot trigger a second
            // automatic follow.
            brandFollow = false
            if (!followStates.isFollowing) changeFollowState(followStates)
        }
    }

    /**
     * Copies the tab indicator's measured height into the header behaviour as retainHeight, and
     * uses it as bottom padding for the content view the behaviour finds from colMain. Nothing
     * changes if the app bar's behaviour is not a HeaderViewBehavior.
     */
    private fun adjustHeaderPadding(holder: BaseViewHolder) {
        val indicatorHeight = holder.getView<View>(R.id.indicator_container).height
        val params = homeBinding.ablMain.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as? HeaderViewBehavior
        if (behavior != null) {
            behavior.retainHeight = indicatorHeight
            val contentView = behavior.findContentView(homeBinding.colMain)
            contentView?.setPadding(0, 0, 0, behavior.retainHeight)
        }
    }

    /**
     * Unfollowing needs confirmation in a popup that cannot be closed or dismissed from outside.
     * Following starts at once. The event type comes from helper.isFollowing, read just after the
     * popup is shown or the request is launched.
     */
    private fun onFollowButtonClick(helper: FollowButtonHelper, it: TextView) {
        if (helper.isFollowing) {
            ConfirmPopup.Builder(this)
                .setTitle(getResString(R.string.me_followinglist_doubleconfirm))
                .setConfirmText(getResString(R.string.general_unfollow))
                .setCancelText(getResString(R.string.paylater_cancel))
                .setShowClose(false)
                .setCancelable(false)
                .setOutsideTouchable(false)
                .setOnConfirm { unfollowConfirmed(helper) }
                .show(this)
        } else {
            changeFollowState(helper)
        }
        // For the popup path, isFollowing is still true here, so UnFollowClick is logged even if
        // the user later cancels.
        logEvent(
            if (helper.isFollowing) ActionOuterClass.Action.UnFollowClick else ActionOuterClass.Action.FollowClick,
            extras = mapOf("merchantBrandId" to merchantBrandId)
        )
    }

    /**
     * Runs only from the popup's confirm button. It starts the same toggle request as a follow.
     */
    private fun unfollowConfirmed(helper: FollowButtonHelper) {
        changeFollowState(helper)
    }

    /**
     * Reflects a sub task action's progress in its row. An event without data is ignored.
     */
    private fun handleTaskState(event: Resource2<TaskUpdateState>) {
        val state = event.data ?: return
        when (state) {
            is TaskUpdateState.Loading -> updateTaskButtonStatus(state.taskListVo.taskName, state.subTask.id, TaskCenterSubTaskVO.ButtonStatus.LOADING)
            is TaskUpdateState.Success -> {
                state.message?.takeIf { !it.isBlank() }?.let { showToast(it, ToastType.SUC) }
                updateTaskListItem(state.oldTaskList.taskName, state.updatedTaskList)
            }
            is TaskUpdateState.Failure -> {
                // On failure the row goes back to the status carried in the failed event's
                // subTask, and any non-blank message is shown as an error toast.
                updateTaskButtonStatus(state.taskListVo.taskName, state.subTask.id, state.subTask.buttonStatus)
                state.message?.takeIf { !it.isBlank() }?.let { showToast(it, ToastType.FAIL) }
            }
        }
    }

    /**
     * Replaces the whole task list row found by its old name with the server's updated copy.
     * Nothing happens when no row matches.
     */
    private fun updateTaskListItem(taskName: String?, updated: TaskListVo) {
        val idx = multiTypeAdapter.data.indexOfFirst { it is TaskListVo && it.taskName == taskName }
        if (idx >= 0) {
            multiTypeAdapter.setData(idx, updated)
        }
    }

    /**
     * Clears flContent before inflating, so each top content update replaces the previous layout
     * instead of stacking another.
     */
    private fun inflateTopContent(layoutRes: Int) {
        homeBinding.flContent.removeAllViews()
        View.inflate(this, layoutRes, homeBinding.flContent)
    }

    /**
     * Requests the opposite of the current follow state. While the helper reports a request in
     * progress, taps are ignored. Success flips the state between 2 and 0. An error writes back
     * the value that matches the current isFollowing.
     */
    private fun changeFollowState(followStates: FollowButtonHelper) {
        if (followStates.isNotLoading) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The request's flow is collected in lifecycleScope, so it stops if the activity
                // is destroyed before it completes.
                viewModel.toggleFavorite(merchantBrandId, !followStates.isFollowing)
                    .asFlowResource()
                    .onSuccess { followStates.setState(if (followStates.isFollowing) 0 else 2) }
                    .onError { _, _, _ -> followStates.setState(if (followStates.isFollowing) 2 else 0) }
                    .onRunning { }
                    .collect()
            }
        }
    }

    /**
     * Logs a reward card click with its list position. The promotion type is always REWARDS,
     * whatever kind of card it was.
     */
    private fun reportPromotionClick(promotionId: String?, index: Int) {
        logEvent(
            ActionOuterClass.Action.PromotionCardClick,
            extras = mapOf(
                "promotionId" to promotionId,
                "promotionType" to "REWARDS",
                "promotionIndex" to index.toString()
            )
        )
    }

    /**
     * Builds the shared FeedsObserve or FeedsSlideSkipObserve payload for a task list. Fields are
     * passed positionally, so the argument order at each call must match this parameter list.
     */
    private fun reportFeedsObserve(
        action: ActionOuterClass.Action,
        type: String,
        observeProportion: String,
        feedTemplate: String?,
        feedTemplateTitle: String?,
        feedContent: String?,
        feedId: String?,
        feedTag: String?,
        feedReference: String?,
        taskIds: String?,
        taskStatus: String?,
        taskButtonName: String?
    ) {
        // itemIndex is always 0 here, and itemTitle repeats feedTemplateTitle.
        logEvent(
            action,
            extras = mapOf(
                "feedsTemplate" to feedTemplate,
                "feedsTemplateTitle" to feedTemplateTitle,
                "itemIndex" to "0",
                "taskButtonNames" to taskButtonName,
                "itemComponentType" to type,
                "itemTitle" to feedTemplateTitle,
                "itemSubtitle" to feedContent,
                "observeProportion" to observeProportion,
                "feedsId" to feedId,
                "tag" to feedTag,
                "reference" to feedReference,
                "taskIds" to taskIds,
                "taskStatus" to taskStatus
            )
        )
    }

    /**
     * Logs exposure of the reward page last selected in the pager, using viewModel.payload and
     * viewModel.count set by rewardShowListener. Nothing is logged before any selection. An
     * unrecognised payload type is logged with null id and type.
     */
    private fun onPromotionObserve(observeProportion: String) {
        val promotion = viewModel.payload ?: return
        val promotionId: String?
        val promotionType: String?
        when (promotion) {
            is VoucherWrapper -> {
                promotionId = promotion.id
                promotionType = "VOUCHERS"
            }
            is RewardCenterCampaign -> {
                promotionId = promotion.id
                promotionType = "REWARD_CENTER"
            }
            is PointsCampaign -> {
                promotionId = promotion.id
                promotionType = "POINTS"
            }
            is CashbackInfo -> {
                promotionId = promotion.id
                promotionType = "CASHBACK"
            }
            is Deals -> {
                promotionId = promotion.id
                promotionType = "DEALS"
            }
            else -> {
                promotionId = null
                promotionType = null
            }
        }
        logEvent(
            ActionOuterClass.Action.PromotionCardObserve,
            extras = mapOf(
                "promotionType" to promotionType,
                "promotionId" to promotionId,
                "promotionIndex" to viewModel.count.toString(),
                "observeProportion" to observeProportion
            )
        )
    }

    /**
     * Logs exposure of the last selected banner stored by bannerPageChangeListener. Before any
     * selection, selectedBanner is null and the safe-call toString gives the text null for
     * bannerId.
     */
    private fun onBannerObserve() {
        logEvent(
            ActionOuterClass.Action.BannerObserve,
            extras = mapOf(
                "bannerId" to viewModel.selectedBanner?.id.toString(),
                "bannerIndex" to viewModel.status.toString()
            )
        )
    }

    /**
     * Logs exposure of the task list row at this adapter data position. A position that is out of
     * range or not a TaskListVo is ignored. A cashback feed and a task list can each produce their
     * own event for the same row.
     */
    private fun onTaskListObserve(position: Int, observeProportion: String) {
        val taskList = multiTypeAdapter.data.getOrNull(position) as? TaskListVo ?: return
        val cashbackFeed = taskList.cashbackFeed
        if (cashbackFeed != null) {
            logEvent(
                ActionOuterClass.Action.FeedsObserve,
                extras = mapOf(
                    "itemComponentType" to "cashbackCampaign",
                    "feedsId" to cashbackFeed.id,
                    "reference" to cashbackFeed.reference,
                    "taskIds" to cashbackFeed.id
                )
            )
        }
        val tasks = taskList.tasks
        if (!tasks.isNullOrEmpty()) {
            // Ids skip nulls but statuses and button names do not. Tasks with ids a, null and c
            // give taskIds a,c but three comma-separated statuses.
            val taskIds = tasks.mapNotNull { it.id }.joinToString(",")
            val taskStatus = tasks.joinToString(",") { it.getTaskStatusText().toString() }
            val taskButtonNames = tasks.joinToString(",") { toStatusText(it.buttonStatus) }
            val rawData = taskList.rawData
            reportFeedsObserve(
                ActionOuterClass.Action.FeedsObserve,
                "taskList",
                observeProportion,
                rawData?.type ?: "TASK_LIST",
                rawData?.title,
                rawData?.subTitle,
                rawData?.id,
                rawData?.tag,
                rawData?.reference,
                taskIds,
                taskStatus,
                taskButtonNames
            )
        }
    }

    /**
     * Same reporting as onTaskListObserve, sent as slide-skip events. The cashback event is sent
     * only when the row has a cashbackTask. Its taskIds come from that task's raw data, not the
     * feed.
     */
    private fun onTaskListSlideSkipObserve(position: Int, duration: Long, observeProportion: String) {
        val taskList = multiTypeAdapter.data.getOrNull(position) as? TaskListVo ?: return
        val cashbackTask = taskList.cashbackTask
        if (cashbackTask != null) {
            val cashbackFeed = taskList.cashbackFeed
            // Falls back to an empty string when the cashback task has no raw data id.
            val taskIds = cashbackTask.rawData?.id ?: ""
            logEvent(
                ActionOuterClass.Action.FeedsSlideSkipObserve,
                extras = mapOf(
                    "itemComponentType" to "cashbackCampaign",
                    "feedsId" to cashbackFeed?.id,
                    "reference" to cashbackFeed?.reference,
                    "taskIds" to taskIds
                )
            )
        }
        val tasks = taskList.tasks
        if (!tasks.isNullOrEmpty()) {
            val taskIds = tasks.mapNotNull { it.id }.joinToString(",")
            val taskStatus = tasks.joinToString(",") { it.getTaskStatusText().toString() }
            val taskButtonNames = tasks.joinToString(",") { toStatusText(it.buttonStatus) }
            val rawData = taskList.rawData
            reportFeedsObserve(
                ActionOuterClass.Action.FeedsSlideSkipObserve,
                "taskList",
                observeProportion,
                rawData?.type ?: "TASK_LIST",
                rawData?.title,
                rawData?.subTitle,
                rawData?.id,
                rawData?.tag,
                rawData?.reference,
                taskIds,
                taskStatus,
                taskButtonNames
            )
        }
    }

    /**
     * Handles a reward card tap by its concrete type. A voucher starts a claim and follows its
     * result. The other four types open their action URL. All five log the click with the
     * position, and any other type does nothing.
     */
    private fun onRewardClick(position: Int, rewardsListAdapter: RewardsListAdapter, item: Any) {
        when (item) {
            is VoucherWrapper -> {
                // Each tap observes the LiveData returned for this id. Its updates go to
                // onVoucherClaimResult together with the adapter that holds the card.
                viewModel.observeCampaign(item.id).observe(this) { resource ->
                    onVoucherClaimResult(rewardsListAdapter, item, resource)
                }
                reportPromotionClick(item.id, position)
            }
            is RewardCenterCampaign -> {
                handleActionUrl(item.actionUrl)
                reportPromotionClick(item.id, position)
            }
            is PointsCampaign -> {
                handleActionUrl(item.actionUrl)
                reportPromotionClick(item.id, position)
            }
            is CashbackInfo -> {
                handleActionUrl(item.actionUrl)
                reportPromotionClick(item.id, position)
            }
            is Deals -> {
                handleActionUrl(item.actionUrl)
                reportPromotionClick(item.id, position)
            }
        }
    }

    /**
     * Logs the button tap with the sub task's current status and URL before dispatching, so the
     * event records the state before any change.
     */
    private fun onTaskButtonClick(taskList: TaskListVo, position: Int, subTask: TaskCenterSubTaskVO) {
        logEvent(
            ActionOuterClass.Action.TaskButtonClick,
            extras = mapOf(
                "taskId" to subTask.id,
                "displayStatus" to subTask.buttonStatus.name,
                "taskUrl" to subTask.actionUrl,
                "TaskStatus" to subTask.getTaskStatusText()
            )
        )
        handleTaskButtonClick(taskList, subTask)
    }

    /**
     * A tap on the task list body opens the sub task's URL when present, and always logs
     * FeedsClick for the whole list with the tapped position.
     */
    private fun onTaskItemClick(taskListVo: TaskListVo, position: Int, subTask: TaskCenterSubTaskVO) {
        if (!subTask.actionUrl.isNullOrEmpty()) {
            handleActionUrl(subTask.actionUrl)
        }
        // When tasks is null, taskIds is null while taskStatus and taskButtonNames fall back to
        // empty strings.
        val taskIds = taskListVo.tasks?.mapNotNull { it.id }?.joinToString(",")
        val taskStatus = taskListVo.tasks?.joinToString(",") { it.getTaskStatusText().toString() } ?: ""
        val taskButtonNames = taskListVo.tasks?.joinToString(",") { toStatusText(it.buttonStatus) } ?: ""
        logEvent(
            ActionOuterClass.Action.FeedsClick,
            extras = mapOf(
                "feedsTemplate" to taskListVo.rawData?.type,
                "feedsTemplateTitle" to taskListVo.rawData?.title,
                "itemIndex" to position.toString(),
                "taskButtonNames" to taskButtonNames,
                "itemComponentType" to "taskList",
                "itemTitle" to taskListVo.rawData?.title,
                "itemSubtitle" to taskListVo.rawData?.subTitle,
                "feedsId" to taskListVo.rawData?.id,
                "tag" to taskListVo.rawData?.tag,
                "reference" to taskListVo.rawData?.reference,
                "taskIds" to taskIds,
                "taskStatus" to taskStatus
            )
        )
    }

    /**
     * The click is logged only when the row has a cashback feed, and the detail sheet opens only
     * when it has a cashback task. A row can do one without the other.
     */
    private fun onCashbackTaskClick(taskList: TaskListVo, position: Int) {
        val cashbackFeed = taskList.cashbackFeed
        if (cashbackFeed != null) {
            val taskIds = taskList.cashbackTask?.rawData?.id
            logEvent(
                ActionOuterClass.Action.FeedsClick,
                extras = mapOf(
                    "itemComponentType" to "cashbackCampaign",
                    "feedsId" to cashbackFeed.id,
                    "reference" to cashbackFeed.reference,
                    "taskIds" to taskIds
                )
            )
        }
        val cashbackTask = taskList.cashbackTask
        if (cashbackTask != null) {
            CashbackDetailBottomSheet.show(supportFragmentManager, cashbackTask, taskList.taskName)
        }
    }

    /** 构建关注人数文本（无人数时显示「New voucher」样式） */
    private fun buildFollowerCountText(followerCount: Int): CharSequence {
        val bold = getTypeface(this, "bold")
        val size = 14
        // Zero followers shows the new-voucher text with an exclamation mark, bold, 14dp and
        // bright red, instead of a count.
        if (followerCount == 0) {
            return SpanUtils.with(null)
                .append(getResString(R.string.new_voucher) + "!")
                .setTypeface(bold)
                .setFontSize(size.dp)
                .setForegroundColor(getResColor(R.color.bright_red))
                .create()
        }
        // Otherwise it builds the bold 14dp count in dark grey, a space, and the follow label in
        // regular 12dp. For 1200 the text is 1200, a space, then the follow label. Negative counts
        // also take this path.
        val regular = getTypeface(this, "regular")
        return SpanUtils.with(null)
            .append(followerCount.toString())
            .setTypeface(bold)
            .setFontSize(size.dp)
            .setForegroundColor(getResColor(R.color.dark_grey))
            .append(" ")
            .append(getResString(R.string.general_follow))
            .setTypeface(regular)
            .setFontSize(12.dp)
            .create()
    }

    /**
     * Flips the current description state. It returns early while descriptionExpanded is null, so
     * nothing toggles until bindMerchantBrand has collapsed it once.
     */
    private fun toggleDescriptionExpanded() {
        val expanded = descriptionExpanded ?: return
        toggleDescriptionExpandedState(!expanded)
    }

    /**
     * Picks the bottom bar layout from two facts. A non-empty shop URL with vouchers gives
     * SHOP_ONLINE_AND_VOUCHER. A URL alone gives SHOP_ONLINE. Vouchers alone give VOUCHER_ONLY.
     * Neither hides the bar. For example, a URL and 2 vouchers show both buttons and log
     * AvailableVoucherNumShow with 2.
     */
    private fun updateBottomBar(result: MerchantBrandV3, vouchers: List<Voucher>) {
        val voucherCount = vouchers.size
        // Null and empty URLs are treated the same, as having no online shop.
        val noActionUrl = result.onlineMerchant?.actionUrl.isNullOrEmpty()
        if (!noActionUrl && voucherCount > 0) {
            homeBinding.groupBottom.visible()
            homeBinding.llBottomBar.bindViewType(
                MerchantBottomBar.ViewType.SHOP_ONLINE_AND_VOUCHER,
                voucherCount,
                shopListener = {
                    reportPromotionClickAndOpen(result)
                },
                voucherImageListener = {
                    onVoucherAvailableClick(
                        vouchers,
                        voucherCount
                    )
                }
            )
            logEvent(
                ActionOuterClass.Action.AvailableVoucherNumShow,
                extras = mapOf(
                    "merchantBrandId" to merchantBrandId,
                    "availableVoucherNum" to voucherCount.toString()
                )
            )
        } else if (!noActionUrl) {
            homeBinding.groupBottom.visible()
            homeBinding.llBottomBar.bindViewType(
                MerchantBottomBar.ViewType.SHOP_ONLINE,
                voucherCount,
                shopListener = {
                    reportPromotionClickAndOpen(result)
                }
            )
        } else if (voucherCount > 0) {
            homeBinding.groupBottom.visible()
            homeBinding.llBottomBar.bindViewType(
                MerchantBottomBar.ViewType.VOUCHER_ONLY,
                voucherCount,
                voucherTextListener = {
                    onVoucherAvailableClick(
                        vouchers,
                        voucherCount
                    )
                }
            )
            logEvent(
                ActionOuterClass.Action.AvailableVoucherNumShow,
                extras = mapOf(
                    "merchantBrandId" to merchantBrandId,
                    "availableVoucherNum" to voucherCount.toString()
                )
            )
        } else {
            homeBinding.groupBottom.gone()
        }
    }

    /**
     * Places the voucher tip above the bottom bar for its current layout. It is centred for
     * VOUCHER_ONLY, and pinned 16dp from the parent's end for SHOP_ONLINE_AND_VOUCHER. Other
     * layouts hide it. The tip hides itself when tapped.
     */
    private fun updateVoucherTipPosition() {
        when (homeBinding.llBottomBar.viewType) {
            MerchantBottomBar.ViewType.VOUCHER_ONLY -> {
                val view = homeBinding.tvVoucherTips
                view.visible()
                view.setBackgroundResource(R.drawable.bg_voucher_tip_center)
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                val bottomBarId = R.id.ll_bottom_bar
                lp.startToStart = bottomBarId
                lp.endToEnd = bottomBarId
                lp.bottomToTop = bottomBarId
                // The negative margin pulls the tip 12dp down so it overlaps the bar's top edge.
                lp.bottomMargin = (-12).dp
                lp.marginEnd = 0.dp
                view.layoutParams = lp
                view.setOnClickListener { view.gone() }
            }
            MerchantBottomBar.ViewType.SHOP_ONLINE_AND_VOUCHER -> {
                val view = homeBinding.tvVoucherTips
                view.visible()
                view.setBackgroundResource(R.drawable.bg_voucher_tip_left)
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                // In ConstraintLayout, -1 is UNSET and 0 is PARENT_ID. The start constraint is
                // dropped and the tip's end is tied to the parent's end.
                lp.startToStart = -1
                lp.endToEnd = 0
                lp.bottomToTop = R.id.ll_bottom_bar
                lp.bottomMargin = (-12).dp
                lp.marginEnd = 16.dp
                view.layoutParams = lp
                view.setOnClickListener { view.gone() }
            }
            else -> homeBinding.tvVoucherTips.gone()
        }
    }

    /**
     * Applies a voucher claim result. RUNNING shows the loading dialog. SUCCESS marks the claimed
     * card, adds its voucher to the view model list, refreshes the list, rebuilds the bottom bar
     * and places the tip. FAILED dismisses loading and shows the server message. Both end states
     * log VoucherClaimResult.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onVoucherClaimResult(
        rewardsListAdapter: RewardsListAdapter,
        item: Any,
        result: Resource<VoucherClaimResult>
    ) {
        when (result.status) {
            Status.SUCCESS -> {
                LoadingDialogUtils.dismissLoading(this)
                // Every card whose id matches the claimed voucher is marked claimed and adds its
                // voucher. The cast is valid because onRewardClick passes only VoucherWrapper
                // items here.
                rewardsListAdapter.data.forEachIndexed { _: Int, any: Any? ->
                    if (any is VoucherWrapper && any.id == (item as VoucherWrapper).id) {
                        any.isClaimed = true
                        viewModel.vouchers.add(any.voucher)
                    }
                }
                // The whole reward list is redrawn because claimed flags were changed on the items
                // in place.
                rewardsListAdapter.notifyDataSetChanged()
                // Rebuilding from the grown list can change the layout. A shop URL with 0 vouchers
                // goes from SHOP_ONLINE to SHOP_ONLINE_AND_VOUCHER after one claim.
                viewModel.brandData.value?.let {
                    updateBottomBar(
                        it,
                        viewModel.vouchers
                    )
                }
                showToast(getString(R.string.merchant_home_successfully_claimed), ToastType.SUC)
                // Runs after updateBottomBar, so the tip follows the bar's new view type.
                updateVoucherTipPosition()
                logEvent(
                    ActionOuterClass.Action.VoucherClaimResult,
                    statusMessage = ETStatusMessage(
                        EventOuterClass.StatusMessage.Status.Success
                    ),
                    extras = mapOf(
                        "voucherId" to result.data?.transactionId.toString()
                    )
                )
            }
            Status.RUNNING -> LoadingDialogUtils.showLoading(this)
            Status.FAILED -> {
                LoadingDialogUtils.dismissLoading(this)
                result.message?.let { showToast(it, ToastType.FAIL) }
                logEvent(
                    ActionOuterClass.Action.VoucherClaimResult,
                    statusMessage = ETStatusMessage(
                        EventOuterClass.StatusMessage.Status.Failure,
                        result.message,
                        result.code
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Builds the static page: insets, back buttons, intent data, the list adapter and its
     * callbacks, the header view, and the header scroll behaviour. multiTypeAdapter and
     * headerDataBinding are first assigned here, and later methods depend on both.
     */
    override fun initViewBinding(viewBinding: androidx.databinding.ViewDataBinding) {
        val binding = viewBinding as MerchantHomeBinding
        locationCompat = LocationCompat.registerPermissionLauncher(this)
        appsFlyer.logEvent(this, "Visit_MerchantBrandHome")
        homeBinding.blTopActionBar.updatePadding(top = statusBarHeight)
        // The back controls on the no-connection view, the skeleton and the action bar all sit
        // below the status bar inset and close the page.
        for (view in listOf<View>(
            homeBinding.noNetConnection.imageView,
            homeBinding.skeletonHomepage.closeIcon,
            homeBinding.ifvBack
        )) {
            view.setTopMargin(statusBarHeight)
            view.setOnClickListener { onBackPressed() }
        }
        // This QA icon shows the same pricing dialog as showPriceAlertDialog, but without its
        // PricingInfoClick event or exception handling.
        homeBinding.ivQa.setThrottledClickListenerDefault {
            SkuPriceAlertDialog().show(supportFragmentManager, "MerchantHomepageActivityDialog")
        }
        // Tell attached fragments where the bottom bar starts
        homeBinding.llBottomBar.doOnLayout { view ->
            supportFragmentManager.setFragmentResult(
                "REQUEST_KEY_MERCHANT_HOMEPAGE",
                bundleOf("KEY_VISIBLE_BOTTOM" to view.top)
            )
        }
        // A serialized MerchantBrand from the intent supplies the id and early images. Without it,
        // the plain merchantBrandId string extra is used, then an empty string.
        val brand = intent.getSerializableExtra("merchantBrandInfomations") as? MerchantBrand
        merchantBrandId = brand?.id ?: intent.getStringExtra("merchantBrandId") ?: ""
        if (brand != null) {
            // Shows the cover and logo passed in the intent before the fetch completes. fullHeader
            // is false because headerDataBinding is not inflated yet.
            loadHeaderImages(brand.imageUrl, brand.logoUrl, false)
        }
        // Removed from the intent after reading, so later reads of this intent do not see the
        // follow request again.
        brandFollow = intent.getBooleanExtra("MerchantBrandFollow", false)
        intent.removeExtra("MerchantBrandFollow")
        // A banner tap opens its URL on the IO dispatcher and logs the banner's id, position and
        // URL.
        val bannerListener = OnBannerListener<Banner> { banner, position ->
            lifecycleScope.launch(Dispatchers.IO) {
                deepLinkHandler.handleUrl(banner.actionUrl)
            }
            logEvent(
                ActionOuterClass.Action.BannerClick,
                extras = mapOf(
                    "bannerId" to banner.id.toString(),
                    "bannerIndex" to position.toString(),
                    "url" to banner.actionUrl.toString()
                )
            )
        }
        // Remembers the selected reward page so onPromotionObserve can report it when the exposure
        // helper fires.
        val rewardShowListener = object : RewardPagerProvider.PageSelectListener {
            override fun onItemSelected(position: Int, item: Any) {
                viewModel.count = position
                viewModel.payload = item
            }
        }
        // On each selected banner page, stores the position and banner for onBannerObserve and
        // logs an exposure immediately. Positions without a Banner are ignored.
        val bannerPageChangeListener = object : BannerPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val banner = getBanners()?.getOrNull(position) as? Banner
                if (banner != null) {
                    viewModel.status = position
                    viewModel.selectedBanner = banner
                    logEvent(
                        ActionOuterClass.Action.BannerObserve,
                        extras = mapOf(
                            "bannerId" to banner.id.toString(),
                            "bannerIndex" to position.toString()
                        )
                    )
                }
            }
        }
        // The callbacks are passed by position, so their order must match the
        // MerchantProviderAdapter constructor.
        multiTypeAdapter = MerchantProviderAdapter(
            this,
            { type ->
                if (type == 7) {
                    // Only a callback type of 7 opens the outlets flow and logs
                    // InStoreComponentClick. Other types are ignored.
                    requestLocationAndOpenOutlets()
                    logEvent(
                        ActionOuterClass.Action.InStoreComponentClick,
                        extras = mapOf("merchantBrandId" to merchantBrandId)
                    )
                }
            },
            { position, rewardsListAdapter, item -> onRewardClick(position, rewardsListAdapter, item) },
            bannerListener,
            rewardShowListener,
            { showPriceAlertDialog() },
            { offlineOutlet ->
                ClipboardUtils.copyText(offlineOutlet?.address)
                showToast(getResString(R.string.address_copied_to_clipboard), ToastType.SUC)
                // Returns true after copying the outlet address to the clipboard and showing a
                // confirmation toast.
                true
            },
            bannerPageChangeListener,
            { taskList, position, subTask -> onTaskButtonClick(taskList, position, subTask) },
            { taskList, position, subTask -> onTaskItemClick(taskList, position, subTask) },
            { taskList, position -> onCashbackTaskClick(taskList, position) }
        )
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = multiTypeAdapter
        // Inflated with no parent, so the adapter can attach it as its header view.
        headerDataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.merchant_home_page_top_content,
            null,
            false
        )
        // Sizes the header's top spacer to the part of the header below the status bar and a 44dp
        // bar. With headerHeight 806, statusBarHeight 72 and 44.dp as 132 px, it is 602 px.
        headerDataBinding.dividerTop.layoutParams?.height = headerHeight - statusBarHeight - 44.dp
        // Added once here, so the header occupies the first adapter position and headerLayoutCount
        // accounts for it.
        multiTypeAdapter.addHeaderView(headerDataBinding.root)
        // Scroll callbacks come from the app bar's HeaderViewBehavior. If the behaviour is of
        // another type, none of these callbacks are installed.
        val behavior = (binding.ablMain.layoutParams as CoordinatorLayout.LayoutParams).behavior as? HeaderViewBehavior
        behavior?.setOnHeaderScrollListener(object : HeaderScrollListener {
            // When the header is fully expanded again, the tab content reloads its current page
            // and the exposure helper reports what is visible.
            override fun onExpanded() {
                taskListHelper?.refreshCurrentPage()
                merchantHomePageContentObserveEventHelper.trackInitialObserve(true)
            }

            override fun onCollapsed() {}

            override fun onScroll(offset: Int) {
                // Pull-to-refresh is allowed only while the header has not scrolled up, so a
                // negative offset disables it.
                homeBinding.refreshView.setEnableRefresh(offset >= 0)
                // Fades the action bar in as the header scrolls past contentHeight. With
                // contentHeight 530 and topInset 72: offset -530 gives 0, -566 gives 0.5, and -602
                // or beyond gives 1.
                val alpha = androidx.core.math.MathUtils.clamp(-(offset + contentHeight).toFloat() / topInset, 0f, 1f)
                homeBinding.vActionBarDivider.alpha = alpha
                homeBinding.viewActionBarBg.alpha = alpha
                homeBinding.tvTitle.alpha = alpha
                homeBinding.ifvBack.crossfade = alpha
                // Once any of the bar is visible, the status bar switches to dark icons over the
                // bar. Otherwise only the fullscreen layout flag stays set, and the colour stays
                // transparent in both cases.
                if (alpha > 0f) {
                    window.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = ContextCompat.getColor(this@MerchantHomePageV3Activity, android.R.color.transparent)
                } else {
                    window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    window.statusBarColor = ContextCompat.getColor(this@MerchantHomePageV3Activity, android.R.color.transparent)
                }
                // Show the QA icon and a white bar once the indicator reaches the top
                if (homeBinding.indicatorContainer.isShown) {
                    val top = homeBinding.ablMain.top
                    val parent = homeBinding.indicatorContainer.parent as View
                    // When the tab indicator's parent reaches the top of the screen, the QA icon
                    // appears, the bar turns white, and the method returns early so the reset
                    // below does not run.
                    if (top + parent.top <= 0) {
                        homeBinding.ivQa.visible()
                        homeBinding.viewActionBarBg.setBackgroundColor(getResColor(R.color.white))
                        return
                    }
                }
                homeBinding.ivQa.gone()
                homeBinding.viewActionBarBg.setBackgroundColor(getResColor(R.color.light))
            }
        })
        // The refresh ends as soon as it starts. Pulling only drives the background stretch in
        // scrollListener and does not reload data.
        binding.refreshView.setOnRefreshListener { binding.refreshView.finishRefresh() }
        // Connects the header stretch listener defined at the top of the class.
        binding.refreshView.setOnMultiListener(scrollListener)
    }

    /**
     * Sets fullscreen layout and a transparent status bar before the content view is inflated.
     */
    override fun beforeInflate(bundle: Bundle?): Boolean {
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    /**
     * Reports this screen as MerchantBrandHome. reportPromotionClickAndOpen uses this page name as
     * its default location.
     */
    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.MerchantBrandHome, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_home_page_v3
    }

    /**
     * Finishes setup after initViewBinding. It listens for cashback sheet results, creates the
     * exposure helper with this screen's observe callbacks, connects the view model observers, and
     * only then requests the brand.
     */
    override fun initData() {
        supportFragmentManager.setFragmentResultListener("cashback_detail_request", this) { requestKey, bundle ->
            onCashbackDetailResult(requestKey, bundle)
        }
        // Needs the adapter and recycler view built in initViewBinding. collapsedTopOffset tells
        // it how much of the top is covered by the collapsed bar.
        merchantHomePageContentObserveEventHelper = RewardTaskExposureHelper(
            homeBinding.recyclerView,
            multiTypeAdapter,
            lifecycleScope,
            eventPageImpl(),
            { _, observeProportion -> onPromotionObserve(observeProportion) },
            { onBannerObserve() },
            { position, observeProportion -> onTaskListObserve(position, observeProportion) },
            { position, duration, observeProportion -> onTaskListSlideSkipObserve(position, duration, observeProportion) },
            collapsedTopOffset
        )
        // Observers are connected before the fetch starts, so this activity's observers are
        // already in place when the fetch begins publishing results.
        bindViewModelObservers()
        viewModel.fetchMerchantBrandById(merchantBrandId)
    }

    /**
     * Back always finishes this activity directly.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Restores the pending permission request id, so a result arriving after recreation still
     * matches in the requestLocationAndOpenOutlets callback.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        permissionId = savedInstanceState.getString("permID")
    }

    /**
     * Saves the pending permission request id under permID. It is null when no request was
     * started.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("permID", permissionId)
    }
}
