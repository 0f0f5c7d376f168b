/*
 * Maps one orders-response item to a list-row data object chosen by its bill state, and returns
 * null for any other state. isFirst and isLast come from comparing the zero-based index with
 * totalCount, and previousItem is never read. Repaid and refunded rows carry only merchant and
 * status. Ongoing, overdue and partially refunded rows also get an instalment label, a due-date
 * label and an amount prefixed with the currency symbol.
 */
package com.briretia.paylater.moudle.main.data

import app.order.OrderFullyPaidData
import app.order.OrderNormalData
import app.order.OrderOverdueData
import app.order.OrderPartiallyRefundedData
import app.order.OrderRefundedData
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OrdersResponseItem
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.CurrencyUtils

fun toListItem(item: OrdersResponseItem, index: Int, totalCount: Int, previousItem: OrdersResponseItem?): Any? {
    val isFirst = index == 0
    // With totalCount 3, only index 2 is last. A single item (totalCount 1) is both first and
    // last.
    val isLast = index == totalCount - 1
    
    return when (item.getOrderState()) {
        OrdersResponseItem.BillState.REPAID -> {
            OrderFullyPaidData(item.id, item.merchant?.logoUrl, item.merchant?.name ?: "", isFirst, isLast, item.merchant, item.status ?: "")
        }

        OrdersResponseItem.BillState.ONGOING -> {
            // nextDueSeq counts from zero, so a missing value becomes 0. For example, nextDueSeq 2
            // with tenor 6 passes 3 and 6 to the instalment string.
            val currentInstalment = (item.nextDueSeq ?: 0)
            val paidInstalmentText = ViewUtils.getString2(R.string.xx_instalment, currentInstalment + 1, item.tenor ?: 0)
            val dueDateText = ViewUtils.getString2(R.string.due_on_date, item.nextDueDateTimeString ?: "")
            // The symbol is joined to the preformatted amount string, so a null amount leaves only
            // the symbol.
            val amountText = CurrencyUtils.currencySymbol(item.currency) + item.nextDueAmountString.orEmpty()
            OrderNormalData(item.id, item.merchant?.logoUrl, item.merchant?.name, paidInstalmentText, dueDateText, amountText, isFirst, isLast, item.merchant, item.status ?: "")
        }

        OrdersResponseItem.BillState.OVERDUE -> {
            val currentInstalment = (item.nextDueSeq ?: 0)
            // The bounds check stops get from throwing when nextDueSeq runs past the bill list or
            // bills is null, and the date label then gets an empty string. Unlike the ongoing
            // case, the due date comes from the bill at nextDueSeq, not from
            // nextDueDateTimeString.
            val currentBill = if (currentInstalment < (item.bills?.size ?: 0)) item.bills?.get(currentInstalment) else null
            val overdueInstalmentText = ViewUtils.getString2(R.string.xx_instalment, currentInstalment + 1, item.tenor ?: 0)
            val overdueDateText = ViewUtils.getString2(R.string.due_on_date, currentBill?.dueDatetimeString ?: "")
            val overdueAmountText = CurrencyUtils.currencySymbol(item.currency) + item.nextDueAmountString.orEmpty()
            OrderOverdueData(item.id, item.merchant?.logoUrl, item.merchant?.name, overdueInstalmentText, overdueDateText, overdueAmountText, isFirst, isLast, item.merchant, item.status ?: "")
        }
        
        // Builds the same three labels as the overdue case, including taking the date from the
        // indexed bill.
        OrdersResponseItem.BillState.PARTIAL_REFUNDED -> {
            val currentInstalment = (item.nextDueSeq ?: 0)
            val currentBill = if (currentInstalment < (item.bills?.size ?: 0)) item.bills?.get(currentInstalment) else null
            val partialRefundedInstalmentText = ViewUtils.getString2(R.string.xx_instalment, currentInstalment + 1, item.tenor ?: 0)
            val partialRefundedDateText = ViewUtils.getString2(R.string.due_on_date, currentBill?.dueDatetimeString ?: "")
            val partialRefundedAmountText = CurrencyUtils.currencySymbol(item.currency) + item.nextDueAmountString.orEmpty()
            OrderPartiallyRefundedData(item.id, item.merchant?.logoUrl, item.merchant?.name, partialRefundedInstalmentText, partialRefundedDateText, partialRefundedAmountText, isFirst, isLast, item.merchant, item.status ?: "")
        }

        OrdersResponseItem.BillState.REFUNDED -> {
            // isFirst and isLast keep their defaults
            OrderRefundedData(item.id, item.merchant?.logoUrl, item.merchant?.name, merchantInfo = item.merchant, status = item.status ?: "")
        }
        else -> null
    }
}
