/*
 * Supplies a static footer row with view type 13; its layout needs no data, so binding does
 * nothing for any item.
 */
package app.home.adapter

import com.briretia.commonbiz.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BottomProvider : BaseItemProvider<Any>() {
    override val layoutId: Int = R.layout.item_rec_bottom

    override val itemViewType: Int = 13

    override fun convert(helper: BaseViewHolder, item: Any) {}

}
