/*
 * Binds a section title row: the list routes view type 3 here, convert sets the title text only
 * for ItemTypeTitle items, and any error while setting it is logged rather than thrown.
 */
package app.paymentmethod.items

import androidx.annotation.LayoutRes
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ItemTypeTitle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import timber.log.Timber

class TitleItemProvider(@param:LayoutRes override val layoutId: Int) :
    BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 3

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is ItemTypeTitle) {
            try {
                helper.setText(R.id.tvTitle, item.title)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
