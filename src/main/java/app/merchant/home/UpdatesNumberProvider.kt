/*
 * Renders the update-count row in a multi-type RecyclerView adapter. It takes items of view type 3
 * and stretches the row across every column of a staggered grid. It hides the row while the
 * label's count is zero and applies the constructor's margins on each bind.
 */
package app.merchant.home

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import view.ext.inflateView
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.UpdatesNumberItemViewHolder
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.UpdatesNumberLabel
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UpdatesNumberProvider(
    private val leftMargin: Int = 0,
    private val topMargin: Int = 0,
    private val rightMargin: Int = 0,
    private val bottomMargin: Int = 0
): BaseItemProvider<Any>() {

    /**
     * The adapter sends items of view type 3 to this provider, so this number must not clash with
     * another provider's.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_merchant_update_number

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return UpdatesNumberItemViewHolder(parent.inflateView(layoutId))
    }

    /**
     * Full span and margins are set on every bind because a recycled view holder can still carry
     * another row's layout params.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        (helper.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply {
            isFullSpan = true
        }
        val data = item as? UpdatesNumberLabel ?: return
        // Alpha 0 hides the row without removing it, so a zero count keeps its slot in the grid.
        helper.itemView.alpha = if (data.number == 0) 0F else 1F
        helper.getViewOrNull<TextView>(R.id.tv_num)?.apply {
            text = ViewUtils.getString(R.string.mh_update_hint)
        }
        (helper.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = this@UpdatesNumberProvider.leftMargin
            topMargin = this@UpdatesNumberProvider.topMargin
            rightMargin = this@UpdatesNumberProvider.rightMargin
            bottomMargin = this@UpdatesNumberProvider.bottomMargin
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any, payloads: List<Any>) {
        val data = item as? UpdatesNumberLabel ?: return
        // On a partial refresh, alpha is updated only when the first payload is a String; text and
        // margins stay untouched.
        if (payloads.getOrNull(0) !is String) return
        helper.itemView.alpha = if (data.number == 0) 0F else 1F
    }
}
