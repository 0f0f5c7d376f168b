/*
 * Binds a settings option row, registered as view type 0 in a multi-type list adapter: it sets the
 * name text and colour, shows the arrow, and picks the row background and divider from the item's
 * position in its block.
 */
package com.briretia.paylater.moudle.main.ui.settings

import com.briretia.commonbiz.R
import com.briretia.core.data.SettingOption
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OptionItemProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.common_setting_option_item
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any item routed to view type 0 must be a SettingOption.OptionItem; anything else throws
        // a ClassCastException here.
        val optionItem = item as SettingOption.OptionItem
        helper.setText(R.id.tv_option_name, optionItem.nameStringId)
        helper.setTextColor(R.id.tv_option_name, optionItem.color)
        helper.setVisible(R.id.iv_arrow, true)
        // Rounded corners follow the item's position inside its block
        when (optionItem.positionInBlock) {
            // Position 3 gets shape_rounded_10, 0 the top-rounded shape and 2 the bottom-rounded
            // one; 1 and any other value fall back to solid_write.
            3 -> {
                helper.setBackgroundResource(R.id.root, R.drawable.shape_rounded_10)
            }
            0 -> {
                helper.setBackgroundResource(R.id.root, R.drawable.shape_rounded_corner_top)
            }
            2 -> {
                helper.setBackgroundResource(R.id.root, R.drawable.shape_rounded_corner_bottom)
            }
            else -> {
                helper.setBackgroundResource(R.id.root, R.drawable.solid_write)
            }
        }
        // The divider shows only for positions 0 and 1, so rows at position 2 or 3 have no line
        // under them.
        helper.setVisible(
            R.id.view_divide,
            optionItem.positionInBlock == 0 || optionItem.positionInBlock == 1
        )
    }
}
