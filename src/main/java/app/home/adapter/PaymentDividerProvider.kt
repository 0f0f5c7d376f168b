/*
 * Supplies a divider row with view type 14; the layout is fixed, so binding leaves the view
 * untouched whatever the item is.
 */
package app.home.adapter

import com.briretia.commonbiz.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PaymentDividerProvider : BaseItemProvider<Any>() {

    override val layoutId: Int = R.layout.item_payment_divder

    override val itemViewType: Int = 14

    override fun convert(helper: BaseViewHolder, item: Any) {

    }
}
