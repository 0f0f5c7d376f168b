package tracking

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.Deals
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass.Action

/**
 * Exposure of one deals tab: each deal seen in the list is reported with its visible proportion,
 * and each one scrolled past with the time it was in view, with the same fields as the deal's click.
 */
class DealsEventHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val location: ETLocation?,
    private val tab: String
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    /**
     * Reports the deals now in view, starting the count afresh.
     */
    fun reportExposure() = trackInitialObserve(true)

    override fun setItemRatioText(item: Any, position: Int, ratio: String) {
        if (item !is Deals) return
        AnalyticsTracker.trackEvent(
            action = Action.DealsObserve,
            actionLocation = location,
            params = mapOf(
                "dealsId" to item.id,
                "dealsName" to item.name,
                "dealsIndex" to item.dataIndex.toString(),
                "tab" to tab,
                "observeProportion" to ratio
            )
        )
    }

    override fun setItemExposure(item: Any, position: Int, duration: Long, ratio: String) {
        if (item !is Deals) return
        AnalyticsTracker.trackEvent(
            action = Action.DealsSlideSkipObserve,
            actionLocation = location,
            params = mapOf(
                "dealsId" to item.id,
                "dealsName" to item.name,
                "dealsIndex" to item.dataIndex.toString(),
                "tab" to tab,
                "observeProportion" to ratio,
                "duration" to duration.toString()
            )
        )
    }
}
