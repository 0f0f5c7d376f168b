/*
 * Binds each Installment of an overdue bill into one list row: a numbered bill title, the
 * outstanding total after waiver, an optional waived-coupon row and up to three fee rows. convert
 * fills the row and hands each fee row to bindFeeDetailOrGone. bindFeeDetailOrGone also wires that
 * row's tip icon to the fee type callback passed into the constructor.
 */
package com.briretia.paylater.moudle.payment.overdue.ui.adapter

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FeeDetail
import com.briretia.commonbiz.network.Installment
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.order.data.OrderFeeLabelResolver
import com.briretia.paylater.moudle.payment.widget.DueAmountItem
import com.briretia.paylater.utils.DateFormatUtils
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.utils.isNonZeroAmount
import com.briretia.paylater.utils.paymentLabel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OrderBillItemAdapter(
    private val onFeeTipClickListener: ((String) -> Unit)
) : BaseQuickAdapter<Installment, BaseViewHolder>(R.layout.item_overdur_bill) {
    override fun convert(holder: BaseViewHolder, item: Installment) {
        // seq is zero-based, so seq 0 is labelled through paymentLabel(1). A null seq leaves the
        // title as whatever a reused row last held.
        item.seq?.let { holder.setText(R.id.tvBillName, paymentLabel(it.toInt().inc())) }
        holder.getView<DueAmountItem>(R.id.dai_total).setRightText(
            CurrencyUtils.currencySymbol(item.currency) + item.outstandingAmountAfterWaiver)

        val discount = holder.getView<DueAmountItem>(R.id.dai_waived)
        // The waived row needs both an expiry time and a coupon amount that passes
        // isNonZeroAmount. Otherwise it is hidden, so a reused row never keeps a stale discount.
        if (item.consumeExpirationTime != null && isNonZeroAmount(item.couponDiscountAmount)) {
            discount.show()
            discount.setLeftText(
                ViewUtils.getString(
                    R.string.waived_valid_till,
                    item.consumeExpirationTime?.let { DateFormatUtils.formatMonthDay(it) }
                ))
            discount.setRightText("-" + CurrencyUtils.currencySymbol(item.currency) + item.couponDiscountAmount)
        } else {
            discount.hide()
        }

        // These are fixed slots filled by position, not by fee type.
        val dais = listOf<DueAmountItem>(
            holder.getView(R.id.dai_admin_fee),
            holder.getView(R.id.dai_payment_fee),
            holder.getView(R.id.dai_processing_fee)
        )

        // Only fee types with a display name are shown, in the order of the fee rows
        dais.forEach { bindFeeDetailOrGone(it, null, item.currency) }
        // The n-th labelled fee goes to the n-th slot. A fourth or later labelled fee gets null
        // from getOrNull and is skipped, and unused slots stay hidden from the reset above.
        item.feeDetails
            ?.filter { OrderFeeLabelResolver.getFeeLabel(it.feeType).isNotEmpty() }
            ?.forEachIndexed { index, feeDetail ->
                val feeItem = dais.getOrNull(index)
                bindFeeDetailOrGone(feeItem, feeDetail, item.currency)
            }
    }

    /**
     * A null row does nothing; a null detail hides the row.
     */
    private fun bindFeeDetailOrGone(item: DueAmountItem?, detail: FeeDetail?, currency: String?) {
        item ?: return
        if (detail != null) {
            item.show()
            item.setRightText(CurrencyUtils.currencySymbol(currency) + detail.outstandingAmount)
            item.setLeftText(OrderFeeLabelResolver.getFeeLabel(detail.feeType))
            // A null fee type reaches the listener as an empty string.
            item.setTipIconVisible { onFeeTipClickListener.invoke(detail.feeType.orEmpty()) }
        } else {
            item.hide()
        }
    }
}
