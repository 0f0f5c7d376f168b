/*
 * Shows the user's payment methods in a RecyclerView and lets them open, add or resolve an entry,
 * with an optional promo banner and broadcast announcement added to the list. An optional
 * "PAYMENT_METHOD_LIST" intent extra seeds the first request to the view model. After that,
 * onResume, the retry view and the asset update, delete and refresh callbacks each re-request the
 * list through loadPaymentMethods. The resulting Flow drives the loading dialog, retry view and
 * bottom section, and the last successful response is stored and forwarded to the screens opened
 * from here. The banner observer and broadcast callback both use the lateinit adapter, so
 * initRecyclerView must have run before they fire.
 */
package com.briretia.payment.v1.paymentMethod.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.BroadCastUtil
import com.briretia.commonbiz.network.Banner
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.Button
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.commonbiz.network.SuspendConfig
import com.briretia.core.analytics.AnalyticsContext
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.bridge.AppBridge
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.DimensionUtils
import com.briretia.core.utils.LoadingDialogUtils
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.gone
import com.briretia.core.utils.px
import com.briretia.core.utils.show
import com.briretia.core.utils.visible
import com.briretia.core.view.CommonPopup
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.main.ui.adapter.home.PaymentMethodBannerAdapter
import com.briretia.paylater.moudle.payment.widget.AnnouncementView
import com.briretia.paylater.moudle.paymentMethod.viewModel.ManagePaymentMethodViewModel
import com.briretia.paylater.moudle.paymentMethod.viewModel.isOnlyOnePayment
import com.briretia.paylater.moudle.paymentService.PaymentRouteServiceProvider
import com.briretia.paylater.utils.PaymentMethodItemDecoration
import com.briretia.paylater.utils.paymentMethod.PaymentCardsBinder
import com.briretia.paylater.utils.paymentMethod.PaymentMethodAdapter
import com.briretia.paylater.widget.AddPaymentMethodPromotionTipHelper
import com.briretia.paylater.widget.BannerIndicator
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.briretia.payment.v1.R as PaymentR
import com.blankj.utilcode.util.ActivityUtils
import com.youth.banner.listener.OnPageChangeListener
import databinding.ActivityPaymentMethodV1Binding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import payment.PaymentIntentHelper
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber
import java.net.SocketException

@Route(path = "/paymentV1/payment_method")
class PaymentMethodListActivity : BaseMvvmActivity<ActivityPaymentMethodV1Binding>() {
    /**
     * Set in initData from the "PageStatus" extra, falling back to "NORMAL"; only "PENDING_ORDER"
     * changes behaviour, in onBackPressed, which needs this set first.
     */
    private lateinit var pageState: String
    /**
     * Replaced from the intent in initViewBinding and passed to every reload; only "ME_TAB" also
     * requests the promo banner.
     */
    private var scenario: String = "ME_TAB"
    /**
     * Last successful list response, null until the first load succeeds; drives the bottom section
     * and capitalAccount checks and is sent as an extra to every screen opened from here.
     */
    private var paymentMethodsResp: PaymentMethodsResp? = null
    private lateinit var adapter: PaymentMethodAdapter
    private lateinit var itemDecoration: PaymentMethodItemDecoration
    /**
     * Shown beside the add button when a promo tag exists; hidden when the list is empty, has no
     * tag, or a SocketException occurs.
     */
    private lateinit var promoTipsHelper: AddPaymentMethodPromotionTipHelper

    @Inject
    lateinit var paymentIntentHelper: PaymentIntentHelper

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var broadcastUtil: BroadCastUtil

    private val viewModel: ManagePaymentMethodViewModel by viewModels()

    override fun getAnalyticsPage(): AnalyticsContext = AnalyticsContext(Page.PageName.PaymentMethod, null)

