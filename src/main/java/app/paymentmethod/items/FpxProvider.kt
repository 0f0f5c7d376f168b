/*
 * Binds online-banking (FPX) rows (view type 6). A row is either a chosen bank, when the item has
 * a scheme, with its name and a selection mark, or a generic entry listing up to three supported
 * brand logos and a "next" prompt. The FPX logo is used in both modes. Description, suspend text
 * and promotion tag come from shared helpers, unusable rows are dimmed, and a throttled tap on
 * area_change re-fires the row click tagged "select.bank".
 */
package app.paymentmethod.items

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.image.loadWithPlaceholder
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodFpx
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * paymentType is the type currently chosen on the screen; when it is left null, no FPX row is ever
 * marked selected.
 */
class FpxProvider(
    private val paymentType: String? = null,
    @LayoutRes private val layoutRes: Int = R.layout.layout_payment_method_fpx
) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 6
    override val layoutId: Int
        get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentMethodFpx) {
            // The logo is fixed rather than taken from the scheme, unlike the e-wallet row.
            helper.setImageResource(R.id.aciv_logo, R.drawable.ic_fpx)
            if (item.scheme != null) {
                item.scheme?.let { schema ->
                    helper.setText(R.id.tv_name, schema.displayName)
                    helper.setVisible(R.id.iv_arrow, true)
                    helper.setText(R.id.tv_extra, getString2(R.string.online_banking))
                    helper.setVisible(R.id.tv_extra, true)
                    helper.setVisible(R.id.iv_check_status, true)
                    // The mark is selected only for screen type "ONLINE_BANKING" together with a
                    // usable item.
                    helper.setImageResource(
                        R.id.iv_check_status,
                        if ("ONLINE_BANKING" == paymentType && item.usable) R.mipmap.ic_cards_list_selected else R.mipmap.ic_cards_list_unselected
                    )
                    helper.setGone(R.id.ll_brands, true)
                    helper.setGone(R.id.tvNext, true)
                }
            } else {
                helper.setText(R.id.tv_name, getString2(R.string.online_banking))
                helper.setGone(R.id.iv_arrow, true)
                helper.setGone(R.id.tv_extra, true)
                // A missing scheme list counts as empty and hides the brand row.
                bindBrandIcons(helper, item.config.supportedSchemes ?: emptyList())
                helper.setGone(R.id.iv_check_status, true)
                helper.setVisible(R.id.tvNext, true)
            }

            // baseConfig is nullable here. When it is null, bindDescription is skipped and
            // tv_description keeps what the recycled view last showed.
            item.baseConfig?.let {
                bindDescription(
                    it,
                    item.usable,
                    helper.getView(R.id.tv_description)
                )
            }
            // Runs after the branches above have set tv_extra, so its effect on that view wins.
            bindSuspendDescription(item.suspendConfig, helper.getView(R.id.tv_extra))
            bindPromotion(item.promoConfig, helper.getView(R.id.tv_promotion_tag))
            helper.itemView.alpha = if (item.usable) 1f else 0.6f
            helper.getView<View>(R.id.area_change)
                .setThrottledClickListener { selectBank(helper, it) }
        }
    }

    /**
     * Marks the row with action type "select.bank" and calls performClick, so the item view's own
     * click listener sees a bank-change request instead of a plain tap.
     */
    private fun selectBank(helper: BaseViewHolder, it: View) {
        helper.itemView.setTag(R.id.action_type, "select.bank")
        helper.itemView.performClick()
    }

    private fun bindBrandIcons(
        holder: BaseViewHolder,
        supportedSchemes: List<PaymentMethodSupportedSchemes>
    ) {
        // Icons 2 and 3 are hidden by count first; the loop then loads and reveals each icon that
        // has a scheme. For example, three schemes leave all three icons visible with no more
        // indicator.
        if (supportedSchemes.isNotEmpty()) {
            holder.setVisible(R.id.ll_brands, true)
            holder.setGone(R.id.iv_brand_icon2, supportedSchemes.size < 2)
            holder.setGone(R.id.iv_brand_icon3, supportedSchemes.size < 3)
            supportedSchemes.forEachIndexed { index, scheme ->
                when (index) {
                    0 -> {
                        holder.getViewOrNull<ImageView>(R.id.iv_brand_icon1)
                            ?.loadWithPlaceholder(scheme.logoUrl, R.drawable.ic_atome_payment)
                        holder.setGone(R.id.iv_brand_icon1, false)
                    }
                    1 -> {
                        holder.getViewOrNull<ImageView>(R.id.iv_brand_icon2)
                            ?.loadWithPlaceholder(scheme.logoUrl, R.drawable.ic_atome_payment)
                        holder.setGone(R.id.iv_brand_icon2, false)
                    }
                    2 -> {
                        holder.getViewOrNull<ImageView>(R.id.iv_brand_icon3)
                            ?.loadWithPlaceholder(scheme.logoUrl, R.drawable.ic_atome_payment)
                        holder.setGone(R.id.iv_brand_icon3, false)
                    }
                }
            }
            // The more indicator appears only from four schemes upward; extra schemes are never
            // drawn as icons.
            if (supportedSchemes.size > 3) {
                holder.setGone(R.id.ll_more_icon, false)
            } else {
                holder.setGone(R.id.ll_more_icon, true)
            }
        } else {
            holder.setGone(R.id.ll_brands, true)
        }
    }
}
