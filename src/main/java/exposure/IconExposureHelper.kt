package exposure

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.Icon
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.analytics.ETLocation
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass.Action

/**
 * Exposure of the home page's top icon row: each icon seen is reported with the fields of its click
 * (TopIconClick) and its visible proportion. stop() detaches the helper from the row.
 */
class IconExposureHelper(
    private val recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val location: ETLocation?
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    override fun setItemRatioText(item: Any, position: Int, ratio: String) {
        if (item !is Icon) return
        AnalyticsTracker.trackEvent(
            action = Action.TopIconObserve,
            actionLocation = location,
            params = mapOf(
                "configId" to item.id,
                "label" to item.title,
                "url" to item.actionUrl,
                "observeProportion" to ratio
            )
        )
    }

    override fun setItemExposure(item: Any, position: Int, duration: Long, ratio: String) {}

    fun stop() {
        recyclerView.removeOnScrollListener(this)
        recyclerView.removeOnChildAttachStateChangeListener(this)
    }
}
