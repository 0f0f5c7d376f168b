/*
 * Shows an NPSContainer's banner image with a placeholder color and forwards taps on the block to
 * the shared banner listener. Items of other types are ignored in both bind and click.
 */
package home

import android.view.View
import android.widget.ImageView
import app.image.loadWithPlaceholder
import com.briretia.commonbiz.R
import com.briretia.paylater.moudle.main.data.`object`.NPSContainer
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.listener.OnBannerListener

class NpsBannerProvider(private val bannerListener: OnBannerListener<Any>) : BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() {
            // The value 14 must match the type that HomeAdapter.getItemType returns for
            // NPSContainer.
            return 14
        }
    override val layoutId: Int
        get() {
            return R.layout.new_home_fragment_nps_provider
        }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is NPSContainer) {
            // getViewOrNull skips the load when the layout has no view with this id, rather than
            // failing.
            helper.getViewOrNull<ImageView>(R.id.iv)?.let { imageView ->
                imageView.loadWithPlaceholder(
                    item.banner.imageUrl,
                    R.color.new_home_fragment_default_image_bg_color
                )
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: Any, position: Int) {
        if (data is NPSContainer) {
            // The banner index passed is always 0, whatever the item's adapter position.
            bannerListener.OnBannerClick(data.banner, 0)
        }
    }
}
