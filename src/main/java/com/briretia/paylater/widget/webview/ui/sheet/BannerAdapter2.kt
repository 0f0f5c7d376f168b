/*
 * Binds each Banner to a single ImageView row, loading its imageUrl with a placeholder drawable, a
 * center crop and then 10 dp rounded corners.
 */
package com.briretia.paylater.widget.webview.ui.sheet

import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Banner
import com.briretia.core.utils.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.widget.ImageView
import app.image.loadWithSizedTransforms
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class BannerAdapter2 : BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.online_merchant_banners_item) {
    override fun convert(holder: BaseViewHolder, item: Banner) {
        // The transforms apply in the order given, so the image fills the view before its corners
        // are rounded; the 0 is the corner margin.
        holder.getView<ImageView>(R.id.iv_banner).loadWithSizedTransforms(item.imageUrl, R.drawable.shape_default_placeholder_image, com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCornersTransformation(dpToPx(10), 0))
    }
}
