/*
 * Binds e-wallet entries in a multi-type list and ignores items of any other type. When the item
 * has a chosen scheme, the row shows that scheme's logo and name, an arrow and a selection mark.
 * Without a scheme, it shows a generic e-wallet title, up to three brand logos from the config and
 * a next label. Both paths then apply the shared description, suspend and promotion helpers, dim
 * unusable rows, and route taps on area_change through the row's own click.
 */
package com.briretia.paylater.utils.paymentMethod.provider

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodEWallet
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.loadWithPlaceholder

class PaymentTypeEWalletItemProvider(
    private val paymentType: String? = null,
    @LayoutRes private val layoutRes: Int = R.layout.layout_payment_method_e_wallet
) : BaseItemProvider<Any>() {

    /**
     * The hosting multi-type adapter sends items to this provider when it reports view type 7 for
     * them.
     */
    override val itemViewType: Int get() = 7

    override val layoutId: Int get() = layoutRes

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentMethodEWallet) {
            val info = item.scheme
            if (info != null) {
                helper.getView<ImageView>(R.id.aciv_logo).loadWithPlaceholder(info.logoUrl, R.drawable.ic_e_wallet)
                helper.setText(R.id.tv_name, info.displayName)
                helper.setVisible(R.id.iv_arrow, true)
                helper.setText(R.id.tv_extra, getString2(R.string.e_wallet_name))
                helper.setVisible(R.id.tv_extra, true)
                helper.setVisible(R.id.iv_check_status, true)
                // The mark shows as selected only when paymentType is exactly "EWALLET_PAY" and
                // the item is usable. The default null paymentType never selects.
                val selected = "EWALLET_PAY" == paymentType && item.usable
                helper.setImageResource(R.id.iv_check_status, if (selected) R.mipmap.ic_cards_list_selected else R.mipmap.ic_cards_list_unselected)
                // With a scheme already chosen, the brand strip and tvNext are hidden; the other
                // branch shows them.
                helper.setGone(R.id.ll_brands, true)
                helper.setGone(R.id.tvNext, true)
            } else {
                helper.setImageResource(R.id.aciv_logo, R.drawable.ic_e_wallet)
                helper.setText(R.id.tv_name, getString2(R.string.e_wallet_name))
                helper.setGone(R.id.iv_arrow, true)
                helper.setGone(R.id.tv_extra, true)
                val schemes = item.config.supportedSchemes ?: emptyList()
                bindBrandIcons(helper, schemes)
                helper.setVisible(R.id.tvNext, true)
                helper.setGone(R.id.iv_check_status, true)
            }

            // These helpers run after either branch. A non-empty suspend description goes into
            // tv_extra, so it replaces the e-wallet label set above. In the no-scheme branch it
            // also makes tv_extra visible again after it was hidden.
            showBaseConfig(item.baseConfig, item.usable, helper.getView(R.id.tv_description))
            showSuspendDescription(item.suspendConfig, helper.getView(R.id.tv_extra))
            showPromoTag(item.promoConfig, helper.getView(R.id.tv_promotion_tag))
            // Unusable rows are drawn at 60% opacity, but area_change still gets its listener.
            helper.itemView.alpha = if (item.usable) 1f else 0.6f

            helper.getView<View>(R.id.area_change).setThrottledClickListener {
                // The tag is set before the synthetic click, so the row's click handling sees it.
                // It is not cleared here, so it stays on the reused view.
                helper.itemView.setTag(167772160, "select.bank")
                helper.itemView.performClick()
            }
        }
    }

    /**
     * Shows one logo for each of the first three schemes and a more indicator when there are more.
     * Two schemes show icons 1 and 2 and hide icon 3 and the indicator. Five schemes show all
     * three icons plus the indicator, and the else branch skips index 3 onward. ic_atome_payment
     * is the placeholder for each logo.
     */
    private fun bindBrandIcons(helper: BaseViewHolder, supportedSchemes: List<PaymentMethodSupportedSchemes>) {
        if (supportedSchemes.isNotEmpty()) {
            helper.setVisible(R.id.ll_brands, true)
            val brandResId = R.drawable.ic_atome_payment
            // With fewer than three schemes, the unused icon slots are hidden.
            helper.setGone(R.id.iv_brand_icon2, supportedSchemes.size < 2)
            helper.setGone(R.id.iv_brand_icon3, supportedSchemes.size < 3)
            supportedSchemes.forEachIndexed { index, info ->
                when (index) {
                    0 -> {
                        helper.getViewOrNull<ImageView>(R.id.iv_brand_icon1)?.also {
                            it.loadWithPlaceholder(info.logoUrl, brandResId)
                        }
                        helper.setGone(R.id.iv_brand_icon1, false)
                    }
                    1 -> {
                        helper.getViewOrNull<ImageView>(R.id.iv_brand_icon2)?.also {
                            it.loadWithPlaceholder(info.logoUrl, brandResId)
                        }
                        helper.setGone(R.id.iv_brand_icon2, false)
                    }
                    2 -> {
                        helper.getViewOrNull<ImageView>(R.id.iv_brand_icon3)?.also {
                            it.loadWithPlaceholder(info.logoUrl, brandResId)
                        }
                        helper.setGone(R.id.iv_brand_icon3, false)
                    }
                    else -> {}
                }
            }
            if (supportedSchemes.size > 3) {
                helper.setGone(R.id.ll_more_icon, false)
            } else {
                helper.setGone(R.id.ll_more_icon, true)
            }
        } else {
            // With no schemes, the whole brand strip is hidden and the icon slots are left
            // unchanged.
            helper.setGone(R.id.ll_brands, true)
        }
    }
}
