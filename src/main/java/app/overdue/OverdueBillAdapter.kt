/*
 * Binds each installment of an overdue order to one bill card. The card shows a label built from
 * the installment's sequence, the outstanding amount after waiver, an optional waived-coupon line
 * and up to three fee rows. Fees whose resolved label is empty are filtered out before they are
 * placed into rows. Tapping a fee row's tip icon sends that fee's type to the feeTipListener given
 * by the creator.
 */
package app.overdue

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FeeDetail
import com.briretia.commonbiz.network.Installment
import com.briretia.core.utils.getString2
import com.briretia.core.utils.gone
import com.briretia.core.utils.visible
import com.briretia.paylater.moudle.order.data.OrderFeeLabelResolver
import com.briretia.paylater.moudle.payment.widget.DueAmountItem
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.utils.CurrencyUtils
import com.briretia.paylater.utils.DateFormatUtils
import com.briretia.paylater.utils.paymentLabel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OverdueBillAdapter(
    private val feeTipListener: (feeType: String) -> Unit
) : BaseQuickAdapter<Installment, BaseViewHolder>(R.layout.item_overdur_bill) {

    override fun convert(holder: BaseViewHolder, item: Installment) {
        // The shown label number is one more than seq, so seq 0 gives paymentLabel(1); when seq is
        // null the bill name text is not set.
        item.seq?.let {
            holder.setText(
                R.id.tvBillName, paymentLabel(it.toInt() + 1)
            )
        }
        // bind main
        holder.getView<DueAmountItem>(R.id.dai_total).setRightText(
            "${CurrencyUtils.currencySymbol(item.currency)}${item.outstandingAmountAfterWaiver}")
        // bind waive
        val walifiedItem = holder.getView<DueAmountItem>(R.id.dai_waived)
        val discountAmount = item.couponDiscountAmount
        val diffTime = item.consumeExpirationTime
        // The waived line shows only when there is an expiration time and a non-zero discount;
        // otherwise it is hidden, so a recycled card drops the line from a previous bind.
        if (diffTime != null && CommonUiUtils.isNonZeroAmount(discountAmount)) {
            walifiedItem.visible()
            walifiedItem.setLeftText(getString2(R.string.waived_valid_till,
                DateFormatUtils.formatMonthDay(diffTime)
            ))
            walifiedItem.setRightText(
                "-${CurrencyUtils.currencySymbol(item.currency)}${discountAmount}")
        } else {
            walifiedItem.gone()
        }

        // bind fee item
        val feeItem = listOf(
            holder.getView<DueAmountItem>(R.id.dai_admin_fee),
            holder.getView<DueAmountItem>(R.id.dai_payment_fee),
            holder.getView<DueAmountItem>(R.id.dai_processing_fee),
        )

        // Fees with an empty label are dropped before indexing, so labelled fees fill the three
        // rows in order, any beyond the third are ignored and rows without a fee are hidden.
        val labelledFees = item.feeDetails?.filter {
            OrderFeeLabelResolver.getFeeLabel(it.feeType).isNotEmpty()
        }
        feeItem.forEachIndexed { index, row ->
            bindFeeItem(row, labelledFees?.getOrNull(index), item.currency)
        }
    }

    /**
     * A missing row view is skipped; a missing fee hides the row instead.
     */
    private fun bindFeeItem(item: DueAmountItem?, detail: FeeDetail?, currency: String?) {
        if (item == null) {
            return
        }
        if (detail != null) {
            item.visible()
            item.setRightText(CurrencyUtils.currencySymbol(currency) + detail.outstandingAmount)
            item.setLeftText(OrderFeeLabelResolver.getFeeLabel(detail.feeType))
            // The tip callback captures this row's detail, so each icon reports its own fee type.
            item.setTipIconVisible {
                notifyFeeTip(detail)
            }
        } else {
            item.gone()
        }
    }

    private fun notifyFeeTip(detail: FeeDetail) {
        // A null fee type is passed to the listener as an empty string.
        feeTipListener.invoke(detail.feeType.orEmpty())
    }

}