    override fun initViewBinding(dataBinding: ActivityPaymentMethodV1Binding) {
        dataBinding.toolbar.setBackClickListener { finish() }
        dataBinding.vm = viewModel
        // The action button shows only when helpUrl is non-empty; initLayout may later swap its
        // icon and listener for the EDDA FAQ.
        dataBinding.toolbar.setActionButtonVisibility(AppBridge.instance.appConfig.helpUrl.isNotEmpty())
        dataBinding.toolbar.setActionButtonClickListener {
            val link = AppBridge.instance.appConfig.helpUrl
            AnalyticsTracker.track(ActionOuterClass.Action.FAQClick, properties = mapOf("faqLink" to link))
            WebViewActivity.navigate(
                this,
                WebViewActivity.Contract.ContractType(
                    url = link,
                    title = getString(R.string.me_faq),
                ),
            )
        }
        // Created before initLayout so the bottom-section logic can show or hide the tip as soon
        // as results arrive.
        promoTipsHelper = AddPaymentMethodPromotionTipHelper(dataBinding.root as ViewGroup)
        val scenario = intent.getStringExtra("scenario")
        // The local value shadows the field; a missing extra keeps "ME_TAB".
        this.scenario = scenario ?: "ME_TAB"
        // The extra is optional: initLayout uses it only to decide the EDDA FAQ button, and only
        // when present is it given to the view model as resp. onResume also loads, without resp.
        val data = intent.getSerializableExtra("PAYMENT_METHOD_LIST")
        initLayout(data as PaymentMethodsResp?)
        if (data != null) {
            loadPaymentMethods(resp = data as PaymentMethodsResp, scenario = this.scenario)
        }
    }

