/*
 * Binds each PickerItemData to a picker row: the text always, and for the selected row a bold font
 * with the state icon shown, otherwise a regular font with the icon gone.
 */
package app.picker

import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.getTypeface
import com.briretia.paylater.moudle.kyc.picker.PickerItemData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PickerAdapter(

) : BaseQuickAdapter<PickerItemData, BaseViewHolder>(R.layout.item_picker) {

    override fun convert(holder: BaseViewHolder, item: PickerItemData) {
        holder.setText(R.id.tv_picker_name, item.text)
        val typefaceBold = getTypeface(context, "bold")
        val typefaceRegular = getTypeface(context, "regular")
        val tvPickerName = holder.getView<TextView>(R.id.tv_picker_name)
        // Both branches set icon and typeface, so a recycled row never keeps the look of the item
        // it showed before.
        if (item.isSelected) {
            holder.setVisible(R.id.iv_picker_state, true)
            tvPickerName.typeface = typefaceBold
        } else {
            holder.setGone(R.id.iv_picker_state, true)
            tvPickerName.typeface = typefaceRegular
        }
    }
}
