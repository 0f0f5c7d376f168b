/*
 * Renders a CategoryData block as a nested horizontal grid. On each bind it reuses or creates the
 * layout manager and the CategoryAdapter, adds a CategoryItemDecoration, and replaces the
 * adapter's list with the block's categories. The card width comes from the screen width and is
 * computed once per provider.
 */
package home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.core.utils.dpToPx
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dealsContainer.CategoryData
import com.chad.library.adapter.base.listener.OnItemClickListener

class CategoryProvider(
    override val itemViewType: Int,
    private val gridConfig: GridConfig,
    private val itemListener: OnItemClickListener
) : BaseItemProvider<Any>() {
    /**
     * The value is lazy, so the screen width is read on first access and kept for the lifetime of
     * this provider.
     */
    private val categoryWidth: Int by lazy { computeCategoryWidth() }
    private val categoryHeight: Int by lazy { computeCategoryHeight() }

    companion object {
        /**
         * 0.256 of the screen width (ScreenUtils.getScreenWidth()), truncated; e.g. 1080 gives 276.
         */
        private fun computeCategoryWidth() =
            //category card width from a fixed width ratio
            (ScreenUtils.getScreenWidth().toFloat() * 0.256).toInt()
    }

    /**
     * Uses integer math on the width, so 276 * 54 / 96 gives 155.
     */
    private fun computeCategoryHeight() = categoryWidth * 54 / 96

    override val layoutId: Int
        get() = R.layout.new_home_fragment_category_provider

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is CategoryData) {
            val recyclerView = helper.getView<RecyclerView>(R.id.rl_categories)
            // The layout manager is created once per view. Because the orientation is horizontal,
            // spanCount sets the number of rows.
            if (null == recyclerView.layoutManager) {
                recyclerView.layoutManager =
                    GridLayoutManager(context, gridConfig.spanCount, RecyclerView.HORIZONTAL, false)
            }
            // prevent from adding duplicated decoration
            for (i in 0 until recyclerView.itemDecorationCount) {
                recyclerView.removeItemDecorationAt(i)
            }
            // The gap between rows comes from gridConfig.spacing. Columns are 10dp apart, with
            // 20dp before the first column and after the last.
            recyclerView.addItemDecoration(
                CategoryItemDecoration(
                    gridConfig.spanCount, gridConfig.spacing, dpToPx(
                        10
                    ), dpToPx(20), dpToPx(20)
                )
            )
            // The adapter, and with it the card width and click listener, is set only on the first
            // bind of this view. Later binds only swap the list.
            if (null == recyclerView.adapter) {
                recyclerView.adapter = CategoryAdapter(categoryWidth).also {
                    it.setOnItemClickListener(itemListener)
                }
            }
            (recyclerView.adapter as? CategoryAdapter)?.setList(item.categories)
        }
    }
}
