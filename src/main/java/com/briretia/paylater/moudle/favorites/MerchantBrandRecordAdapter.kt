package com.briretia.paylater.moudle.favorites

import android.view.View
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.FollowButtonState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The favourite brands: logo and name per row. A row tap goes to onItemClick with its position; the follow
 * button, once no request runs, to onFavoriteClick with the row's button state and whether the brand is to be
 * followed (true) or dropped (false).
 */
class MerchantBrandRecordAdapter(
    private val onItemClick: (MerchantBrand, Int) -> Unit,
    private val onFavoriteClick: (MerchantBrand, FollowButtonState?, Boolean) -> Unit
) : BaseQuickAdapter<MerchantBrand, BaseViewHolder>(R.layout.item_merchant_brand_record) {

    init {
        setOnItemClickListener { _, _, position -> onItemClick(data[position], position) }
    }

    override fun convert(holder: BaseViewHolder, item: MerchantBrand) {
        CommonUiUtils.loadMerchantLogo(holder.getView(R.id.ivIcon), item.logoUrl)
        holder.setText(R.id.name, item.displayName)
        val followButton = holder.getView<TextView>(R.id.tvFollow)
        val followState = FollowButtonState(followButton, holder.getView<View>(R.id.followLoading), true)
        followState.setState(if (item.isFavorite) 2 else 0)
        followButton.setOnClickListener {
            if (followState.isNotLoading) onFavoriteClick(item, followState, !followState.isFollowing)
        }
    }
}
