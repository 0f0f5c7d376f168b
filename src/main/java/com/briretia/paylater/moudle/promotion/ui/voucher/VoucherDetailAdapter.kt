/*
 * Binds each VoucherDetail2 row into the item_voucher_detail layout through BaseQuickAdapter,
 * which calls convert once for each row it binds, with that row's item.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher

import android.widget.TextView
import com.briretia.commonbiz.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VoucherDetailAdapter(details: MutableList<VoucherDetail2>) :
    BaseQuickAdapter<VoucherDetail2, BaseViewHolder>(R.layout.item_voucher_detail, details) {
    override fun convert(holder: BaseViewHolder, item: VoucherDetail2) {
        holder.getView<TextView>(R.id.tvDetailTitle).apply {
            this.text = item.title
        }
        holder.getView<TextView>(R.id.tvDetailContent).apply {
            // A null content is passed straight to the TextView, which then shows empty text.
            this.text = item.content
        }
    }
}
