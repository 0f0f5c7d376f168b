/*
 * Binds each OfflineOutlet to a row showing its display name and address, with no click handling
 * and no per-item logic beyond setting these two texts.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OfflineOutlet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OfflineOutletAdapter :
    BaseQuickAdapter<OfflineOutlet, BaseViewHolder>(R.layout.item_new_offline_outlet) {

    override fun convert(holder: BaseViewHolder, item: OfflineOutlet) {
        with(holder) {
            setText(R.id.displayName, item.displayName)
            setText(R.id.address, item.address)
        }
    }
}
