/*
 * Binds the "add a payment method" row for PaymentMethodAdd items, inside a multi-type adapter
 * that routes items of view type -1 to this provider. convert first picks the title, logo and
 * action text from paymentMethodType. It then dims the row when the method is unusable and toggles
 * the suspend notice and promotion banner from their optional texts. It hands the description to
 * bindDescription and finally fills up to three brand icons from supportedSchemes.
 */
package app.paymentmethod.items

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.image.loadWithPlaceholder
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodAdd
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AddMethodProvider(@LayoutRes private val layoutRes: Int) : BaseItemProvider<Any>() {
    override val itemViewType: Int = -1
    override val layoutId: Int = layoutRes
    /**
     * Items of any other class are ignored, so the recycled view keeps whatever was bound to it
     * before.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentMethodAdd) {
            // Only "USER_CARD" and "EDDA" set the name, logo and action text; any other type
            // leaves those three views as they were last bound.
            if (item.paymentMethodType == "USER_CARD") {
                helper.setText(R.id.tv_name, R.string.general_card)
                helper.setImageResource(R.id.aciv_logo, R.drawable.ic_payment_type_card)
                helper.setText(R.id.tvAdd, R.string.confirm_page_add)
            } else if (item.paymentMethodType == "EDDA") {
                helper.setText(R.id.tv_name, R.string.bank_account)
                helper.setImageResource(R.id.aciv_logo, R.drawable.ic_payment_type_account)
                helper.setText(R.id.tvAdd, R.string.link)
            }
            // Both branches set alpha explicitly: unusable rows use 0.6 on the container and
            // button, usable rows go back to 1, as a recycled view may still be dimmed.
            if (item.usable) {
                helper.getView<View>(R.id.container).alpha = 1f
                helper.getView<View>(R.id.tvAdd).alpha = 1f
            } else {
                helper.getView<View>(R.id.container).alpha = 0.6f
                helper.getView<View>(R.id.tvAdd).alpha = 0.6f
            }

            // The notice row is hidden when the suspend description is null or empty; its text is
            // written either way.
            helper.setGone(R.id.llTypeUnusable, item.suspendConfig?.description.isNullOrEmpty())
            helper.setText(R.id.tvUnusable, item.suspendConfig?.description)
            helper.setGone(R.id.cl_promotion, item.promoConfig?.textLine.isNullOrEmpty())
            helper.setText(R.id.tv_promotion_text, item.promoConfig?.textLine)
            bindDescription(item.baseConfig, item.usable, helper.getView(R.id.tv_description))
            val supportedSchemes = item.supportedSchemes
            if (!supportedSchemes.isNullOrEmpty()) {
                helper.setGone(R.id.ll_brands, false)
                // Visibility of icons 2 and 3 is decided by count before the loop. For example,
                // two schemes hide icon 3, keep icon 2, and the loop then loads icons 1 and 2.
                helper.setGone(R.id.iv_brand_icon2, supportedSchemes.size < 2)
                helper.setGone(R.id.iv_brand_icon3, supportedSchemes.size < 3)
                // Only indexes 0 to 2 are drawn; any fourth or later scheme shows up only as the
                // "more" indicator set below.
                supportedSchemes.forEachIndexed { index, scheme ->
                    when (index) {
                        0 -> {
                            helper.getViewOrNull<ImageView>(R.id.iv_brand_icon1)?.loadWithPlaceholder(scheme.logoUrl, R.drawable.ic_atome_payment)
                            helper.setGone(R.id.iv_brand_icon1, false)
                        }
                        1 -> {
                            helper.getViewOrNull<ImageView>(R.id.iv_brand_icon2)?.loadWithPlaceholder(scheme.logoUrl, R.drawable.ic_atome_payment)
                            helper.setGone(R.id.iv_brand_icon2, false)
                        }
                        2 -> {
                            helper.getViewOrNull<ImageView>(R.id.iv_brand_icon3)?.loadWithPlaceholder(scheme.logoUrl, R.drawable.ic_atome_payment)
                            helper.setGone(R.id.iv_brand_icon3, false)
                        }
                    }
                }
                if (supportedSchemes.size > 3) {
                    helper.setGone(R.id.ll_more_icon, false)
                } else {
                    helper.setGone(R.id.ll_more_icon, true)
                }
            } else {
                helper.setGone(R.id.ll_brands, true)
            }
        }
    }
}
