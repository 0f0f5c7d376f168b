/*
 * Binds a BroadcastPlaceHolder row in a multi-type list. When the row holds a broadcast, it wraps
 * its content, gets a 16dp bottom margin and is shown through AnnouncementView. When it holds
 * none, the row collapses to zero height and zero margin.
 */
package home

import android.view.ViewGroup
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.BroadcastPlaceHolder
import com.briretia.core.utils.dp
import com.briretia.paylater.moudle.payment.widget.AnnouncementView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AnnouncementProvider(private val buttonClickListener: (Any) -> Unit) :
    BaseItemProvider<Any>() {

    override val layoutId: Int = R.layout.item_announcement

    override val itemViewType: Int = 12


    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items of any other type return here, before any layout change.
        val container = item as? BroadcastPlaceHolder ?: return
        // Height and margin are set on every bind because rows are recycled. A view last used for
        // a broadcast must collapse again when the new item has none.
        helper.itemView.layoutParams?.height =
            if (container.broadcast == null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        if (helper.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            (helper.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.bottomMargin = if (container.broadcast != null) 16.dp else 0
            }
        }
        if (container.broadcast != null) {
            (helper.itemView as? AnnouncementView)?.let { view ->
                view.bindBroadcast(container.broadcast!!)
                // The listener is reassigned on each bind. If the item view is not an
                // AnnouncementView, only the size and margin are applied.
                view.onButtonClickListener = buttonClickListener
            }
        }
    }

}
