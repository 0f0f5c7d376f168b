/*
 * Binds view type 0, a section title. It sets the title text, shows the "more" area only when
 * hasMore is set, and reports taps on that area with the item's type.
 */
package home

import android.widget.LinearLayout
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ItemTypeTitle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TitleItemProvider(
    private val clickListener: ((Int) -> Unit)?
) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.new_home_fragment_category_title_item

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is ItemTypeTitle) {
            helper.setText(R.id.tv_title, item.title)
            helper.getView<LinearLayout>(R.id.ll_more).run {
                helper.setVisible(R.id.ll_more, item.hasMore)
                setOnClickListener {
                    // A null type is reported as -1, and with a null callback the tap does
                    // nothing.
                    clickListener?.invoke(item.type ?: -1)
                }
            }
        }
    }
}
