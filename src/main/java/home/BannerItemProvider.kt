/*
 * Binds a single banner image row (view type 6) in a multi-type list. It loads the banner's
 * sourceUrl into the image view with Glide and forwards taps on that image to the supplied banner
 * listener. Items that are not Banner are ignored in both binding and clicking.
 */
package home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Banner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.listener.OnBannerListener

class BannerItemProvider(private val bannerListener: OnBannerListener<Any>) : BaseItemProvider<Any>() {
    init {
        // Registering the view makes its taps reach onChildClick.
        addChildClickViewIds(R.id.cv_prestige_iv)
    }

    override val itemViewType: Int
        get() = 6

    override val layoutId: Int
        get() = R.layout.new_home_fragment_prestige_image_item

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is Banner) return

        helper.getView<AppCompatImageView>(R.id.cv_prestige_iv).run {
            Glide.with(context)
                .load(item.sourceUrl)
                .placeholder(R.color.new_home_fragment_default_image_bg_color)
                .error(R.color.new_home_fragment_default_image_bg_color)
                .into(this)
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Any, position: Int) {
        if (data !is Banner) return
        // The row holds one banner, so the position passed is always 0.
        bannerListener.OnBannerClick(data, 0)
    }
}
