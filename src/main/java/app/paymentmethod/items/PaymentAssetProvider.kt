/*
 * Binds one payment asset row in a multi-type list: logo, masked number, primary tag, selection
 * marker, description, promotion tag and expiry or suspension text. convert ignores items that are
 * not PaymentAsset and passes text views to the shared binders for description, promotion and
 * suspension. Since rows are recycled, each branch sets visibility and images itself.
 */
package app.paymentmethod.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.image.loadWithPlaceholder
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentAsset
import com.briretia.commonbiz.network.PaymentMethodsResp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setVisible
import com.briretia.paylater.utils.DateFormatUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import timber.log.Timber

/**
 * In selectable mode the check marker shows and the arrow hides, otherwise the reverse; a non-null
 * selectedId overrides each item's default flag when marking the chosen row.
 */
class PaymentAssetProvider(
    private val selectable: Boolean,
    selectedId: String?,
    @param:LayoutRes override val layoutId: Int
) : BaseItemProvider<Any>() {

    private val selectedId: String? = selectedId

    /**
     * Type 1 routes PaymentAsset rows here, apart from title rows of type 3.
     */
    override val itemViewType: Int
        get() = 1

    private fun bindOtherInfo(helper: BaseViewHolder, item: PaymentAsset) {
        // Types other than these two leave the expiry view with its previous visibility and text;
        // a card shows it only when both month and year are present.
        when (item.paymentMethodType) {
            "USER_CARD" -> {
                helper.getViewOrNull<TextView>(R.id.tv_other_info)?.let {
                    it.setVisible(item.expMonth != null && item.expYear != null)
                }

                helper.setText(
                    R.id.tv_other_info,
                    context.getString(R.string.valid_thru) + ":" + PaymentMethodsResp.formatTwoDigits(item.expMonth) + "-" + item.expYear
                )
            }

            "EDDA" -> {
                helper.getViewOrNull<TextView>(R.id.tv_other_info)?.let {
                    it.setVisible(item.expDate != null)
                }

                helper.setText(
                    R.id.tv_other_info,
                    getString2(
                        R.string.end_date,
                        item.expDate?.let { DateFormatUtils.formatDateWithSeparator(it, "-") }
                    )
                )
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is PaymentAsset) {
            helper.getViewOrNull<ImageView>(R.id.iv_icon)?.let {
                it.loadWithPlaceholder(item.logoUrl, R.drawable.ic_bank_empty)
            }

            helper.setText(R.id.tv_number, "**** " + item.last4)
            // The primary tag appears only for rank exactly 1; null hides it.
            helper.setGone(R.id.tv_tag_primary, !(item.rank != null && item.rank == 1))

            helper.setGone(R.id.iv_check_status, !selectable)

            helper.setGone(R.id.iv_arrow, selectable)

            if (selectable) {
                // Without a selection the item's own default flag marks it; otherwise only the row
                // whose instrument id equals selectedId gets the selected image.
                if (selectedId == null) {
                    helper.setImageResource(
                        R.id.iv_check_status,
                        if (item.isDefault()) R.mipmap.ic_cards_list_selected else R.mipmap.ic_cards_list_unselected
                    )
                } else {
                    helper.setImageResource(
                        R.id.iv_check_status,
                        if ((item.aaclubPaymentInstrumentId == selectedId)) R.mipmap.ic_cards_list_selected else R.mipmap.ic_cards_list_unselected
                    )
                }
            }

            // Unusable rows dim icon and number to 60 percent opacity.
            helper.getView<View>(R.id.iv_icon).alpha = (if (item.isUsable) 1.0f else 0.6f)
            helper.getView<View>(R.id.tv_number).alpha = (if (item.isUsable) 1.0f else 0.6f)
            bindDescription(
                item.baseConfig,
                item.isUsable,
                helper.getView<TextView>(R.id.tv_description)
            )
            bindPromotion(
                item.promoConfig,
                helper.getView<TextView>(R.id.tv_promotion_tag)
            )

            // For unusable rows the gray circle replaces the marker set above, so they never look
            // selected; errors here are logged rather than thrown.
            try {
                if (item.isUsable) {
                    bindOtherInfo(helper, item)
                } else {
                    // Hidden first, so a row without suspend text keeps no recycled text.
                    helper.setGone(R.id.tv_other_info, true)
                    bindSuspendDescription(
                        item.suspendConfig,
                        helper.getView<TextView>(R.id.tv_other_info)
                    )
                    helper.setImageResource(
                        R.id.iv_check_status,
                        R.drawable.shape_circle_solid_gray_e6e8f5
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
