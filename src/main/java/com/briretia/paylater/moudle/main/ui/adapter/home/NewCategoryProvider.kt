/*
 * Binds a category row of a multi-type list by filling a nested horizontal grid RecyclerView. The
 * nested layout manager and CategoryAdapter are built only on the first bind of a view holder and
 * reused after that. Spacing decoration is rebuilt from config on every bind. Each bind then hands
 * the row's categories to the adapter. Cell width comes lazily from the screen width and is passed
 * to the adapter when it is created.
 */
package com.briretia.paylater.moudle.main.ui.adapter.home

import com.blankj.utilcode.util.ScreenUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp2px
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.CategoryListener
import model.CategoryItem

class NewCategoryProvider(private val itemType: Int, private val config: CategoryConfig, private val listener: CategoryListener) :
    BaseItemProvider<Any>() {

    /**
     * Computed once, on first use, as 25.6% of ScreenUtils.getScreenWidth() truncated to Int; for example 1080 gives
     * 276.
     */
    private val itemWidth by lazy {
        (ScreenUtils.getScreenWidth().toFloat() * 0.256).toInt()
    }

    private val itemHeight by lazy {
        itemWidth * 54 / 96
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is CategoryItem) {
            val categoryRV = helper.getView<RecyclerView>(R.id.rl_categories)
            if (categoryRV.layoutManager == null) {
                // Rows run horizontally, so config.spanCount sets how many rows the grid stacks.
                categoryRV.layoutManager = GridLayoutManager(context, config.spanCount, RecyclerView.HORIZONTAL, false)
            }

            for (i in 0 until categoryRV.itemDecorationCount) {
                categoryRV.removeItemDecorationAt(i)
            }
            // The decoration is added again on every bind after the clear above, so spacing always
            // follows the current config.
            categoryRV.addItemDecoration(
                GridSpacingDecoration(config.spanCount, config.columnCount, dp2px(10), dp2px(20), dp2px(20))
            )

            // The adapter is created only once per view holder, with the lazily computed
            // itemWidth. Later binds reuse it through the safe cast below.
            if (categoryRV.adapter == null) {
                val adapter = CategoryAdapter(itemWidth)
                adapter.p0(listener)
                categoryRV.adapter = adapter
            }

            (categoryRV.adapter as? CategoryAdapter)?.run {
                i0(item.categories)
            }
        }
    }

    /**
     * The parent adapter sends rows whose view type equals the constructor's itemType to this
     * provider.
     */
    override val itemViewType: Int
        get() = itemType

    override val layoutId: Int
        get() = R.layout.new_home_fragment_category_provider
}
