/*
 * Binds share-channel entries to list rows, showing the channel name and loading the icon with
 * Glide only when a URL is present. A fixed row width kept in the adapter is applied to each row
 * as it binds.
 */
package com.briretia.paylater.share.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.briretia.commonbiz.R
import com.briretia.paylater.share.model.ShareChannelInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ShareChannelAdapter : BaseQuickAdapter<ShareChannelInfo, BaseViewHolder>(R.layout.item_share_channel_v2) {

    private var itemWidth: Int = 0

    fun getItemWidth(): Int = itemWidth

    /**
     * Returns early on an equal width to skip a needless full rebind; a new width rebinds every
     * row.
     */
    fun setItemWidth(width: Int) {
        if (itemWidth == width) return
        itemWidth = width
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ShareChannelInfo) {
        // A width of zero or less leaves the layout's own width untouched.
        if (itemWidth > 0) {
            holder.itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = itemWidth
            }
        }

        holder.setText(R.id.tv_share_channel_name, item.channelName)

        val iconView = holder.getView<ImageView>(R.id.iv_share_channel_icon)
        if (item.iconUrl.isNotEmpty()) {
            holder.setVisible(R.id.iv_share_channel_icon, true)
            Glide.with(iconView.context)
                .load(item.iconUrl)
                .into(iconView)
        } else {
            holder.setVisible(R.id.iv_share_channel_icon, false)
        }
    }
}
