/*
 * Builds the bills list from five row providers, one for each order data class. Each provider is
 * tied to a view type, a layout and a fixed bill state. getItemType maps each item's class to its
 * view type. In every provider, rowOf first reduces the order object to a shared BillRow, then the
 * provider binds that row. Click handlers are set again on each bind, so a recycled view always
 * reports the order it currently shows.
 */
package billadapter

import android.widget.ImageView
import app.order.OrderFullyPaidData
import app.order.OrderNormalData
import app.order.OrderOverdueData
import app.order.OrderPartiallyRefundedData
import app.order.OrderRefundedData
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OrdersResponseItem
import com.briretia.paylater.moudle.main.ui.OrderBillListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The pay-later bills list: one row type for each order state the bills view model maps
 * (ongoing, overdue, fully paid, partially refunded, refunded). A tap on the merchant part of a
 * row reports the merchant brand through onOrderChanged; a tap elsewhere reports the order's bill
 * state through onBillStateChanged.
 */
class BillsAdapter(private val listener: OrderBillListener) : BaseProviderMultiAdapter<Any>() {

    init {
        // The bill state a provider reports depends on which provider handled the row, not on the
        // order object itself. This mapping therefore has to match getItemType.
        addItemProvider(BillRowProvider(TYPE_ONGOING, R.layout.item_bills_default, OrdersResponseItem.BillState.ONGOING))
        addItemProvider(BillRowProvider(TYPE_OVERDUE, R.layout.item_bills_overdue, OrdersResponseItem.BillState.OVERDUE))
        addItemProvider(BillRowProvider(TYPE_REPAID, R.layout.item_bills_fully_paid, OrdersResponseItem.BillState.REPAID))
        addItemProvider(BillRowProvider(TYPE_PARTIAL_REFUNDED, R.layout.item_bills_partially_refunfd, OrdersResponseItem.BillState.PARTIAL_REFUNDED))
        addItemProvider(BillRowProvider(TYPE_REFUNDED, R.layout.item_bills_refund, OrdersResponseItem.BillState.REFUNDED))
    }

    /**
     * Any item not matched above, including OrderRefundedData, goes to the refunded row type.
     */
    override fun getItemType(data: List<Any>, position: Int): Int = when (data[position]) {
        is OrderNormalData -> TYPE_ONGOING
        is OrderOverdueData -> TYPE_OVERDUE
        is OrderFullyPaidData -> TYPE_REPAID
        is OrderPartiallyRefundedData -> TYPE_PARTIAL_REFUNDED
        else -> TYPE_REFUNDED
    }

    /** The fields a bill row shows, whichever order type the row holds. */
    private class BillRow(
        val orderId: String?,
        val logoUrl: String?,
        val name: String?,
        val process: String?,
        val deadline: String?,
        val price: String?,
        val merchantBrandId: String?,
    )

    /**
     * Fully paid and refunded orders have no process, deadline or price, so their rows set those
     * texts to null.
     */
    private fun rowOf(item: Any): BillRow? = when (item) {
        is OrderNormalData -> BillRow(item.orderID, item.imgUrl, item.name, item.process, item.deadline, item.price, item.merchantInfo?.merchantBrandId)
        is OrderOverdueData -> BillRow(item.orderID, item.imgUrl, item.name, item.process, item.deadline, item.price, item.merchantInfo?.merchantBrandId)
        is OrderFullyPaidData -> BillRow(item.orderID, item.imgUrl, item.name, null, null, null, item.merchantInfo?.merchantBrandId)
        is OrderPartiallyRefundedData -> BillRow(item.orderID, item.imgUrl, item.name, item.process, item.deadline, item.price, item.merchantInfo?.merchantBrandId)
        is OrderRefundedData -> BillRow(item.orderID, item.imgUrl, item.name, null, null, null, item.merchantInfo?.merchantBrandId)
        else -> null
    }

    private inner class BillRowProvider(
        override val itemViewType: Int,
        override val layoutId: Int,
        private val billState: OrdersResponseItem.BillState,
    ) : BaseItemProvider<Any>() {

        override fun convert(helper: BaseViewHolder, item: Any) {
            // An item of an unknown class that reached the refunded provider is left unbound here.
            val row = rowOf(item) ?: return
            helper.setText(R.id.tv_merchant_name, row.name)
            // These views are looked up with getViewOrNull, so layouts without a process, deadline
            // or price view are skipped instead of failing.
            helper.getViewOrNull<android.widget.TextView>(R.id.tv_bill_process)?.text = row.process
            helper.getViewOrNull<android.widget.TextView>(R.id.tv_bill_deadline)?.text = row.deadline
            helper.getViewOrNull<android.widget.TextView>(R.id.tv_bill_price)?.text = row.price
            val logo = helper.getView<ImageView>(R.id.iv_merchant_logo)
            Glide.with(logo).load(row.logoUrl).into(logo)
            // Reports the order id and brand id as they are. Either may be null, and the listener
            // must handle that.
            helper.getView<android.view.View>(R.id.layout_merchant).setOnClickListener {
                listener.onOrderChanged(row.orderId, row.merchantBrandId)
            }
            helper.itemView.setOnClickListener {
                // A row without an order id does not respond to taps outside the merchant area.
                row.orderId?.let { listener.onBillStateChanged(it, billState) }
            }
        }
    }

    companion object {
        /**
         * Type codes for the five order states. Each is used both to register a provider and to
         * return it from getItemType.
         */
        private const val TYPE_ONGOING = 1
        private const val TYPE_OVERDUE = 2
        private const val TYPE_REPAID = 3
        private const val TYPE_PARTIAL_REFUNDED = 4
        private const val TYPE_REFUNDED = 5
    }
}
