/*
 * Binds DividerData items to a divider view of view type 11, painting its background color and
 * setting its height. Items that are not DividerData are skipped without touching the view.
 */
package app.merchant.home

import android.view.ViewGroup
import com.briretia.commonbiz.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DividerProvider : BaseItemProvider<Any>() {
    override val layoutId: Int
        get() = R.layout.item_mh_divider

    override val itemViewType: Int
        get() = 11

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as? DividerData ?: return
        val view = helper.itemView

        view.setBackgroundColor(data.color)

        // Remember the layout's own height so items without an explicit height fall back to it
        val originalHeight = view.getTag(R.id.tag_divider_original_height) as? Int
            ?: view.layoutParams?.height?.also {
                view.setTag(R.id.tag_divider_original_height, it)
            }
        // An explicit height wins; otherwise the cached layout height is used, so a null height on
        // a divider whose layout is 1px tall gives 1px.
        val targetHeight = data.height ?: originalHeight

        if (targetHeight != null) {
            // Without layout params, new params are created with match-parent width at the target
            // height; assigning them back below makes the view lay out again.
            val params = view.layoutParams ?: ViewGroup.LayoutParams(-1, targetHeight)
            if (params.height != targetHeight) {
                params.height = targetHeight
            }
            view.layoutParams = params
        }
    }

    companion object
}
