/*
 * Binds spacer items of view type 2 whose margins are fixed for each provider instance.
 */
package app.merchant.home

import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.briretia.commonbiz.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SpacingProvider(
    private val leftMargin: Int,
    private val topMargin: Int,
    private val rightMargin: Int,
    private val bottomMargin: Int
) : BaseItemProvider<Any>() {
    override val layoutId: Int
        get() = R.layout.item_merchant_update_divider

    override val itemViewType: Int
        get() = 2

    /**
     * In a staggered grid the spacer spans all columns. Where the layout params support margins,
     * the four constructor values replace the current margins on every bind.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        (helper.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.setFullSpan(true)
        (helper.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = leftMargin
            it.topMargin = topMargin
            it.rightMargin = rightMargin
            it.bottomMargin = bottomMargin
        }
    }

    companion object
}
