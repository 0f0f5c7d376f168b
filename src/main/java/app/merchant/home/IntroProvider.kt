/*
 * Shows a fixed intro layout under view type 8; convert does nothing, so the view never depends on
 * the bound item.
 */
package app.merchant.home

import com.briretia.commonbiz.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntroProvider : BaseItemProvider<Any>() {

    companion object {}

    override val itemViewType: Int
        get() = 8

    override val layoutId: Int
        get() = R.layout.item_atome_intro

    override fun convert(helper: BaseViewHolder, item: Any) {
    }
}
