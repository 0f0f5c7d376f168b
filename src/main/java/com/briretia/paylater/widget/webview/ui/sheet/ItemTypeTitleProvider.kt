/*
 * Binds section-title rows in a multi-type list, setting the title text and adjusting the row's
 * top and bottom margins by the item's type; items that are not ItemTypeTitle are left untouched.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.view.View
import android.view.ViewGroup
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ItemTypeTitle
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemTypeTitleProvider : BaseItemProvider<Any>() {

    override val layoutId: Int
        get() = R.layout.item_rewards_title

    override val itemViewType: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is ItemTypeTitle) {
            helper.setText(R.id.tv_title, item.title)
            val root = helper.getView<View>(R.id.cl_root)
            val layoutParams = root.layoutParams
            val params = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams else null
            // Only types 1 and 3 change margins, and any other type keeps whatever margins the
            // view already had. For example, type 3 at adapter position 0 gets top 0, elsewhere
            // top 11 dp, with a 2 dp bottom in both cases.
            when (item.type) {
                1 -> {
                    params?.bottomMargin = SizeUtils.dp2px(4F)
                    params?.topMargin = 0
                }
                3 -> {
                    params?.topMargin = if (helper.adapterPosition == 0) 0 else SizeUtils.dp2px(11F)
                    params?.bottomMargin = SizeUtils.dp2px(2F)
                }
            }
            // Reassigning the params makes the view pick up the changed margins.
            root.layoutParams = params
        }
    }

    companion object
}
