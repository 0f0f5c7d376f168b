/*
 * Binds view type 13, a row whose nested RecyclerView shows the brands of a BrandListData in a
 * four-column grid. The layout manager and adapter are created only on the first bind of a view
 * and then reused. Each later bind only replaces the list, and clicks hand the tapped brand to the
 * callback, or null for an index that is out of range.
 */
package home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.SelectedMerchantBrand
import com.briretia.core.utils.dp
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.order.BrandListData

class BrandListItemProvider(
    private val brandClickListener: (SelectedMerchantBrand?) -> Unit
) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 13

    override val layoutId: Int
        get() = R.layout.item_home_shopping_pass

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is BrandListData) return
        helper.getView<RecyclerView>(R.id.recyclerView).run {
            if (layoutManager == null) {
                layoutManager = GridLayoutManager(context, 4)
            }
            if (adapter == null) {
                // Each cell gets the screen width minus 25dp per side, split four ways; at 1080px
                // and density 3 that is (1080 - 150) / 4 = 232.
                adapter = MerchantBrandAdapter(
                    ((ScreenUtils.getScreenWidth() - (25 * 2).dp) / 4)
                ).apply {
                    setOnItemClickListener { _, _, index ->
                        brandClickListener.invoke(getItemOrNull(index))
                    }
                }
            }
            (adapter as? MerchantBrandAdapter)?.setList(item.brands)
        }
    }
}
