/*
 * Binds a list of saved pages. Each row shows the title, the URL, the formatted creation time and
 * a center-cropped thumbnail. Taps on the content area and on the right-hand view go to two
 * separate optional callbacks, so the caller can give them different actions.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FavoritePage
import com.briretia.core.utils.ViewUtils.clickWithDebounce
import com.briretia.paylater.utils.DateFormatter.format
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import image.ImageLoader

class SavePageAdapter(private val contentClickListener: ((Int, FavoritePage) -> Unit)?, private val rightClickListener: ((Int, FavoritePage) -> Unit)?) : BaseQuickAdapter<FavoritePage, BaseViewHolder>(
    R.layout.item_save_page
) {
    override fun convert(holder: BaseViewHolder, item: FavoritePage) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvUrl, item.url)
        holder.setText(R.id.tvTime, item.createTime.format())
        ImageLoader.load(holder.getView<ImageView>(R.id.ivImg), item.imageUrl, CenterCrop())
        // Both handlers read layoutPosition when tapped, so the position they pass matches the
        // row's place in the list at that moment.
        holder.getView<ConstraintLayout>(R.id.content).clickWithDebounce {
            contentClickListener?.invoke(holder.layoutPosition, item)
        }
        holder.getView<TextView>(R.id.right).clickWithDebounce {
            rightClickListener?.invoke(holder.layoutPosition, item)
        }
    }
}
