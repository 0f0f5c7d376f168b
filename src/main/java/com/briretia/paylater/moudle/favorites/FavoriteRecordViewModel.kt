/*
 * Base view model that toggles a merchant brand's favorite status through FavoriteRepo and mirrors
 * the request's progress onto a follow button. onFavoriteClick sends the request in viewModelScope
 * and reacts to the running, success and error results in turn. Subclasses receive each successful
 * result through onFavoriteResult and update their own data.
 */
package com.briretia.paylater.moudle.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.commonbiz.network.FavoriteMerchantBrandReq
import com.briretia.commonbiz.network.FavoriteMerchantBrandResult
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.core.network.vo.Resource
import com.briretia.core.network.vo.asFlowResource
import com.briretia.core.network.vo.onError
import com.briretia.core.network.vo.onRunning
import com.briretia.core.network.vo.onSuccess
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.FollowButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class FavoriteRecordViewModel(private val favoriteRepo: FavoriteRepo) : BaseViewModel() {

    val favoriteResult = MutableLiveData<Resource<FavoriteMerchantBrandResult>>()

    // Button states: 0 not favorited, 1 request running, 2 favorited
    fun onFavoriteClick(
        favoriteMerchantBrand: MerchantBrand,
        favoriteStates: FollowButtonState?,
        isFavorite: Boolean
    ) {
        // Example: isFavorite true sends ADD. The button goes to 1 while the request runs. It then
        // goes to 2 with a success toast if the server reports the brand as favorited, or to 0
        // without a toast if not.
        viewModelScope.launch(Dispatchers.IO) {
            favoriteRepo.getFavoriteResult(
                FavoriteMerchantBrandReq(
                    favoriteMerchantBrand.id,
                    if (isFavorite) "ADD" else "REMOVE"
                )
            ).asFlowResource()
                .onSuccess {
                    favoriteStates?.setState(if (it?.isFavorite == true) 2 else 0)
                    onFavoriteResult(it, favoriteMerchantBrand)
                    if (it?.isFavorite == true) {
                        ToastUtils.showToast(
                            ViewUtils.getString2(R.string.me_followinglist_followmsg),
                            ToastType.SUC
                        )
                    }
                }
                .onError { _, _, _ ->
                    favoriteStates?.let {
                        // On failure the button falls back to its isFollowing value instead of
                        // staying in the running state.
                        favoriteStates.setState(if (favoriteStates.isFollowing) 2 else 0)
                    }
                }
                .onRunning {
                    favoriteStates?.setState(1)
                }
                .collect()
        }
    }

    /**
     * Called after every successful response, with a possibly null result, before the success
     * toast.
     */
    abstract fun onFavoriteResult(result: FavoriteMerchantBrandResult?, brand: MerchantBrand)

}
