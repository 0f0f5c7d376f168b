package com.briretia.paylater.moudle.favorites

import com.briretia.commonbiz.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A merchant brand's category names as small tags (the visit history row shows at most two).
 */
class CategoryTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_category_tag) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTag, item)
    }
}
