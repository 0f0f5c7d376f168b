package home

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Banner
import com.briretia.paylater.moudle.main.ui.adapter.home.PrestigeLottieViewHolder
import com.briretia.paylater.utils.ScrollingImageTarget
import com.briretia.paylater.widget.ScrollingImageView
import com.blankj.utilcode.util.j_2
import com.blankj.utilcode.util.y_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.listener.OnBannerListener
import views.inflateView

class ScrollingBannerItemProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val bannerListener: OnBannerListener
) : BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 7

    override val layoutId: Int
        get() = R.layout.new_home_fragment_prestige_scroll_image_item

    /**
     * Creates a PrestigeLottieViewHolder, because the attach and detach hooks below act only on
     * that type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return PrestigeLottieViewHolder(parent.inflateView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is Banner) return
        helper.getView<ScrollingImageView>(R.id.scrolling_image).run {
            // For example, if y_2.d() gives 1080 and j_2.e(40f) gives 120, then height is (1080 -
            // 120) * 0.75 = 720.
            var height = (y_2.d() - j_2.e(40f)) * 0.75
            // The width is left at SIZE_ORIGINAL and only the height is bounded.
            Glide.with(this@run)
                .h()
                .load(item.sourceUrl)
                .Z(R.color.new_home_fragment_default_image_bg_color)
                .j(R.color.new_home_fragment_default_image_bg_color)
                .override(SIZE_ORIGINAL, height.toInt())
                .d()
                .into(ScrollingImageTarget(this, true))
        }
    }

    /**
     * On attach the holder is passed to d and then to a. Detach passes it only to d, so keep both
     * hooks in step.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        if (holder is PrestigeLottieViewHolder) {
            lifecycleOwner.lifecycle.d(holder)
            lifecycleOwner.lifecycle.a(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder is PrestigeLottieViewHolder) {
            lifecycleOwner.lifecycle.d(holder)
        }
    }

    /**
     * As in the plain banner, the position is always reported as 0.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: Any, position: Int) {
        if (data !is Banner) return
        bannerListener.OnBannerClick(data, 0)
    }
}
