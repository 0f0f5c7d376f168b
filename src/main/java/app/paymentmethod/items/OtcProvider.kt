/*
 * Binds the over-the-counter payment row (view type 2). It sets an optional selection mark, marked
 * selected only when selectedType is "PC". It hides the subtitle when the list comes from the BNPL
 * source, then fills the description and a promotion banner from the item.
 */
package app.paymentmethod.items

import android.view.View
import androidx.annotation.LayoutRes
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodOTC
import com.briretia.core.utils.setVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * All four arguments are required; source is compared against "BNPL", and selectedType may be null
 * for nothing selected.
 */
class OtcProvider(
    private val source: String,
    private val showStatus: Boolean,
    private val selectedType: String?,
    @LayoutRes private val layoutRes: Int
) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentMethodOTC) {
            // Shows the mark and removes the arrow when showStatus is true; otherwise the mark is
            // invisible but keeps its space and the arrow shows.
            helper.setVisible(R.id.iv_check_status, showStatus)
            helper.setGone(R.id.iv_arrow, showStatus)
            if (showStatus) {
                if (selectedType == null) {
                    helper.setImageResource(
                        R.id.iv_check_status,
                        R.mipmap.ic_cards_list_unselected
                    )
                } else {
                    helper.setImageResource(
                        R.id.iv_check_status,
                        if ("PC" == selectedType) {
                            R.mipmap.ic_cards_list_selected
                        } else {
                            R.mipmap.ic_cards_list_unselected
                        }
                    )
                }
            }
            // The subtitle is shown for every source except exactly "BNPL".
            helper.getView<View>(R.id.tv_sub_title).setVisible(source != SOURCE_BNPL)
            bindDescription(
                item.baseConfig,
                item.usable,
                helper.getView(R.id.tv_description)
            )
            // The banner is hidden when textLine is null or empty, and its text falls back to ""
            // so no stale text remains.
            helper.setGone(
                R.id.cl_promotion,
                item.promoConfig?.textLine.isNullOrEmpty()
            )
            helper.setText(
                R.id.tv_promotion_text,
                item.promoConfig?.textLine ?: ""
            )
        }
    }

    companion object {
        private const val SOURCE_BNPL = "BNPL"
    }
}
