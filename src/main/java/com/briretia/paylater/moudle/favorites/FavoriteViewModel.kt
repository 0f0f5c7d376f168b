/*
 * Loads the favorite merchant brands, keeps them in a local list, and exposes them through
 * LiveData together with refresh and loading, content, empty and error state. A load starts only
 * through retryAction. The repo's flow is turned into a resource flow whose running, success and
 * error callbacks update refreshing and viewState. Item clicks log an analytics event and then
 * pass the brand's action URL to the deep-link handler on the IO dispatcher.
 */
package com.briretia.paylater.moudle.favorites

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.network.FavoriteMerchantBrandResult
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.core.analytics.EventHelper
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.dylanc.loadinghelper.ViewType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import proto.ActionOuterClass

class FavoriteViewModel(
    private val repo: FavoriteRepo,
    private val deepLinkHandler: DeepLinkHandler
) : FavoriteRecordViewModel(repo) {
    /**
     * Reused backing list that is cleared and refilled on each successful non-empty load, then
     * posted as favoriteList.
     */
    private val favorites = mutableListOf<MerchantBrand>()

    val refreshing = MutableLiveData<Boolean>()
    val viewState = MutableLiveData(ViewType.LOADING)
    val favoriteList = MediatorLiveData<List<MerchantBrand>>()
    private fun fetchFavoriteMerchantList() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.fetchFavoriteList().asFlowResource()
                .onSuccess {
                    // refreshing is false while the request runs and true once it succeeds or
                    // fails.
                    refreshing.value = true
                    if (!it.isNullOrEmpty()) {
                        it.forEach { brand -> brand?.isFavorite = true }
                        // Null entries are dropped before indexing, so dataIndex follows the
                        // filtered order: [a, null, b] gives a=0 and b=1.
                        favorites.clear()
                        favorites.addAll(it.filterNotNull())
                        favorites.forEachIndexed { index, brand ->
                            brand.isFavorite = true
                            brand.dataIndex = index
                        }
                        favoriteList.postValue(favorites)
                        viewState.value = ViewType.CONTENT
                    } else {
                        // A null or empty response shows the empty view and leaves favorites and
                        // favoriteList as they were.
                        viewState.value = ViewType.EMPTY
                    }
                }
                .onError { _, _, _ ->
                    refreshing.value = true
                    viewState.value = ViewType.ERROR
                }
                .onRunning {
                    refreshing.value = false
                }
                .collect()
        }
    }

    /**
     * A null result leaves the brand's favorite flag unchanged.
     */
    override fun onFavoriteResult(result: FavoriteMerchantBrandResult?, merchantBrand: MerchantBrand) {
        result?.let {
            merchantBrand.isFavorite = it.isFavorite
        }
    }

    val retryAction: () -> Unit = { fetchFavoriteMerchantList() }
    fun onItemClick(result: MerchantBrand, index: Int) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.MerchantBrandClick,
            params = mapOf(
                "merchantBrandIndex" to "$index",
                "merchantBrandId" to result.id,
                "opsCategoryName" to result.opsCategories?.joinToString(",")
            ),
            urgent = true
        )
        viewModelScope.launch(Dispatchers.IO) {
            deepLinkHandler.handleUrl(result.actionUrl)
        }
    }
}
