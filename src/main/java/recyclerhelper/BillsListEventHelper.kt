package recyclerhelper

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.order.OrderFullyPaidData
import app.order.OrderNormalData
import app.order.OrderOverdueData
import app.order.OrderPartiallyRefundedData
import app.order.OrderRefundedData
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass

/**
 * Reports which rows of the pay-later bills list were seen (BillsObserve, with the row's order id,
 * position, status and visible share) on the bills page.
 */
class BillsListEventHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val pageLocation: ETLocation?,
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    /**
     * Starts a new exposure pass over the rows shown now, as after a refresh.
     */
    fun flushExposure() {
        trackInitialObserve(true)
    }

    override fun setItemRatioText(item: Any, position: Int, ratio: String) {
        val orderId = orderIdOf(item) ?: return
        AnalyticsTracker.trackEvent(
            action = ActionOuterClass.Action.BillsObserve,
            pageLocation = pageLocation,
            params = mapOf(
                "orderId" to orderId,
                "index" to position.toString(),
                "status" to statusOf(item),
                "observeProportion" to ratio,
            ),
        )
    }

    // The bills page has no slide-skip event, so the time a row stayed visible is not reported.
    override fun setItemExposure(item: Any, position: Int, duration: Long, ratio: String) {
    }

    private fun orderIdOf(item: Any): String? = when (item) {
        is OrderNormalData -> item.orderID
        is OrderOverdueData -> item.orderID
        is OrderFullyPaidData -> item.orderID
        is OrderPartiallyRefundedData -> item.orderID
        is OrderRefundedData -> item.orderID
        else -> null
    }

    private fun statusOf(item: Any): String? = when (item) {
        is OrderNormalData -> item.status
        is OrderOverdueData -> item.status
        is OrderFullyPaidData -> item.status
        is OrderPartiallyRefundedData -> item.status
        is OrderRefundedData -> item.status
        else -> null
    }
}
