/*
 * Binds e-wallet rows (view type 7) in one of two modes, chosen by whether the item carries a
 * scheme. A bound wallet shows its own logo, name and a selection mark; a generic entry shows
 * supported brand logos and a "next" prompt instead. After either branch the shared description,
 * suspend and promotion helpers run and the row is dimmed when unusable. A throttled tap on
 * area_change is forwarded as a click on the whole row, tagged "select.bank".
 */
package app.paymentmethod.items

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.image.loadWithPlaceholder
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodEWallet
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * paymentType is the type currently chosen on the screen; with the default null the mark is never
 * drawn as selected.
 */
class EWalletProvider(
    private val paymentType: String? = null,
    @LayoutRes private val layoutRes: Int = R.layout.layout_payment_method_e_wallet
) : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 7
    override val layoutId: Int
        get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentMethodEWallet) {
            // Each branch sets the arrow, extra text, check mark, brand row and next label one way
            // or the other, so a recycled row switching modes keeps none of them stale.
            if (item.scheme != null) {
                item.scheme?.let { schema ->
                    helper.getView<ImageView>(R.id.aciv_logo).loadWithPlaceholder(schema.logoUrl, R.drawable.ic_e_wallet)
                    helper.setText(R.id.tv_name, schema.displayName)
                    helper.setVisible(R.id.iv_arrow, true)
                    helper.setText(R.id.tv_extra, getString2(R.string.e_wallet_name))
                    helper.setVisible(R.id.tv_extra, true)
                    helper.setVisible(R.id.iv_check_status, true)
                    // The mark is selected only when the screen type is "EWALLET_PAY" and this
                    // wallet is usable; an unusable wallet under EWALLET_PAY still shows as
                    // unselected.
                    helper.setImageResource(
                        R.id.iv_check_status,
                        if ("EWALLET_PAY" == paymentType && item.usable) R.mipmap.ic_cards_list_selected else R.mipmap.ic_cards_list_unselected
                    )
                    helper.setGone(R.id.ll_brands, true)
                    helper.setGone(R.id.tvNext, true)
                }
            } else {
                helper.setImageResource(R.id.aciv_logo, R.drawable.ic_e_wallet)
                helper.setText(R.id.tv_name, getString2(R.string.e_wallet_name))
                helper.setGone(R.id.iv_arrow, true)
                helper.setGone(R.id.tv_extra, true)
                // A null scheme list is treated as empty, which hides the whole brand row.
                bindBrandIcons(helper, item.config.supportedSchemes ?: emptyList())
                helper.setVisible(R.id.tvNext, true)
                helper.setGone(R.id.iv_check_status, true)
            }

            bindDescription(
                item.baseConfig,
                item.usable,
                helper.getView(R.id.tv_description)
            )
            // This runs after both branches have written tv_extra, so any change it makes there
            // comes last.
            bindSuspendDescription(item.suspendConfig, helper.getView(R.id.tv_extra))
            bindPromotion(item.promoConfig, helper.getView(R.id.tv_promotion_tag))
            // Opacity is applied to the whole item view on every bind, so a recycled usable row
            // returns to full opacity.
            helper.itemView.alpha = if (item.usable) 1f else 0.6f
            helper.getView<View>(R.id.area_change)
                .setThrottledClickListener { selectBank(helper, it) }
        }
    }

    /**
     * Tags the row with action_type "select.bank" and fires its click. Whatever listener the
     * adapter put on the item view handles both kinds of tap and can read the tag to tell a bank
     * change from a plain selection.
     */
    private fun selectBank(helper: BaseViewHolder, it: View) {
        helper.itemView.setTag(R.id.action_type, "select.bank")
        helper.itemView.performClick()
    }

    private fun bindBrandIcons(
        holder: BaseViewHolder,
        supportedSchemes: List<PaymentMethodSupportedSchemes>
    ) {
        // The loop shows icons for indexes 0 to 2, and the size checks after it hide icons 2 and 3
        // when the list is shorter. For example, one scheme leaves only icon 1, and four schemes
        // show all three plus the more indicator.
        if (supportedSchemes.isNotEmpty()) {
            holder.setVisible(R.id.ll_brands, true)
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
            holder.setGone(R.id.iv_brand_icon2, supportedSchemes.size < 2)
            holder.setGone(R.id.iv_brand_icon3, supportedSchemes.size < 3)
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
