/*
 * Binds a "more" button row. A tap passes the item's type to the optional callback. It then finds
 * section titles of the same type in the host adapter's data, resets their update count to zero
 * and redraws them.
 */
package app.merchant.home

import android.view.View
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MHItemMoreButton
import com.briretia.commonbiz.network.MHItemTypeTitle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MoreButtonProvider(
    private val onMoreClick: ((type: Int?) -> Unit)?
) : BaseItemProvider<Any>() {

    companion object {}

    override val itemViewType: Int
        get() = 20

    override val layoutId: Int
        get() = R.layout.item_more_button

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is MHItemMoreButton) return
        // A layout without tv_more simply gets no listener; each bind replaces the listener, so
        // the tap always uses the item last bound.
        helper.getViewOrNull<View>(R.id.tv_more)?.setOnClickListener {
            onMoreClick?.invoke(item.type)
            // Clear the update badge on the matching section title
            getAdapter()?.let { providerAdapter ->
                providerAdapter.data.forEachIndexed { idx, it ->
                    if (it is MHItemTypeTitle) {
                        if (it.type == item.type) {
                            // Only titles with a pending count are reset and redrawn, so repeated
                            // taps trigger no extra refreshes.
                            if (it.updatedCnt > 0) {
                                it.updatedCnt = 0
                                // Data indices leave out header rows, so the header count is added
                                // to get the adapter position; e.g. with one header, data index 3
                                // is position 4. The bound check skips positions past the end.
                                if (idx + providerAdapter.headerLayoutCount < providerAdapter.itemCount) {
                                    providerAdapter.notifyItemChanged(idx + providerAdapter.headerLayoutCount)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
