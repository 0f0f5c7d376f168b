/*
 * Binds view type 2 of the settings list, a row with a name, an on/off switch and an optional
 * description, using the same position-in-block rules as the plain option row for background and
 * divider.
 */
package com.briretia.paylater.moudle.main.ui.settings

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.briretia.commonbiz.R
import com.briretia.core.data.SettingOption
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SwitchItemProvider : BaseItemProvider<Any>() {
    override val itemViewType: Int = 2
    override val layoutId: Int = R.layout.common_setting_switcher_option_item
    override fun convert(helper: BaseViewHolder, item: Any) {
        // A non-SwitcherOptionItem routed to view type 2 throws a ClassCastException on this cast.
        val switcherOptionItem = item as SettingOption.SwitcherOptionItem
        helper.setText(R.id.tv_option_name, switcherOptionItem.nameStringId)
        // The checked state is copied from isOn on each bind; this method attaches no change
        // listener, so toggling does not write back to the item.
        helper.getView<SwitchCompat>(R.id.swc).isChecked = switcherOptionItem.isOn
        // Rounded corners follow the item's position inside its block
        when (switcherOptionItem.positionInBlock) {
            // Same position mapping as the plain option row, applied to cl_body instead of root.
            3 -> {
                helper.setBackgroundResource(R.id.cl_body, R.drawable.shape_rounded_10)
            }
            0 -> {
                helper.setBackgroundResource(R.id.cl_body, R.drawable.shape_rounded_corner_top)
            }
            2 -> {
                helper.setBackgroundResource(R.id.cl_body, R.drawable.shape_rounded_corner_bottom)
            }
            else -> {
                helper.setBackgroundResource(R.id.cl_body, R.drawable.solid_write)
            }
        }
        helper.setVisible(
            R.id.view_divide,
            switcherOptionItem.positionInBlock == 0 || switcherOptionItem.positionInBlock == 1
        )
        // A new listener replaces the previous one on every bind and passes the tapped view to
        // onDescriptionClick.
        helper.getView<AppCompatTextView>(R.id.tv_description).setOnClickListener {
            onDescriptionClick(
                it
            )
        }
        // The description is shown only when the item carries a string id, and hidden otherwise.
        switcherOptionItem.descriptionStringId?.let {
            // Both branches must set visibility because view holders are recycled; without the
            // gone branch, a description from an earlier item could stay on screen.
            helper.setText(R.id.tv_description, it)
            helper.setVisible(R.id.tv_description, true)
        } ?: helper.setGone(R.id.tv_description, true)
    }

    private fun onDescriptionClick(view: View) {}
}
