/*
 * Shows a paged list of merchant brands for one ops category, with the data coming from
 * OpsCategoryViewModel. setupBinding fills the route fields through ARouter and sets up the
 * adapter, the scroll listener and the exposure helper. It then observes the view model's items
 * and viewState, which fill the list and switch between the content, loading and error views.
 * Scrolling shows or hides a scroll-to-top button and requests the next page when the end is near.
 * Clicks open deep links or the merchant home page, and each one records an analytics event.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.coroutines.Dispatchers

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.cache.GlobalConfigUtil
import com.briretia.commonbiz.network.Category
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.briretia.paylater.moudle.merchant.ui.viewModel.OpsCategoryViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dylanc.loadinghelper.ViewType
import app.databinding.OpsCategoryBinding
import app.exposure.DealsBrandExposureHelper
import app.reward.ui.RecommendationAdapter
import home.RecommendedStoreProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import proto.ActionOuterClass
import proto.Page
import timber.log.Timber

@Route(path = "/path/merchant/category")
class OpsCategoryActivity : BaseOpsCategoryActivity() {

    @JvmField
    var categoryId: String? = null

    @JvmField
    var title: String? = null

    val viewModel: OpsCategoryViewModel by viewModels()

    @Inject
    lateinit var globalConfigUtil: GlobalConfigUtil

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Sum of all vertical scroll deltas since the listener was added. Scrolling back up gives
     * negative dy, so the sum shrinks again.
     */
    private var scrollDis: Int = 0
    /**
     * Worked out once, on first use, as twice the list's height at that moment. Later size changes
     * do not update it.
     */
    private val heightLimit by lazy {
        (dataBinding as OpsCategoryBinding).merchantBrands.height * 2
    }

    private val layoutManager by lazy { LinearLayoutManager(this) }

    @Suppress("UNUSED_PARAMETER")
    private fun onRecyclerViewScroll(rv: RecyclerView, dx: Int, dy: Int) {
        scrollDis += dy
        // For example, a list 800 px tall gives a limit of 1600. The button appears once the
        // summed scroll reaches 1600 and hides again below that.
        if (scrollDis >= heightLimit) {
            // The visibility checks keep show and hide from being called again on every scroll
            // frame.
            if ((dataBinding as OpsCategoryBinding).ivScrollToTop.visibility == View.GONE) {
                (dataBinding as OpsCategoryBinding).ivScrollToTop.show()
            }
        } else {
            if ((dataBinding as OpsCategoryBinding).ivScrollToTop.visibility == View.VISIBLE) {
                (dataBinding as OpsCategoryBinding).ivScrollToTop.hide()
            }
        }
        // Skips paging while a load is still running, so a fast scroll does not start duplicate
        // page requests.
        if (viewModel.isLoading) {
            return
        }
        if (viewModel.hasMore.value == true) {
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
            val itemCount: Int = layoutManager.itemCount
            // For example, 40 items with item 32 the last one visible gives 8, which is in 0..10,
            // so the next page is requested.
            if (itemCount - lastVisibleItem in 0..10) {
                viewModel.loadMoreData()
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            onRecyclerViewScroll(rv, dx, dy)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Items that are not a Category are ignored.
        val model = adapter.data[i] as? Category ?: return
        // The URL is handled on the IO dispatcher. The click event below is tracked right away and
        // does not wait for that work to finish.
        lifecycleScope.launch(Dispatchers.IO) {
            deepLinkHandler.handleUrl(model.actionUrl)
        }
        EventHelper.trackEvent(ActionOuterClass.Action.OpsCategoryClick, params = mapOf("opsCategoryTitle" to model.categoryName, "opsCategoryId" to model.id, "opsCategoryIndex" to i.toString()))
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onScrollToTopClick(view: View) {
        (dataBinding as OpsCategoryBinding).merchantBrands.smoothScrollToPosition(0)
    }

    /**
     * A reload asks the view model to load the first data again.
     */
    override fun onReload() {
        super.onReload()
        viewModel.initData()
    }

    override fun getLayoutId(): Int = R.layout.activity_ops_category

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // Lets the layout extend under a transparent status bar and uses dark status bar icons.
        val flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView?.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        setupBinding(binding as OpsCategoryBinding)
    }

    override fun initData() {
        viewModel.initData()
    }

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.OpsCategoryMerchantBrandList)
    }

    fun setupBinding(binding: OpsCategoryBinding) {
        // Must run first, because categoryId and title are read right below and also given to the
        // view model and the exposure helper.
        ARouter.getInstance().inject(this)
        EventHelper.trackEvent(ActionOuterClass.Action.EnterCategoryMerchantBrandList, params = mapOf("opsCategoryId" to categoryId, "opsCategoryTitle" to title))
        binding.toolbarContainer.setTitle(title ?: "")
        initLoadingHelper(binding.merchantBrands)
        binding.setViewModel(viewModel)

        binding.merchantBrands.layoutManager = layoutManager
        // The adapter is built a few lines below and reads this, so the cached config is fetched
        // during setup.
        val globalConfig by lazy { globalConfigUtil.getCachedConfig() }
        val listener = object : RecommendedStoreProvider.OnStoreClickListener {
            @Suppress("UNUSED_PARAMETER")
            override fun onStoreClick(store: MerchantBrand, vararg sharedElements: Pair<View, String>) {
                // A WEBSITE brand with no actionUrl2 opens nothing, but its click event is still
                // tracked.
                when (store.actionType) {
                    MerchantBrand.MerchantBrandActionType.WEBSITE -> {
                        store.actionUrl2?.let { url ->
                            lifecycleScope.launch(Dispatchers.IO) {
                                deepLinkHandler.handleUrl(url)
                            }
                        }
                    }
                    else -> {
                        // The shared views from the clicked item become a scene transition into
                        // the merchant home page.
                        val options = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(this@OpsCategoryActivity, *sharedElements)
                        Timber.d("navigationTo /path/NewMerchantHomePageActivity")
                        ARouter.getInstance().build("/path/NewMerchantHomePageActivity")
                            .withOptionsCompat(options)
                            .withSerializable("merchantBrandInfomations", store)
                            .navigation(this@OpsCategoryActivity)
                    }
                }
                // The event is marked urgent and is sent for every branch, whether or not
                // navigation happened.
                EventHelper.trackEvent(ActionOuterClass.Action.MerchantBrandClick, params = mapOf(
                    "merchantBrandId" to store.id,
                    "merchantBrandIndex" to store.dataIndex.toString(),
                    "modelVersion" to store.modelExtras?.version,
                    "modelExtras" to store.modelExtras?.extra,
                    "promotionTag" to store.promoString,
                    "opsCategoryName" to store.opsCategories?.joinToString (","),
                    "inStoreLabel" to store.hasOfflineMerchant.toString(),
                    "locationOpsCategoryId" to categoryId,
                    "toMerchantWebShow" to store.isToWebShow().toString()
                ), urgent = true)
            }
        }
        val adapter = RecommendationAdapter(globalConfig, listener) { adapter, view, i ->
            this.onItemClick(adapter, view, i)
        }
        binding.ivScrollToTop.setOnClickListener {
            this.onScrollToTopClick(it)
        }
        binding.merchantBrands.addOnScrollListener(scrollListener)

        binding.merchantBrands.adapter = adapter

        // Throws if the route gave no categoryId.
        viewModel.categoryId = categoryId!!

        val dealColumnExposureHelper = DealsBrandExposureHelper(
            binding.merchantBrands,
            adapter,
            lifecycleScope,
            eventPageImpl(),
            categoryId
        )
        viewModel.items.observe(this) {
            // Initial exposure tracking only runs while the adapter holds no data yet, as on the
            // first list delivered.
            if (adapter.data.size == 0) {
                dealColumnExposureHelper.trackInitialObserve(true)
            }
            adapter.setList(it.toMutableList())
        }
        // View states other than these three leave the current view unchanged.
        viewModel.viewState.observe(this) {
            when (it) {
                ViewType.CONTENT -> showContentView()
                ViewType.LOADING -> showLoadingView()
                ViewType.ERROR -> showErrorView()
                else -> {
                }
            }
        }
    }
}
