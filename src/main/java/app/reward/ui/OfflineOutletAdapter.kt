/*
 * Lists offline outlets in one fixed layout, each row showing the outlet's display name and
 * address taken from the base adapter's data list.
 */
package app.reward.ui

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OfflineOutlet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OfflineOutletAdapter :
    BaseQuickAdapter<OfflineOutlet, BaseViewHolder>(R.layout.item_offline_outlet) {

    override fun convert(holder: BaseViewHolder, item: OfflineOutlet) {
        holder.setText(R.id.displayName, item.displayName)
        holder.setText(R.id.address, item.address)
    }
}
