/*
 * Binds each Deals item to a card whose image size is derived from the screen width. Margins
 * depend on whether the item is first or last. Glide then loads the image, using one color as both
 * placeholder and error image.
 */
package home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Deals
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DealsAdapter(private val hasEndPadding: Boolean) : BaseQuickAdapter<Deals, BaseViewHolder>(
    R.layout.new_home_fragment_deals_item,
) {
    protected override fun convert(holder: BaseViewHolder, item: Deals) {
        val dealLayout = holder.getView<View>(R.id.deals_root)
        val dealPicture: ImageView = holder.getView(R.id.iv_deal)
        // For example, a 1080px screen at 3px per dp gives (1080 - 132) / 2.0949366 ≈ 452.5, so
        // the width is 452 and the height is 452.5 / 158 * 210 ≈ 601.
        val dealPictureWidth: Float =
            (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44.0f)).toFloat() / 2.0949366f
        val dealPictureLayoutParams = dealPicture.layoutParams
        dealPictureLayoutParams.width = dealPictureWidth.toInt()
        dealPictureLayoutParams.height = (dealPictureWidth / 158 * 210).toInt()
        dealPicture.layoutParams = dealPictureLayoutParams

        // The position is looked up from the item and compared with data.size - 1 to find the last
        // card. A single item gets both the 20dp left margin and the last-item right margin.
        val position = getItemPosition(item)
        val layoutParams = dealLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = if (position == 0) SizeUtils.dp2px(20.0f) else 0
        layoutParams.rightMargin = if (position == data.size - 1) {
            SizeUtils.dp2px(if (hasEndPadding) 0.0f else 15.0f)
        } else {
            SizeUtils.dp2px(12.0f)
        }
        dealLayout.layoutParams = layoutParams
        Glide.with(dealPicture.context).load(item.imageUrl)
            .placeholder(R.color.new_home_fragment_default_image_bg_color).error(R.color.new_home_fragment_default_image_bg_color)
            .into(dealPicture)
    }
}
