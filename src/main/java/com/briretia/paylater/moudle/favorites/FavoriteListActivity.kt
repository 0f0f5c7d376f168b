/*
 * Shows the user's favorited merchant brands in a list whose state comes from FavoriteViewModel.
 * The base class passes the inflated binding to initViewBinding, which wires the adapter, retry
 * buttons, toolbar and exposure tracking and stores the binding. initData then observes the view
 * state and switches between the list, loading and empty views. Item and favorite-button clicks
 * from the adapter go unchanged to the view model. favoriteBinding must be set before the first
 * view state arrives, since applyViewType reads it.
 */
package com.briretia.paylater.moudle.favorites

import com.alibaba.android.arouter.launcher.ARouter

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.core.analytics.ETLocation
import com.briretia.core.network.vo.Resource
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.FollowButtonState
import com.dylanc.loadinghelper.ViewType
import app.databinding.FavoriteBaseBinding
import app.exposure.DealsBrandExposureHelper
import proto.Page
import timber.log.Timber

@Route(path = "/path/FavoriteList")
class FavoriteListActivity : BaseFavoriteListActivity() {

    private val viewModel: FavoriteViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_favorite

    override fun eventPage(): ETLocation {
        return ETLocation(Page.PageName.Favorite, null)
    }

    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        // A light status bar draws dark status icons, so they stay visible over the transparent
        // bar set next.
        window.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initViewBinding(binding: ViewDataBinding) {
        (binding as FavoriteBaseBinding).setupViews()
    }

    override fun initData() {
        viewModel.viewState.observe(this) {
            applyViewType(it!!)
        }
    }

    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var favoriteBinding: FavoriteBaseBinding

    private fun FavoriteBaseBinding.setupViews() {
        favoriteBinding = this
        setViewModel(this@FavoriteListActivity.viewModel)
        val merchantBrandListAdapter = MerchantBrandRecordAdapter(
            onItemClick = ::onMerchantBrandClick,
            onFavoriteClick = ::onFavoriteClick
        )
        this@FavoriteListActivity.viewModel.favoriteResult.observe(this@FavoriteListActivity, ::onResourceLoaded)
        recyclerView.adapter = merchantBrandListAdapter
        // The empty-state button leaves this screen for the main route and asks for its home tab.
        pointsLayout.tvRetry.setOnClickListener {
            Timber.d("navigator /path/main")
            ARouter.getInstance().build("/path/main")
                .withString("tab", "home")
                .navigation()
        }

        // Retry from the loading view reruns the pull-to-refresh flow instead of calling the view
        // model directly.
        loadingLayout.btnRetry.setOnClickListener {
            refreshLayout.autoRefresh()
        }

        toolbar.setBackClickListener {
            this@FavoriteListActivity.finish()
        }

        // Tracks which brand items become visible in the list and reports them under this screen's
        // page location.
        val helper = DealsBrandExposureHelper(
            recyclerView = recyclerView,
            adapter = merchantBrandListAdapter,
            lifecycleCoroutineScope = lifecycleScope,
            location = eventPageImpl()
        )

        // Each time refreshing turns true, the helper's initial exposure tracking is triggered
        // again, so freshly loaded items are counted. False values are ignored.
        this@FavoriteListActivity.viewModel.refreshing.observe(this@FavoriteListActivity) {
            if (it) {
                helper.trackInitialObserve(true)
            }
        }
    }

    private fun onMerchantBrandClick(favoriteMerchantBrand: MerchantBrand, position: Int) {
        viewModel.onItemClick(favoriteMerchantBrand, position)
    }

    private fun onFavoriteClick(
        favoriteMerchantBrand: MerchantBrand,
        favoriteStates: FollowButtonState?,
        isFavorite: Boolean
    ) {
        viewModel.onFavoriteClick(favoriteMerchantBrand, favoriteStates, isFavorite)
    }

    private fun onResourceLoaded(res: Resource<*>) {
    }

    /**
     * Maps a ViewType to whichever of the list, the loading scroll view or the empty-state group
     * is shown.
     */
    private fun applyViewType(viewType: ViewType) {
        CommonUiUtils.showState(
            viewType,
            favoriteBinding.recyclerView,
            loadingView = favoriteBinding.loadingLayout.scrollView,
            noDataView = favoriteBinding.pointsLayout.vgProgress
        )
    }
}
