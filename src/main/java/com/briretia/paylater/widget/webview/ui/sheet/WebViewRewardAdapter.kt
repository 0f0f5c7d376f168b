/*
 * Multi-type adapter for a reward list that registers three item providers and picks each row's
 * view type from the item's class. isTitleItem answers the ItemHeaderChecker query by testing for
 * type 0.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.commonbiz.network.RewardData
import com.briretia.paylater.moudle.promotion.ui.VoucherVO
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import header.ItemHeaderChecker
import voucher.VoucherItemProvider

class WebViewRewardAdapter(
    copyPromoCode: (Int, Any) -> Unit
) : BaseProviderMultiAdapter<Any>(), ItemHeaderChecker {

    init {
        addItemProvider(ItemTypeTitleProvider())
        addItemProvider(VoucherItemProvider())
        addItemProvider(RewardItemProvider(copyPromoCode))
    }

    override fun isTitleItem(position: Int): Boolean {
        return getItemViewType(position) == 0
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        val item = data[position]
        // Any other class falls back to 0, so isTitleItem also reports such rows as titles.
        return if (item is ItemTypeTitle) 0 else if (item is VoucherVO) 1 else if (item is RewardData) 3 else 0
    }
}
