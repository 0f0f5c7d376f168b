/*
 * Renders the mixed home list by registering one item provider per section and mapping each data
 * object's class to a view type that picks its provider. The same view type sets span sizes in a
 * grid, so merchant cards sit two to a row when the grid has two spans, and GridSpacingDecoration
 * reads it to choose offsets. The constructor callbacks go straight to the banner and
 * product-division providers.
 */
package app.home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.ItemTypeTitle
import com.briretia.commonbiz.network.MerchantHomePageDivision
import com.briretia.commonbiz.network.NetworkCallbacksStub
import com.briretia.commonbiz.network.NetworkModuleStub
import com.briretia.commonbiz.network.RecommendedMerchantBrand
import com.briretia.paylater.moudle.payment.result.ui.adapter.PaymentResultBannersWrapper
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class HomeMultiAdapter(
    onItemClick: ((link: String?, title: String?) -> Unit),
    onPageChanged: ((position: Int) -> Unit),
    onFollowClick: ((category: String, followStatus: Boolean) -> Unit)
) : BaseProviderMultiAdapter<Any>() {
    companion object {
        private const val SPAN_SIZE_BIG = 2 // every item type except recommended merchants
        private const val SPAN_SIZE_SMALL = 1 // recommended merchant
    }

    /**
     * The values returned by getItemType select among these providers, so each value there needs a
     * provider registered here with the same itemViewType.
     */
    init {
        addItemProvider(TitleProvider())
        addItemProvider(RecommendedBrandProvider())
        addItemProvider(BottomProvider())
        addItemProvider(PaymentDividerProvider())
        addItemProvider(BannerProvider(onItemClick, onPageChanged))
        addItemProvider(ProductDivisionProvider(onFollowClick))
    }


    // Recommended merchants share a row, all other items take the full width
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val layoutManager = recyclerView.layoutManager
        // The lookup is installed only if a GridLayoutManager is already set when the adapter
        // attaches; otherwise every item keeps the grid's default span size of 1.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        1 -> {
                            SPAN_SIZE_SMALL
                        }

                        else -> {
                            SPAN_SIZE_BIG
                        }
                    }
                }
            }
        }
    }

    // Maps each data class to the view type of its provider; unknown items fall back to 1
    override fun getItemType(data: List<Any>, position: Int): Int {
        return when (data[position]) {
            is ItemTypeTitle -> 0
            is RecommendedMerchantBrand -> 1
            is MerchantHomePageDivision -> 11
            is PaymentResultBannersWrapper -> {
                12
            }
            is NetworkModuleStub -> 13
            is NetworkCallbacksStub -> 14
            else -> 1
        }
    }
}