    override fun initWindow(savedInstanceState: Bundle?): Boolean {
        setStatusBarTransparent(true)

        window.decorView?.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // 6.0以上状态栏字体变黑
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {
        // Read here rather than in initViewBinding; a missing extra means "NORMAL", which lets
        // back presses finish directly.
        pageState = intent.getStringExtra("PageStatus") ?: "NORMAL"
        fetchPromoBannerIfNeed()
        fetchBroadcasting()
    }

    private fun fetchPromoBannerIfNeed() {
        // The banner is requested and observed only in the "ME_TAB" scenario, and the observer
        // follows this activity's lifecycle.
        if (scenario == "ME_TAB") {
            viewModel.getEntryBanner()
            viewModel.entryBanner.observe(this@PaymentMethodListActivity) { banners ->
                adapter.c0()
                // Every emission reaches the adapter call above, but a null list stops before any
                // banner footer is built.
                if (banners == null) return@observe

                // Inflated against the RecyclerView with attachToRoot false, so it gets that
                // parent's layout params but is added only later through the adapter.
                LayoutInflater.from(this@PaymentMethodListActivity)
                    .inflate(PaymentR.layout.layout_payment_method_banner, dataBinding.rvPaymentMethods, false)
                    .also { bannerLayout ->
                        val bannerView =
                            bannerLayout.findViewById<com.youth.banner.Banner<Banner, PaymentMethodBannerAdapter>>(
                                PaymentR.id.bannerView,
                            )
                        val indicator = bannerLayout.findViewById<BannerIndicator>(PaymentR.id.indicator)
                        bannerView.setBannerGalleryEffect(8, 8, 1f)
                        bannerView.addBannerLifecycleObserver(this@PaymentMethodListActivity)
                        if (bannerView.adapter == null) {
                            bannerView.setAdapter(PaymentMethodBannerAdapter(banners))
                        }
                        // Clicks open the banner's actionUrl on the IO dispatcher in
                        // lifecycleScope, so the job is cancelled with the activity. The tracking
                        // event sends the id and the index as a string; both may come from a null
                        // banner.
                        bannerView.setOnBannerListener { data: Banner?, position: Int ->
                            lifecycleScope.launch(Dispatchers.IO) {
                                deepLinkHandler.handleUrl(data?.actionUrl)
                            }
                            AnalyticsTracker.track(
                                ActionOuterClass.Action.BannerClick,
                                properties = mapOf("bannerId" to data?.id, "bannerIndex" to "$position"),
                            )
                        }
                        bannerView.addOnPageChangeListener(object : OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int,
                            ) {
                            }

                            override fun onPageSelected(position: Int) {
                                // getOrNull skips positions outside the list, so no event is sent
                                // for them.
                                banners.getOrNull(position)?.let { banner ->
                                    AnalyticsTracker.track(
                                        ActionOuterClass.Action.BannerObserve,
                                        properties = mapOf("bannerId" to banner.name, "bannerIndex" to "$position"),
                                    )
                                }
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }
                        })
                        // The indicator is attached only for two or more banners; with exactly
                        // one, it is hidden.
                        if (banners.size > 1) {
                            bannerView.setIndicator(indicator, false)
                        } else {
                            indicator.gone()
                        }
                    }.also { footerView ->
                        dataBinding.rvPaymentMethods.postDelayed({
                            adapter.k(footerView)
                        }, 500)
                    }
            }
        }
    }

    private fun fetchBroadcasting() {
        // A null broadcast from the callback builds nothing; otherwise an announcement view is
        // created and passed to the adapter.
        lifecycleScope.launch {
            broadcastUtil.fetchBroadcast(
                BroadCastUtil.paymentMethodScene,
                callback = { broadcast: Broadcast? ->
                    if (broadcast != null) {
                        // The cast requires the root of item_announcement to be an
                        // AnnouncementView; any other root throws ClassCastException.
                        val view =
                            View.inflate(this@PaymentMethodListActivity, PaymentR.layout.item_announcement, null) as AnnouncementView
                        view.setData(broadcast)
                        // broadcastUtil turns a button click into an action and an optional link.
                        // "DISMISS" hands this view to the adapter through runOnUiThread, which
                        // runs at once on the main thread and posts otherwise. "URL" opens the
                        // link on IO. Other actions do nothing.
                        view.setOnButtonClickListener { clickedBroadcast: Broadcast ->
                            broadcastUtil.handleButtonClick(
                                BroadCastUtil.paymentMethodScene,
                                clickedBroadcast,
                            ) { action: String, link: String? ->
                                if (action == "DISMISS") {
                                    runOnUiThread { adapter.e0(view) }
                                } else if (action == "URL") {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        deepLinkHandler.handleUrl(link)
                                    }
                                }
                            }
                        }
                        adapter.let {
                            it.m(view)
                        }
                    }
                },
            )
        }
    }

    /**
     * Does nothing for a null flow. Otherwise it attaches success, error and running handlers and
     * then collect() suspends the launching coroutine until the flow completes. The safe calls
     * mean that if a stage yields null, the later stages and the collect are skipped.
     */
    private suspend fun handlePaymentMethodListResult(result: Flow<Resource<PaymentMethodsResp>>?) {
        result?.let {
            result.onSuccess { payments ->
                LoadingDialogUtils.hideLoading(this@PaymentMethodListActivity)
                paymentMethodsResp = payments
                // Example: a null response or a total size of 0 gives false, so the tip row shows
                // and the bottom section hides.
                updateBottomSectionVisibility(
                    (paymentMethodsResp?.getAllPaymentMethodsSize() ?: 0) > 0,
                )
                dataBinding.rvPaymentMethods.show()
                // The error is cleared before hiding, so a later SocketException starts from a
                // clean retry view.
                dataBinding.crvRetry.setError(null)
                dataBinding.crvRetry.gone()
            }?.onError { throwable, _, details ->
                LoadingDialogUtils.hideLoading(this@PaymentMethodListActivity)
                when (throwable) {
                    is SocketException -> {
                        promoTipsHelper.hide()
                        dataBinding.crvRetry.setError(throwable)
                        dataBinding.crvRetry.show()
                    }
                    else -> {
                        details?.let {
                            ToastUtils.showToast(it, ToastType.FAIL)
                        }
                    }
                }
            }?.onRunning {
                LoadingDialogUtils.showLoading(this@PaymentMethodListActivity)
            }?.collect()
        }
    }

    private fun initLayout(initData: PaymentMethodsResp?) {
        dataBinding.btnAddPaymentMethod.setOnClickListener {
            // The helper is reset before the add flow starts. The null type also means no
            // ChooseMethodClick event is tracked.
            paymentIntentHelper.reset()
            AnalyticsTracker.track(ActionOuterClass.Action.AddNewPaymentMethodClick)
            navigateToAddPaymentMethod(null)
        }

        // This checks only the intent data. If it contains an EDDA method info, the FAQ icon and
        // listener set in initViewBinding are replaced to open eddaFaqUrl instead of helpUrl.
        initData?.paymentConfig?.paymentMethodInfo?.find {
            it.paymentMethodType == "EDDA"
        }?.let {
            dataBinding.toolbar.setActionRes(PaymentR.mipmap.ic_bar_faq)
            dataBinding.toolbar.setActionButtonClickListener {
                AppBridge.instance.appConfig.eddaFaqUrl.let { link ->
                    AnalyticsTracker.track(ActionOuterClass.Action.FAQClick, properties = mapOf("faqLink" to link))
                    WebViewActivity.navigate(
                        this@PaymentMethodListActivity,
                        WebViewActivity.Contract.ContractType(
                            url = link,
                            title = getString(R.string.me_faq),
                        ),
                    )
                }
            }
        }

        dataBinding.crvRetry.setRetry {
            // Retry reloads without a resp, using the current scenario.
            loadPaymentMethods(scenario = scenario)
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Non-select mode; the click listener forwards only the position to onPaymentMethodClick.
        adapter = PaymentMethodAdapter(isSelectMode = false).apply {
            p0 { _, _, position ->
                onPaymentMethodClick(position)
            }
        }

        // The margins are 16 dp left, top and right and 10 dp bottom; at density 2 they become 32,
        // 32, 32 and 20 px. The decoration is bound to the adapter it spaces.
        itemDecoration =
            PaymentMethodItemDecoration(
                left = DimensionUtils.dpToPx(16),
                top = DimensionUtils.dpToPx(16),
                right = DimensionUtils.dpToPx(16),
                bottom = DimensionUtils.dpToPx(10),
            ).apply {
                bindAdapter(adapter)
            }

        dataBinding.rvPaymentMethods.apply {
            addItemDecoration(itemDecoration)
            // The qualified name is needed because inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@PaymentMethodListActivity.adapter
        }
        // Built with the list, adapter and lifecycleScope; no reference is kept in this class.
        PaymentCardsBinder(dataBinding.rvPaymentMethods, adapter, lifecycleScope)
    }

    private fun loadPaymentMethods(
        resp: PaymentMethodsResp? = null,
        scenario: String,
    ) {
        // Each call launches its own coroutine and earlier ones are not cancelled, so overlapping
        // loads each run the result handler in turn.
        lifecycleScope.launch {
            val result =
                viewModel.getUserPaymentMethods(
                    scenario = scenario,
                    resp = resp,
                )
            handlePaymentMethodListResult(result)
        }
    }

    /**
     * Asset updates, deletions and refresh requests all reload the whole list for the current
     * scenario instead of patching single items.
     */
    override fun onPaymentAssetUpdated(paymentAsset: PaymentAsset) {
        loadPaymentMethods(scenario = scenario)
    }

    override fun onPaymentAssetDeleted(paymentAsset: PaymentAsset) {
        loadPaymentMethods(scenario = scenario)
    }

    override fun onPaymentListRefresh() {
        loadPaymentMethods(scenario = scenario)
    }

    override fun getCurrentPaymentMethodsResp() = paymentMethodsResp

    /**
     * True only when capitalAccount equals 1; a null response gives false.
     */
    override fun hasCapitalAccount(): Boolean = paymentMethodsResp?.capitalAccount == 1

    private fun onPaymentMethodClick(position: Int) {
        // Looks up the clicked position in the view model's list; a null or empty list does
        // nothing. Each branch yields an ARouter postcard to finish below, or null when it already
        // navigated or chose not to. Example: a usable EDDA asset yields
        // "/paymentV1/operate_bank_account" carrying the asset.
        viewModel.paymentMethodList.value?.takeIf { it.isNotEmpty() }?.get(position)?.let { assetOrAdd ->
            val route =
                when (assetOrAdd) {
                    is PaymentAsset -> {
                        AnalyticsTracker.track(
                            ActionOuterClass.Action.PaymentMethodClick,
                            properties = mapOf(
                                "primary" to "${assetOrAdd.isDefault}",
                                "paymentMethodId" to assetOrAdd.aaclubPaymentInstrumentId,
                                "paymentMethodType" to "USER_CARD",
                            ),
                        )
                        // An unusable asset never navigates. It can only show the suspend popup,
                        // and only a button whose cta type is "DELETE_PAYMENT_METHOD" leads to
                        // deletePaymentAsset.
                        if (!assetOrAdd.isUsable) {
                            showCtaConfig(assetOrAdd.suspendConfig) { button: Button? ->
                                val actionType = button?.cta?.type
                                if (actionType == "DELETE_PAYMENT_METHOD") {
                                    deletePaymentAsset(assetOrAdd)
                                } else if (actionType == "DISMISS") {
                                }
                            }
                            null
                        } else {
                            // Asset types other than "USER_CARD" and "EDDA" produce no route.
                            when (assetOrAdd.paymentMethodType) {
                                "USER_CARD" -> {
                                    val path = "/paymentV1/operate_card"
                                    Timber.d("navigator $path")
                                    ARouter.getInstance().build(path)
                                        .withSerializable("PaymentMethodAsset", assetOrAdd)
                                }
                                "EDDA" -> {
                                    val path = "/paymentV1/operate_bank_account"
                                    Timber.d("navigator $path")
                                    ARouter.getInstance().build(path)
                                        .withSerializable("PaymentMethodAsset", assetOrAdd)
                                }
                                else -> {
                                    null
                                }
                            }
                        }
                    }
                    is PaymentMethodAdd -> {
                        // This return leaves onPaymentMethodClick itself, because let is inline,
                        // so an unusable add entry is ignored without tracking.
                        if (!assetOrAdd.usable) return
                        when (assetOrAdd.paymentMethodType) {
                            "USER_CARD" -> {
                                navigateToAddPaymentMethod(paymentMethodType = "USER_CARD")
                            }
                            "EDDA" -> {
                                navigateToAddPaymentMethod(paymentMethodType = "EDDA")
                            }
                            else -> {
                            }
                        }
                        null
                    }
                    is PaymentMethodOTC -> {
                        // Card is opened directly in a WebView whose address is built from
                        // cashOutPageUrl; it is tracked as non-primary type "PC".
                        AnalyticsTracker.track(
                            ActionOuterClass.Action.PaymentMethodClick,
                            properties = mapOf("primary" to "false", "paymentMethodType" to "PC"),
                        )
                        WebViewActivity.navigate(
                            this,
                            WebViewActivity.Contract.ContractType(
                                url = "https://${AppBridge.instance.appConfig.cashOutPageUrl}/otc-detail",
                            ),
                        )
                        null
                    }
                    else -> {
                        null
                    }
                }

            route?.let {
                // Every route gets the current response and hasSingleCard, which is true only when
                // capitalAccount equals 1.
                it.withSerializable("PAYMENT_METHOD_LIST", paymentMethodsResp)
                    ?.withBoolean(
                        "hasSingleCard",
                        paymentMethodsResp?.capitalAccount == 1,
                    )?.navigation()
            }
        }
    }

    private fun navigateToAddPaymentMethod(paymentMethodType: String?) {
        // A null response counts as not-only-one, so isSetAsDefault becomes true. It is false only
        // when isOnlyOnePayment reports true.
        val isOnlyOne = paymentMethodsResp?.isOnlyOnePayment() ?: false
        if (paymentMethodType != null) {
            // Only an explicit method type is tracked; the generic add button passes null.
            AnalyticsTracker.track(
                ActionOuterClass.Action.ChooseMethodClick,
                properties = mapOf("method" to paymentMethodType),
            )
        }
        PaymentRouteServiceProvider.getService().openAddPaymentMethod(
            scene = paymentMethodType,
            bundle =
                bundleOf(
                    "isSetAsDefault" to !isOnlyOne,
                    "PageStatus" to "GO_DETAIL_PAGE",
                    "PAYMENT_METHOD_LIST" to paymentMethodsResp,
                    "needIgnoreNotAssets" to true,
                    "needIgnoreNotAssets" to true,
                    "multi_payment_method_type_title" to
                        ViewUtils.getString(PaymentR.string.general_add_a_payment_method),
                ),
        )
    }

    /**
     * promotionMessage is interpolated into a string, so a null message is sent as the text
     * "null".
     */
    private fun trackPromotionDisplay(paymentMethodType: String?, paymentMethodId: String?, promotionMessage: String?) {
        AnalyticsTracker.track(
            ActionOuterClass.Action.PromotionDisplay,
            properties = mapOf(
                "paymentMethodType" to paymentMethodType,
                "paymentMethodId" to paymentMethodId,
                "promotionMessage" to "$promotionMessage",
            ),
        )
    }

    /**
     * canBuy toggles between the empty-state tip row and the bottom section. Example: with methods
     * present and a priority promo config whose tag is non-empty, the tip is anchored to the add
     * button with a (-6).px offset and a PromotionDisplay event is tracked. A null config or empty
     * tag hides the tip.
     */
    private fun updateBottomSectionVisibility(canBuy: Boolean) {
        dataBinding.llButtomTip.visible(!canBuy)
        dataBinding.bottomSection.visible(canBuy)
        if (canBuy) {
            val addCardConfig = paymentMethodsResp?.findPriorityPromoConfig()
            val promoConfig = addCardConfig?.promoConfig

            if (promoConfig?.tag.isNullOrEmpty()) {
                promoTipsHelper.hide()
            } else {
                promoTipsHelper.show(dataBinding.btnAddPaymentMethod, promoConfig?.icon, promoConfig?.tag, (-6).px)
                addCardConfig?.let { trackPromotionDisplay(it.paymentMethodType, null, promoConfig?.textLine) }
            }
        } else {
            promoTipsHelper.hide()
        }
    }
    /**
     * Acts only when the suspend config's cta type equals "POP_UP", ignoring case. The first
     * button becomes confirm and the second cancel, with missing titles shown as empty text. The
     * popup has no close icon and cannot be dismissed, so the callback runs only through a button
     * and receives that button, which is null when the list is too short. It is shown on
     * ActivityUtils' top activity.
     */
    private fun showCtaConfig(
        suspendConfig: SuspendConfig?,
        callback: ((button: Button?) -> Unit)?,
    ) {
        suspendConfig?.apply {
            cta?.takeIf { it.type.equals("POP_UP", true) }?.apply {
                val btnLeft = buttons?.firstOrNull()
                val btnRight = buttons?.getOrNull(1)
                CommonPopup.Builder(this@PaymentMethodListActivity)
                    .setTitle(title ?: "")
                    .setContent(content ?: "")
                    .setConfirmText(btnLeft?.title ?: "")
                    .setCancelText(btnRight?.title ?: "")
                    .setGravity(1)
                    .setShowCloseIcon(false)
                    .setDismissible(false)
                    .setOnConfirm { callback?.invoke(btnLeft) }
                    .setOnCancel { callback?.invoke(btnRight) }
                    .show(ActivityUtils.getTopActivity())
            }
        }
    }

    override fun getLayoutId() = PaymentR.layout.activity_payment_method_v1

    override fun onBackPressed() {
        // With a pending order, back asks for confirmation. Confirm means stay and does nothing,
        // while cancel means leave and calls super.onBackPressed.
        if (pageState == "PENDING_ORDER") {
            CommonPopup.Builder(this)
                .setEventName("LeaveCardInfo")
                .setTitle(
                    getString(PaymentR.string.leave_pop_title),
                ).setContent(
                    getString(PaymentR.string.leave_pop_content),
                ).setConfirmText(
                    getString(PaymentR.string.leave_pop_stay),
                ).setCancelText(
                    getString(PaymentR.string.leave),
                ).setOnConfirm { }
                .setOnCancel { super.onBackPressed() }
                .show(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears this scene's broadcast state once the activity goes away.
        broadcastUtil.clear(BroadCastUtil.paymentMethodScene)
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the activity resumes, so the list refreshes after returning from add
        // or edit screens. This also runs on first display, alongside any initial load from
        // initViewBinding.
        loadPaymentMethods(scenario = scenario)
    }
}
