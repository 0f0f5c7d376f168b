/*
 * Binds each Province row in the search list. The name is shown with the first case-insensitive
 * match of its searchLetters in bold, it is greyed when unenable is set, and a check icon appears
 * only when the name equals selectedName.
 */
package app.kyc.province

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Province
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class ProvinceSearchAdapter(private val selectedName: String?) : BaseQuickAdapter<Province, BaseViewHolder>(
    R.layout.item_kyc_search
) {

    override fun convert(holder: BaseViewHolder, item: Province) {
        bindHighlightedName(holder, item)
        bindNameColor(holder, item)
        bindSelectedIcon(holder, item)
    }

    private fun bindHighlightedName(helper: BaseViewHolder, item: Province) {
        val nameView = helper.getView<TextView>(R.id.tv_name)

        if (!item.searchLetters.isNullOrBlank()) {
            val searchLetters = item.searchLetters ?: return
            // Both sides are lowercased with Locale.ROOT, so the query "jaw" finds "Jawa Barat" at
            // 0 and bolds the range 0 to 3.
            val startIndex = item.name.lowercase(Locale.ROOT).indexOf(searchLetters.lowercase(Locale.ROOT))
            if (startIndex < 0 || startIndex >= item.name.length) {
                nameView.text = item.name
                return
            }
            val endIndex = startIndex + searchLetters.length
            // Lowercasing can change a string's length, so the end derived from the lowercased
            // match is checked against the unchanged name before it is used as a span bound.
            if (endIndex > item.name.length || endIndex < 0) {
                nameView.text = item.name
                return
            }

            val span = SpannableStringBuilder(item.name).apply {
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            nameView.text = span
        } else {
            nameView.text = item.name
        }
    }

    private fun bindNameColor(helper: BaseViewHolder, item: Province) {
        val nameView = helper.getView<TextView>(R.id.tv_name)
        nameView.setTextColor(
            ViewUtils.getColor(if (item.unenable) R.color.text_bright_light_gray else R.color.dark_black)
        )
    }

    private fun bindSelectedIcon(helper: BaseViewHolder, item: Province) {
        val iconView = helper.getView<ImageView>(R.id.iv_selected)
        // An exact, case-sensitive comparison; a null selectedName marks no row.
        val isSelected = item.name == selectedName
        iconView.setVisible(isSelected)
    }
}
