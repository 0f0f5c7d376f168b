package tracking

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass.Action

/**
 * Exposure of the home page's followed-merchants row: each merchant seen in the row is reported with
 * its visible proportion, and each one scrolled past with the time it was in view, with the same
 * fields as the row's click.
 */
class FollowingEventHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val location: ETLocation?
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    override fun setItemRatioText(item: Any, position: Int, ratio: String) {
        if (item !is MerchantBrand) return
        AnalyticsTracker.trackEvent(
            action = Action.FollowingMerchantBrandObserve,
            actionLocation = location,
            params = mapOf(
                "merchantBrandId" to item.id,
                "merchantBrandIndex" to item.dataIndex.toString(),
                "updated" to item.updated.toString(),
                "observeProportion" to ratio
            )
        )
    }

    override fun setItemExposure(item: Any, position: Int, duration: Long, ratio: String) {
        if (item !is MerchantBrand) return
        AnalyticsTracker.trackEvent(
            action = Action.FollowingMerchantBrandSlideSkipObserve,
            actionLocation = location,
            params = mapOf(
                "merchantBrandId" to item.id,
                "merchantBrandIndex" to item.dataIndex.toString(),
                "updated" to item.updated.toString(),
                "observeProportion" to ratio,
                "duration" to duration.toString()
            )
        )
    }
}
