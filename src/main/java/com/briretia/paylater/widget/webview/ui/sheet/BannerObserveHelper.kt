/*
 * Reports banner impressions from a RecyclerView by overriding two per-item callbacks of
 * RecyclerViewExposureHelper, which is built from the list, its adapter and a lifecycle coroutine
 * scope. The duration callback is left empty. The ratio callback sends a BannerObserve event
 * carrying the item's position and banner id.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.network.Banner
import com.briretia.core.analytics.EventHelper
import com.briretia.paylater.widget.RecyclerViewExposureHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import proto.ActionOuterClass

class BannerObserveHelper(
    recyclerView: RecyclerView,
    adapter: BaseQuickAdapter<*, *>,
    lifecycleCoroutineScope: LifecycleCoroutineScope
) : RecyclerViewExposureHelper(recyclerView, adapter, lifecycleCoroutineScope) {
    override fun setItemExposure(
        item: Any,
        index: Int,
        dur: Long,
        observeProportion: String
    ) {
        // Exposure duration is not reported for banners
    }

    override fun setItemRatioText(
        item: Any,
        position: Int,
        observeProportion: String
    ) {
        // Items that are not a Banner send nothing.
        if (item is Banner) {
            EventHelper.trackEvent(
                ActionOuterClass.Action.BannerObserve,
                params = mapOf(
                    "bannerIndex" to position.toString(),
                    "bannerId" to item.id.toString()
                )
            )
        }
    }

}
