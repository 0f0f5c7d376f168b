/*
 * Binds a section-title row in a multi-type list by setting the title text, toggling a
 * price-warning icon and, when the section has more content or new updates, showing a trailing
 * label. That label is styled either as a red-dot "new items" badge or as a plain bold "more"
 * link. The title's constraint layout params are rewritten on every bind, so the title either
 * wraps at the start beside the label or spans the whole row when the label is hidden. Clicks go
 * out through the two optional constructor callbacks, and a badge click also zeroes the item's
 * update count and asks the adapter to rebind that row.
 */
package app.merchant.home

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MHItemTypeTitle
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.dp
import com.briretia.core.utils.hide
import com.briretia.core.utils.setFontStyle
import androidx.core.view.updateLayoutParams
import com.briretia.core.utils.show
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MerchantTitleProvider(
    private val onTypeClick: ((Int) -> Unit)?,
    private val onWarningClick: ((Int) -> Unit)?
) : BaseItemProvider<Any>() {

    private val smallSpacing = 4.dp
    private val largeSpacing = 8.dp

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_merchant_homepage_title

    /**
     * Only MHItemTypeTitle items are bound; any other item leaves the recycled views exactly as
     * the previous bind left them.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is MHItemTypeTitle){
            helper.setText(R.id.tv_title, item.title)
            val ivPriceWarning = helper.getView<View>(R.id.iv_price_warning)
            if (item.hasPriceWarnings){
                ivPriceWarning.show()
                ivPriceWarning.setOnClickListener {
                    // Reports itemViewType, which is always 0 for this provider, rather than any
                    // value taken from the item.
                    this.onWarningClick?.invoke(this.itemViewType)
                }
            }else{
                ivPriceWarning.hide()
            }
            val tvMore = helper.getView<TextView>(R.id.tv_more)
            // Either flag makes the label visible, and updatedCnt alone decides which of the two
            // styles it gets.
            if (item.hasMore || item.updatedCnt > 0){
                tvMore.show()
                helper.getViewOrNull<ImageView>(R.id.iv_right_arrow)?.show()
                val tvTitle = helper.getView<View>(R.id.tv_title)
                val lp = tvTitle.layoutParams
                if (lp is ConstraintLayout.LayoutParams){
                    // Wrapping the width and dropping the end anchor lets the title hug the start
                    // edge, which leaves room for the label after it.
                    lp.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    lp.startToStart = ConstraintSet.PARENT_ID
                    lp.endToEnd = ConstraintSet.UNSET
                }
                tvTitle.layoutParams = lp
                if (item.updatedCnt > 0){
                    // Each style branch sets font, size, colour, drawable, background and padding,
                    // so a recycled view that was last bound in the other style carries none of
                    // that styling over.
                    tvMore.setFontStyle("regular")
                    tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    tvMore.setTextColor(ViewUtils.getColor(R.color.bright_red))
                    val drawable = ViewUtils.getDrawable(R.drawable.shape_red_point_8)?.apply {
                        // Both bounds use intrinsicWidth, so the dot is drawn square whatever the
                        // drawable's intrinsic height is.
                        setBounds(0, 0,this.intrinsicWidth, this.intrinsicWidth)
                    }
                    tvMore.setCompoundDrawables(drawable, null, null, null)
                    tvMore.compoundDrawablePadding = smallSpacing
                    tvMore.setBackgroundResource(R.drawable.shape_greyscale_12)
                    tvMore.setPadding(largeSpacing, smallSpacing, largeSpacing, smallSpacing)
                    tvMore.text = ViewUtils.getString2(R.string.merchant_home_x_new, item.updatedCnt)
                }else{
                    tvMore.setCompoundDrawables(null, null, null, null)
                    tvMore.setFontStyle("bold")
                    tvMore.setTextColor(ViewUtils.getColor(R.color.dark_black))
                    tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    tvMore.text = ViewUtils.getString2(R.string.more)
                    tvMore.setBackgroundResource(0)
                    tvMore.setPadding(0, 0, 0, 0)
                }
                tvMore.updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> { marginStart = smallSpacing }
                tvMore.setOnClickListener {
                    // opening the list clears the "new" badge
                    if (item.updatedCnt > 0){
                        // After zeroing, notifyItemChanged reruns convert for this row, which then
                        // shows the plain "more" style if hasMore is set and otherwise hides the
                        // label.
                        item.updatedCnt = 0
                        helper.bindingAdapter?.notifyItemChanged(helper.bindingAdapterPosition)
                    }
                    // Falls back to 0, the itemViewType, when the item has no type.
                    this.onTypeClick?.invoke(item.type?:this.itemViewType)
                }
            }else{
                tvMore.hide()
                helper.getViewOrNull<ImageView>(R.id.iv_right_arrow)?.hide()
                val tvTitle = helper.getView<View>(R.id.tv_title)
                val lp = tvTitle.layoutParams
                if (lp is ConstraintLayout.LayoutParams){
                    // A width of 0 with both parent anchors makes the title match its constraints
                    // and stretch across the full row.
                    lp.width = 0
                    lp.startToStart = ConstraintSet.PARENT_ID
                    lp.endToEnd = ConstraintSet.PARENT_ID
                }
                tvTitle.layoutParams = lp
            }
        }
    }
}
