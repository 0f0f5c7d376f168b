/*
 * Renders saved pages as rows showing title, URL, formatted creation time and a thumbnail, and
 * passes two kinds of tap back to the caller: one on the row body and one on the remove control.
 * Each callback gets the row's position and its FavoritePage, and a null callback makes that tap
 * do nothing.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.FavoritePage
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.paylater.utils.DateFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.widget.ImageView
import app.image.loadWithTransforms
import com.bumptech.glide.load.resource.bitmap.CenterInside

class FavoritePageAdapter(private val itemClickListener: ((Int, FavoritePage) -> Unit)?, private val removeClickListener: ((Int, FavoritePage) -> Unit)?) :
    BaseQuickAdapter<FavoritePage, BaseViewHolder>(R.layout.item_save_page) {
    override fun convert(holder: BaseViewHolder, item: FavoritePage) {
        with(holder) {
            setText(R.id.tvTitle, item.title)
            setText(R.id.tvUrl, item.url)
            setText(R.id.tvTime, DateFormatUtils.formatDate(item.createTime))
            getView<ImageView>(R.id.ivImg).loadWithTransforms(item.imageUrl, CenterInside())
            getView<ConstraintLayout>(R.id.content).setThrottledClickListener {
                // layoutPosition is read when the tap happens, not at bind time, so after rows
                // above are removed the index still matches the current list.
                itemClickListener?.invoke(layoutPosition, item)
            }
            getView<TextView>(R.id.right).setThrottledClickListener {
                removeClickListener?.invoke(layoutPosition, item)
            }
        }
    }
}
