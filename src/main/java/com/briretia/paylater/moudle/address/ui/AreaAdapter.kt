/*
 * Draws each Area row in a list. The name gets a fixed left inset, and the row's look follows the
 * item's isSelected flag: a highlighted state with a grey background, a visible check mark and red
 * text, or a plain state with white, no check and dark text.
 */
package com.briretia.paylater.moudle.address.ui

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Area
import com.briretia.core.utils.ViewUtils
import androidx.core.view.updatePadding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AreaAdapter : BaseQuickAdapter<Area, BaseViewHolder>(R.layout.item_common_simple) {
    override fun convert(holder: BaseViewHolder, item: Area) {
        bindArea(holder, item)
    }

    private fun bindArea(holder: BaseViewHolder, item: Area) {
        // updatePadding takes raw pixels, so this inset is 48 px and does not scale with screen
        // density.
        holder.itemView.updatePadding(left = 48)
        holder.setText(R.id.tvName, item.name)
        // Both branches set background, check visibility and text colour, so a recycled holder
        // never keeps the previous row's highlight.
        if (item.isSelected) {
            holder.itemView.setBackgroundColor(ViewUtils.getColor(R.color.bg_grey))
            holder.setGone(R.id.ivChecked, false)
            holder.setTextColor(R.id.tvName, ViewUtils.getColor(R.color.red))
        } else {
            holder.itemView.setBackgroundColor(ViewUtils.getColor(R.color.white))
            holder.setGone(R.id.ivChecked, true)
            holder.setTextColor(R.id.tvName, ViewUtils.getColor(R.color.text_dark_black))
        }
    }
}
