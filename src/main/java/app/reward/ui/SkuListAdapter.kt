/*
 * A paged list adapter for SKU rows that registers three row providers at construction and picks
 * one for each entry by its runtime type. Labels map to fixed ids, and all other entries use 101.
 * The load-more callback and a preloadCount of 10 are passed on to LoadMoreProviderAdapter.
 */
package app.reward.ui

import app.merchant.home.SkuGridProvider
import app.merchant.home.SpacingProvider
import app.merchant.home.UpdatesNumberProvider
import app.ui.list.LoadMoreProviderAdapter
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.LatestDividerLabel
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.UpdatesNumberLabel

class SkuListAdapter(onLoadMoreListener: (() -> Unit)) :
    LoadMoreProviderAdapter(preloadCount = 10, onLoadMoreListener = onLoadMoreListener) {

    init {
        addItemProvider(SkuGridProvider(R.layout.item_sku))
        val vS = 5.dp
        val vL = 16.dp
        addItemProvider(SpacingProvider(vL, vS, vL, vL))
        addItemProvider(UpdatesNumberProvider(topMargin = 4.dp))
    }

    /**
     * getOrNull turns an out-of-range position into null, which falls through to 101 like any
     * other unmatched entry.
     */
    override fun getItemType(data: List<Any>, position: Int): Int {
        return when (data.getOrNull(position)) {
            is UpdatesNumberLabel -> 3
            is LatestDividerLabel -> 2
            else -> 101
        }
    }
}
