/*
 * Shows category cards and recommended stores in one list. The two providers are built with the
 * same constants that getItemType returns for CategoryData and Recommendation, so each item
 * reaches the matching provider.
 */
package app.reward.ui

import dealsContainer.CategoryData

import home.CategoryProvider
import home.GridConfig
import home.RecommendedStoreProvider

import com.chad.library.adapter.base.listener.OnItemClickListener

import com.briretia.commonbiz.network.GlobalConfig
import com.briretia.commonbiz.network.Recommendation
import com.briretia.core.utils.DimenUtils.dp
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class RecommendationAdapter(
    config: GlobalConfig?,
    onActionListener: RecommendedStoreProvider.OnStoreClickListener,
    onCategoryClickListener: OnItemClickListener
) : BaseProviderMultiAdapter<Any>() {
    init {
        addItemProvider(
            CategoryProvider(
                CATEGORY_CARD,
                GridConfig(1, 0, dp(20)),
                onCategoryClickListener
            )
        )
        addItemProvider(RecommendedStoreProvider(RECOMMENDED_STORE, onActionListener, config))
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        val value = data[position]
        return when (value) {
            is CategoryData -> CATEGORY_CARD
            is Recommendation -> RECOMMENDED_STORE
            else -> -1
        }
    }
    /**
     * Shared by the provider constructors and getItemType. Changing one value without the other
     * breaks the pairing.
     */
    companion object {
        const val CATEGORY_CARD = 0
        const val RECOMMENDED_STORE = 1
    }

}
