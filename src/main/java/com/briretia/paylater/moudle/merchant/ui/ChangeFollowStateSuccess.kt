/*
 * Applies a successful follow change by posting the brand id and new favorite flag through
 * MerchantSingleton. It then sets the button to 2 when favorited or 0 otherwise, and shows a
 * matching success toast.
 */
package com.briretia.paylater.moudle.merchant.ui

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FavoriteMerchantBrandResult
import com.briretia.core.utils.ToastType
import com.briretia.core.utils.ToastUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.merchant.data.MerchantSingleton
import com.briretia.paylater.utils.FollowButtonHelper

object ChangeFollowStateSuccess : Function2<FollowButtonHelper, FavoriteMerchantBrandResult?, Unit> {
    override fun invoke(
        followStates: FollowButtonHelper,
        result: FavoriteMerchantBrandResult?
    ) {
        // A null result does nothing, with no post, state change or toast.
        result ?: return

        // postValue may be called off the main thread, and observers read the MERCHANT_ID and
        // MERCHANT_FOLLOW_ACTION keys.
        MerchantSingleton.getInstance().postValue(
            mapOf(
                "MERCHANT_ID" to result.merchantBrandId,
                "MERCHANT_FOLLOW_ACTION" to result.isFavorite
            )
        )

        followStates.setState(if (result.isFavorite) 2 else 0)
        ToastUtils.showToast(
            ViewUtils.getString(
                if (result.isFavorite) R.string.me_followinglist_followmsg
                else R.string.me_followinglist_unfollowmsg
            ), ToastType.SUC
        )
    }

}
