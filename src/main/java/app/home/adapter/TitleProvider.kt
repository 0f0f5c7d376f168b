/*
 * Binds a section heading by writing the title of ItemTypeTitle data into tv_title; data of any
 * other class, or a layout without that view, leaves the view untouched.
 */
package app.home.adapter

import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ItemTypeTitle
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TitleProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.layout_rec_title

    override fun convert(helper: BaseViewHolder, data: Any) {
        if (data is ItemTypeTitle) {
            helper.getViewOrNull<TextView>(R.id.tv_title)?.text = data.title
        }
    }
}
