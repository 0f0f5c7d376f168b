/*
 * Backs a merchant web page: it loads the merchant brand's info, marks the brand as a favorite and
 * saves or removes the current page URL as a favorite page. Merchant info sits in a LiveData held
 * by SavedStateHandle, and its favoritePages list decides whether saveOrRemoveUrl sends a save or
 * a remove request. After a successful request that list is changed in place and a MerchantUIModel
 * status is posted. For a URL not yet saved, getParamByUrl first fetches a link preview, capped at
 * 3 seconds, to fill in the title and image.
 */
package com.briretia.paylater.widget.webview.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.storage3.MmkvManager
import com.briretia.commonbiz.imgcrawler.LinkPreviewHelper
import com.briretia.commonbiz.imgcrawler.OpenGraphResult
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.FavoriteMerchantBrandReq
import com.briretia.commonbiz.network.FavoriteMerchantUrlReq
import com.briretia.commonbiz.network.FavoritePage
import com.briretia.commonbiz.network.OnlineMerchantInfo
import com.briretia.commonbiz.network.VoucherClaimResult
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.paylater.moudle.favorites.FavoriteRepo
import com.briretia.paylater.widget.webview.data.WebViewRepo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WebMerchantViewModel(
    private val favoriteRepo: FavoriteRepo,
    private val webViewRepo: WebViewRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Lazy, so the helper is only built the first time a URL that is not already a favorite gets
     * saved.
     */
    private val linkPreviewHelper: LinkPreviewHelper by lazy {
        LinkPreviewHelper()
    }
    /**
     * Held by saved state, so the value survives process recreation and starts as false.
     */
    val allowShowAutoFill: MutableLiveData<Boolean> = savedStateHandle.getLiveData("allowShowAutoFill", false)
    /**
     * Has no value until fetchMerchantBrandById posts one, so favorite-page lookups return null
     * before then.
     */
    val onlineMerchantInfo: MutableLiveData<OnlineMerchantInfo> = savedStateHandle.getLiveData("onlineMerchantInfo")
    val pages = mutableListOf<Any>()
    /** The rewards sheet's rows (titles, vouchers and rewards), kept while the page lives. */
    val items = mutableListOf<Any>()
    val urlList = mutableListOf<String>()
    private val merchantUiState = MutableLiveData<MerchantUIModel>()
    /**
     * Both tip flags below live in this one MMKV store, so they persist across app restarts.
     */
    private val mmkv: MMKV = MmkvManager.getInstance().openMmkv("VOUCHER_TIP_SHOWED")

    val merchantUiModel: LiveData<MerchantUIModel>
        get() = merchantUiState

    var promotionTipShowed: Boolean
        get() {
            return mmkv.getBoolean("PROMOTION_TIP_SHOWED", false)
        }
        set(value) {
            mmkv.putBoolean("PROMOTION_TIP_SHOWED", value)
        }
    var voucherTipShowed: Boolean
        get() {
            return mmkv.getBoolean("VOUCHER_TIP_SHOWED", false)
        }
        set(value) {
            mmkv.putBoolean("VOUCHER_TIP_SHOWED", value)
        }

    /**
     * Uses postValue so that coroutines on Dispatchers.IO can call it; different is passed as true
     * only from the onRunning branch.
     */
    private fun postUiModel(pageStatus: PageStatus, different: Boolean = false, url: String? = null) {
        merchantUiState.postValue(MerchantUIModel(pageStatus, different, url))

    }

    /**
     * Each call builds a new flow, and asLiveData only starts collecting it once the returned
     * LiveData is observed.
     */
    fun observeCampaign(campaignId: String): LiveData<Resource<VoucherClaimResult>> {
        return webViewRepo.claimVoucher(campaignId).asFlowResource().asLiveData()
    }

    /**
     * A null or empty id does nothing, and errors are ignored, so onlineMerchantInfo keeps its
     * previous value; a null success result is skipped too.
     */
    fun fetchMerchantBrandById(merchantBrandId: String?) {
        if (!merchantBrandId.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                webViewRepo.fetchOnlineMerchantInfo(merchantBrandId)
                    .asFlowResource()
                    .onSuccess {
                        if (it != null) {
                            onlineMerchantInfo.postValue(it)
                        }
                    }
                    .onError { _, _, _ -> }
                    .collect()
            }
        }
    }

    /**
     * Matching uses exact string equality, so a URL that differs only by a trailing slash is not
     * found.
     */
    fun findFavoritePageByUrl(url: String?): FavoritePage? {
        val favoritePages = onlineMerchantInfo.value?.favoritePages
        return favoritePages?.find {
            it.url == url
        }
    }

    /**
     * saved = true sends "ADD" and false sends "REMOVE"; the repository result is returned
     * unchanged.
     */
    fun toggleFavoriteMerchantBrand(merchantBrandId: String, saved: Boolean) =
        favoriteRepo.getFavoriteResult(
            FavoriteMerchantBrandReq(
                merchantBrandId = merchantBrandId,
                action = if (saved) "ADD" else "REMOVE"
            )
        )

    fun saveOrRemoveUrl(url: String?, title: String? = null) {
        if (!url.isNullOrEmpty()) {
            // Records the request that was sent, so onSuccess can tell whether it was a save or a
            // remove.
            var param: FavoriteMerchantUrlReq? = null
            viewModelScope.launch(Dispatchers.IO) {
                getParamByUrl(url, title).flatMapLatest {
                    param = it
                    webViewRepo.favoriteMerchantUrl(it)
                }.asFlowResource().onSuccess {
                    if (it != null) {
                        if (param?.action == "SAVE") {
                            (onlineMerchantInfo.value?.favoritePages as? MutableList<FavoritePage>)?.add(it)
                            postUiModel(PageStatus.SAVED, url = it.url)
                        } else {
                            // The page is looked up by the URL the server returned, not by the URL
                            // passed in.
                            findFavoritePageByUrl(it.url)?.let { page ->
                                (onlineMerchantInfo.value?.favoritePages as? MutableList<FavoritePage>)?.remove(page)
                            }
                            postUiModel(PageStatus.REMOVED, url = it.url)
                        }
                    } else {
                        // A success with a null body posts UNKNOWN.
                        postUiModel(PageStatus.UNKNOWN)
                    }
                }.onError { _, _, errorMsg ->
                    errorMsg?.let {
                        ToastUtils.showToast(it, ToastType.FAIL)
                    }
                    postUiModel(PageStatus.UNKNOWN)
                }.onRunning {
                    // Posted while the request runs; the success or error branch then posts the
                    // final status.
                    postUiModel(PageStatus.UNKNOWN, true)
                }.collect()
            }
        }
    }

    private fun getParamByUrl(url: String, title: String?): Flow<FavoriteMerchantUrlReq> {
        val favoritePage = findFavoritePageByUrl(url)
        // An already saved page produces a REMOVE request built from its stored fields, and no
        // preview is fetched.
        return if (favoritePage != null) {
            return flow {
                emit(
                    FavoriteMerchantUrlReq(
                        merchantBrandId = favoritePage.merchantBrandId,
                        title = favoritePage.title,
                        url = favoritePage.url,
                        action = "REMOVE",
                        imageUrl = favoritePage.imageUrl
                    )
                )
            }
        } else {
            flow<OpenGraphResult> {
                // Emit an empty preview when loading the link preview times out
                withTimeoutOrNull(3000) {
                    emit(linkPreviewHelper.makePreview(url))
                    // The block yields Unit, so the fallback after ?: runs only when the timeout
                    // expires.
                    return@withTimeoutOrNull
                } ?: emit(OpenGraphResult())
            }.flowOn(Dispatchers.IO).flatMapLatest {
                flow {
                    emit(
                        FavoriteMerchantUrlReq(
                            merchantBrandId = onlineMerchantInfo.value?.id ?: "",
                            title = if (it.title.isNullOrEmpty()) title else it.title,
                            url = url,
                            action = "SAVE",
                            imageUrl = it.imageUrl
                        )
                    )
                }
            }
        }
    }
}
