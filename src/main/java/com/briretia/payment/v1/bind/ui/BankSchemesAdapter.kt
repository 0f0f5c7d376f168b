/*
 * Renders each supported bank scheme as a row in the item_bank_local layout, showing the name, the
 * logo, a check icon or a right arrow, and an optional amount range. The optional CommUIConfig
 * decides which of these appear, and only its SelectBankListConfig variant can show the check icon
 * or the amount. The scheme passed as selectedScheme decides which row gets the selected icon.
 */
package com.briretia.payment.v1.bind.ui

import android.widget.ImageView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.PaymentMethodSupportedSchemes
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.CommUIConfig
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BankSchemesAdapter(
    private val commUIConfig: CommUIConfig?,
    private val selectedScheme: PaymentMethodSupportedSchemes?
) :
    BaseQuickAdapter<PaymentMethodSupportedSchemes, BaseViewHolder>(R.layout.item_bank_local) {

    override fun convert(holder: BaseViewHolder, item: PaymentMethodSupportedSchemes) {
        val name = item.name()
        // A null or empty name shows as a single dash, so the row is never blank.
        holder.setText(R.id.account_name, if (name.isNullOrEmpty()) "-" else name)
        val accountIcon = holder.getView<ImageView>(R.id.account_icon)
        // The same default drawable covers both the loading state and a failed or missing logo.
        Glide.with(accountIcon).load(item.logo()).placeholder(R.drawable.ic_bank_default_edda)
            .error(R.drawable.ic_bank_default_edda)
            .into(accountIcon)

        // Each branch sets every toggled view explicitly, because holders are reused and would
        // otherwise keep an earlier row's visibility.
        when (commUIConfig) {
            is CommUIConfig.SelectBankListConfig -> {
                if (commUIConfig.showSelector) {
                    holder.setVisible(R.id.iv_check_status, true)
                    holder.setGone(R.id.iv_arrow_right, true)
                } else {
                    holder.setGone(R.id.iv_check_status, true)
                    holder.setVisible(R.id.iv_arrow_right, true)
                }

                if (commUIConfig.showAmount) {
                    holder.setVisible(R.id.bank_amount, true)
                    holder.setText(
                        R.id.bank_amount,
                        ViewUtils.getString(
                            R.string.otc_amount_range,
                            item.minAmount.toString(),
                            item.maxAmount.toString()
                        )
                    )
                } else {
                    holder.setGone(R.id.bank_amount, true)
                }
            }
            else -> {
                holder.setGone(R.id.iv_check_status, true)
                holder.setVisible(R.id.iv_arrow_right, true)
                holder.setGone(R.id.bank_amount, true)
            }
        }

        // The icon is set even when the check view is gone, so it is already right if a later bind
        // shows it.
        holder.setImageResource(
            R.id.iv_check_status,
            if (isSelectedScheme(item)) {
                R.mipmap.ic_cards_list_selected
            } else {
                R.mipmap.ic_cards_list_unselected
            }
        )
    }

    private fun isSelectedScheme(item: PaymentMethodSupportedSchemes): Boolean {
        // Rows match on supportedBrand only. With no selectedScheme the right side is null, so any
        // item whose supportedBrand is null counts as selected.
        return item.supportedBrand == selectedScheme?.supportedBrand
    }
}
