/*
 * Reports how list items are exposed in a RecyclerView by extending RecyclerViewExposureHelper and
 * overriding its two item callbacks. Items that are not Sku are ignored. For each Sku item, a
 * callback sends an urgent event with the item's index, merchant brand, id, model version and
 * extras, plus the current tab and sort type. updateTab changes those last two values for events
 * sent afterwards.
 */
package app.exposure

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.Sku
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass

class SkuExposureTracker(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val location: ETLocation?,
    private val merchantBrandId: String,
    private var tab: String = "newest",
    private var sortType: String? = null,
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {

    /**
     * The as? cast yields null for items that are not Sku, so the ?.apply blocks below send
     * nothing for them.
     */
    private fun toSku(item: Any): Sku? = item as? Sku

    /**
     * Sends a SKUObserve event. observeProportion is forwarded exactly as the helper supplies it,
     * and sortType may be null in the params.
     */
    override fun setItemRatioText(item: Any, index: Int, observeProportion: String) {
        toSku(item)?.apply {
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.SKUObserve,
                actionLocation = location,
                params = mapOf(
                    "SKUIndex" to index.toString(),
                    "merchantBrandId" to merchantBrandId,
                    "SKUId" to id,
                    "modelVersion" to version,
                    "modelExtras" to extra,
                    "tab" to tab,
                    "sortType" to sortType,
                    "observeProportion" to observeProportion
                ),
                urgent = true,
            )
        }
    }

    /**
     * Sends a SKUSlideSkipObserve event that also carries duration as a decimal string, so 1500L
     * becomes "1500". The unit is whatever the helper passes in.
     */
    override fun setItemExposure(
        item: Any,
        index: Int,
        duration: Long,
        observeProportion: String
    ) {
        toSku(item)?.apply {
            EventHelper.trackEvent(
                action = ActionOuterClass.Action.SKUSlideSkipObserve,
                actionLocation = location,
                params = mapOf(
                    "SKUIndex" to index.toString(),
                    "merchantBrandId" to merchantBrandId,
                    "SKUId" to id,
                    "modelVersion" to version,
                    "modelExtras" to extra,
                    "duration" to duration.toString(),
                    "tab" to tab,
                    "sortType" to sortType,
                    "observeProportion" to observeProportion
                ),
                urgent = true,
            )
        }
    }

    /**
     * Affects only events sent after this call; events already sent keep the previous tab and
     * sortType.
     */
    fun updateTab(tab: String, sortType: String?) {
        this.tab = tab
        this.sortType = sortType
    }
}
