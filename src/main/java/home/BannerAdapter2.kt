/*
 * Shows each Banner as a center-cropped image whose width is a fixed share of the screen width,
 * with a colour placeholder. The list is copied into a mutable list so that setList can replace it
 * later.
 */
package home

import android.widget.ImageView
import app.image.loadWithSizeAndTransforms
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Banner
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BannerAdapter2(dataSet: List<Banner>) : BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.new_home_fragment_whats_new_sub_item, dataSet.toMutableList()) {

    /**
     * Example: on a 1080px-wide screen, 1080 * 228 / 375 = 656px, because integer division drops
     * the .64.
     */
    private val itemWidth = ScreenUtils.getScreenWidth() * 228 / 375

    override fun convert(holder: BaseViewHolder, item: Banner) {
        // Reassigning layoutParams makes the new width take effect on recycled views too.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            width = this@BannerAdapter2.itemWidth
        }
        holder.getView<ImageView>(R.id.imageView).loadWithSizeAndTransforms(
            item.sourceUrl,
            R.color.new_home_fragment_default_image_bg_color,
            CenterCrop()
        )
    }
}
