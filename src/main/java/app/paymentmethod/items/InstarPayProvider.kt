/*
 * Binds the InstarPay row (view type 4). Apart from the description and promotion text, all of its
 * state comes from constructor flags: whether to show a selection mark, which type is selected,
 * and whether to use the compact look with a larger logo.
 */
package app.paymentmethod.items

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodInstarPay
import com.briretia.core.utils.dpToPx
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InstarPayProvider(
    private val compact: Boolean = false,
    private val showStatus: Boolean = true,
    private val selectedType: String? = null,
    @LayoutRes private val layoutRes: Int = R.layout.layout_payment_method_instar_pay
) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 4
    override val layoutId: Int
        get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentMethodInstarPay) {
            // With showStatus the mark is shown and the arrow removed; without it the mark turns
            // invisible but keeps its space, and the arrow is shown.
            helper.setVisible(R.id.iv_check_status, showStatus)
            helper.setGone(R.id.iv_arrow, showStatus)
            if (showStatus) {
                // Selection depends only on selectedType being "NETWORK_VA", not on the item's
                // usable flag; null always means unselected.
                if (selectedType == null) {
                    helper.setImageResource(
                        R.id.iv_check_status,
                        R.mipmap.ic_cards_list_unselected
                    )
                } else {
                    helper.setImageResource(
                        R.id.iv_check_status,
                        if ("NETWORK_VA" == selectedType) {
                            R.mipmap.ic_cards_list_selected
                        } else {
                            R.mipmap.ic_cards_list_unselected
                        }
                    )
                }
            }
            bindDescription(
                item.baseConfig,
                item.usable,
                helper.getView(R.id.tv_description)
            )
            // The banner is hidden unless textLine is non-empty, and a null text is written as "".
            helper.setGone(
                R.id.cl_promotion,
                item.promoConfig?.textLine?.isNotEmpty() != true
            )
            helper.setText(
                R.id.tv_promotion_text,
                item.promoConfig?.textLine ?: ""
            )

            // Background and logo size are set on every bind because rows are recycled. Compact
            // uses a rounded shape and a 60x42 dp logo; otherwise a transparent background and
            // 40x28 dp.
            if (compact) {
                helper.itemView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_rounded_6, null)
                val layoutParams = helper.getView<ImageView>(R.id.aciv_logo).layoutParams
                layoutParams.width = dpToPx(60)
                layoutParams.height = dpToPx(42)
            } else {
                helper.itemView.background = ColorDrawable(Color.TRANSPARENT)
                val layoutParams = helper.getView<ImageView>(R.id.aciv_logo).layoutParams
                layoutParams.width = dpToPx(40)
                layoutParams.height = dpToPx(28)
            }
        }
    }
}
