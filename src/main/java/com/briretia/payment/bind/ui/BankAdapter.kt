/*
 * Binds each Bank to the shared simple list row: the row is resized to 48, shows the bank name,
 * and is marked as selected or not from the item's isSelected flag.
 */
package com.briretia.payment.bind.ui

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Bank
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.resize
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BankAdapter : BaseQuickAdapter<Bank, BaseViewHolder>(R.layout.item_common_simple) {
    override fun convert(holder: BaseViewHolder, item: Bank) {
        holder.itemView.resize(48)
        holder.setText(R.id.tvName, item.bankName)
        // Both branches set the background and the check icon because rows are recycled, so a row
        // once shown as selected must be reset when it later holds an unselected bank.
        if (item.isSelected) {
            holder.itemView.setBackgroundColor(ViewUtils.getColor(com.briretia.commonbiz.R.color.bg_grey))
            holder.setGone(com.briretia.commonbiz.R.id.ivChecked, false)
        } else {
            holder.itemView.setBackgroundColor(ViewUtils.getColor(com.briretia.commonbiz.R.color.white))
            holder.setGone(com.briretia.commonbiz.R.id.ivChecked, true)
        }
    }
}
