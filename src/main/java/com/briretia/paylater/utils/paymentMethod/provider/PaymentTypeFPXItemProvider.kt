/*
 * Binds one row of a multi-type list adapter for an online-banking payment method, taking its data
 * from a PaymentMethodFpx item. convert picks one of two looks for the same layout: when the item
 * carries a chosen scheme it shows that bank with a check mark, and otherwise it shows a generic
 * label, up to three brand logos via bindBrandIcons and a next prompt. Shared helpers then fill
 * the description, suspension text and promo tag. A throttled click on the change area tags the
 * row view and replays its click, so the adapter's item-click handling runs.
 */
package com.briretia.paylater.utils.paymentMethod.provider

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodFpx
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.utils.ViewUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.loadWithPlaceholder

/**
 * paymentType is compared with "ONLINE_BANKING" to decide the check mark. Any layout passed as
 * layoutRes must contain every view id that convert and bindBrandIcons touch.
 */
class PaymentTypeFPXItemProvider(private val paymentType: String? = null, private val layoutRes: Int = R.layout.layout_payment_method_fpx) : BaseItemProvider<Any>() {

    /**
     * The adapter routes items whose type resolves to 6 to this provider, so no other provider in
     * the same adapter may return 6.
     */
    override val itemViewType: Int
        get() = 6

    /**
     * Items that are not PaymentMethodFpx leave the view untouched, so a recycled view keeps
     * whatever it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentMethodFpx) {
            helper.setImageResource(R.id.aciv_logo, R.drawable.ic_fpx)
            item.scheme?.let {
                helper.setText(R.id.tv_name, it.displayName)
                helper.setVisible(R.id.iv_arrow, true)
                helper.setText(R.id.tv_extra, ViewUtils.getString(R.string.online_banking))
                helper.setVisible(R.id.tv_extra, true)
                helper.setVisible(R.id.iv_check_status, true)
                // The row is drawn as selected only when both conditions hold. For example,
                // paymentType "ONLINE_BANKING" with usable false still shows the unselected icon.
                helper.setImageResource(
                    R.id.iv_check_status,
                    if ("ONLINE_BANKING" == paymentType && item.usable) R.mipmap.ic_cards_list_selected else R.mipmap.ic_cards_list_unselected
                )
                helper.setGone(R.id.ll_brands, true)
                helper.setGone(R.id.tvNext, true)
            } ?: let {
                helper.setText(R.id.tv_name, ViewUtils.getString(R.string.online_banking))
                helper.setGone(R.id.iv_arrow, true)
                helper.setGone(R.id.tv_extra, true)
                bindBrandIcons(helper, item.config.supportedSchemes ?: emptyList())
                helper.setGone(R.id.iv_check_status, true)
                helper.setVisible(R.id.tvNext, true)
            }
            // These helpers run after either branch, so whatever they write wins. tv_extra is
            // handed to showSuspendDescription even after the scheme branch has set its text.
            showBaseConfig(item.baseConfig, item.usable, helper.getView<TextView>(R.id.tv_description))
            showSuspendDescription(item.suspendConfig, helper.getView(R.id.tv_extra))
            showPromoTag(item.promoConfig, helper.getView(R.id.tv_promotion_tag))
            // Unusable rows are still fully bound, only dimmed to 60% opacity.
            helper.itemView.alpha = if (item.usable) 1F else 0.6F
            ViewUtils.setThrottledClickListener(helper.getView<View>(R.id.area_change)) {
                // marks the item click as coming from the bank selection area
                helper.itemView.setTag(167772160, "select.bank")
                // Replaying the row's own click sends the tap to the item-click listener, which
                // can read the tag to tell where it came from.
                helper.itemView.performClick()
            }
        }
    }

    /**
     * Shows at most three logos. Slots two and three are hidden up front when the list is shorter.
     * With 2 schemes, icon3 is gone and icons 1 and 2 load. With 5 schemes, three logos load,
     * indices 3 and 4 are skipped, and the more indicator appears.
     */
    private fun bindBrandIcons(helper: BaseViewHolder, supportedSchemes: List<PaymentMethodSupportedSchemes>) {
        if (supportedSchemes.isEmpty()) {
            helper.setGone(R.id.ll_brands, true)
        } else {
            helper.setVisible(R.id.ll_brands, true)
            helper.setGone(R.id.iv_brand_icon2, supportedSchemes.size < 2)
            helper.setGone(R.id.iv_brand_icon3, supportedSchemes.size < 3)
            supportedSchemes.forEachIndexed { index, schemes ->
                when (index) {
                    0 -> {
                        helper.getViewOrNull<ImageView>(R.id.iv_brand_icon1)?.let {
                            it.loadWithPlaceholder(schemes.logoUrl, R.drawable.ic_atome_payment)
                        }
                        helper.setGone(R.id.iv_brand_icon1, false)
                    }
                    1 -> {
                        helper.getViewOrNull<ImageView>(R.id.iv_brand_icon2)?.let {
                            it.loadWithPlaceholder(schemes.logoUrl, R.drawable.ic_atome_payment)
                        }
                        helper.setGone(R.id.iv_brand_icon2, false)
                    }
                    2 -> {
                        helper.getViewOrNull<ImageView>(R.id.iv_brand_icon3)?.let {
                            it.loadWithPlaceholder(schemes.logoUrl, R.drawable.ic_atome_payment)
                        }
                        helper.setGone(R.id.iv_brand_icon3, false)
                    }
                    else -> {
                    }
                }
            }
            // The more indicator appears only when there are more schemes than the three logo
            // slots.
            if (supportedSchemes.size > 3) {
                helper.setGone(R.id.ll_more_icon, false)
            } else {
                helper.setGone(R.id.ll_more_icon, true)
            }
        }
    }

    override val layoutId: Int
        get() = layoutRes
}
