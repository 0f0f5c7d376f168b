/*
 * Binds view type 7, a banner drawn in a ScrollingImageView. Glide loads it as an untransformed
 * bitmap whose requested height follows the screen width. Holders are PrestigeLottieViewHolder
 * instances, which are observers of the given owner's lifecycle only while attached to the window.
 * Taps on the image go to the banner listener, and non-Banner items are ignored.
 */
package home

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Banner
import com.briretia.paylater.moudle.main.ui.adapter.home.PrestigeLottieViewHolder
import com.briretia.paylater.utils.ScrollingImageTarget
import com.briretia.paylater.widget.ScrollingImageView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.listener.OnBannerListener
import view.ext.inflateView

class ScrollingBannerItemProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val bannerListener: OnBannerListener<Any>
) : BaseItemProvider<Any>() {
    init {
        addChildClickViewIds(R.id.scrolling_image)
    }

    override val itemViewType: Int
        get() = 7

    override val layoutId: Int
        get() = R.layout.new_home_fragment_prestige_scroll_image_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Using this holder type lets the attach and detach hooks recognise it and register it as
        // a lifecycle observer.
        return PrestigeLottieViewHolder(parent.inflateView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is Banner) return
        helper.getView<ScrollingImageView>(R.id.scrolling_image).run {
            // For example, if ScreenUtils.getScreenWidth() gives 1080 and SizeUtils.dp2px(40f) gives 120, then height is (1080 -
            // 120) * 0.75 = 720.
            var height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) * 0.75
            Glide.with(this@run)
                .asBitmap()
                .load(item.sourceUrl)
                .placeholder(R.color.new_home_fragment_default_image_bg_color)
                .error(R.color.new_home_fragment_default_image_bg_color)
                .override(SIZE_ORIGINAL, height.toInt())
                .dontTransform()
                .into(ScrollingImageTarget(this, true))
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (holder is PrestigeLottieViewHolder) {
            // Removing first keeps a re-attached holder from being registered twice.
            lifecycleOwner.lifecycle.removeObserver(holder)
            lifecycleOwner.lifecycle.addObserver(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder is PrestigeLottieViewHolder) {
            lifecycleOwner.lifecycle.removeObserver(holder)
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: Any, position: Int) {
        if (data !is Banner) return
        // Position is always passed as 0 for this single-banner row.
        bannerListener.OnBannerClick(data, 0)
    }
}
