/*
 * Binds a BannerContainer item into a horizontally paging banner with a page indicator. convert
 * skips other items and empty lists. It then pads the pager's inner list so pages sit 12 dp in
 * from each side. On the first bind it wires the adapter, indicator, click listener, lifecycle
 * observer and page-change listener; on later binds it only swaps in the new banner list. The
 * three constructor arguments are kept in fields and handed to the banner on that first bind only.
 */
package app.merchant.home

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.core.utils.dpToPx
import com.briretia.core.view.SimpleInterceptTouchBanner
import com.briretia.commonbiz.network.Banner
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer
import com.briretia.paylater.widget.BannerIndicator
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.listener.OnBannerListener
import home.BannerPageChangeListener
import app.reward.ui.BannerAdapter2

class BannerProvider(
    owner: LifecycleOwner,
    onBannerClick: OnBannerListener<Banner>,
    onPageChangeListenerWithData: BannerPageChangeListener
) : BaseItemProvider<Any>() {

    companion object

    private val lifecycleOwner = owner
    private val bannerClickListener = onBannerClick
    private val pageChangeListener = onPageChangeListenerWithData
    /**
     * Converted once when the provider is built, and used for both the left and right padding of
     * the pager's inner list.
     */
    private val padding = dpToPx(12)

    /**
     * Identifies this provider among the host adapter's providers, so it must differ from the
     * other providers' types (9, 8 and 20 here).
     */
    override val itemViewType: Int
        get() = 102

    override val layoutId: Int
        get() = R.layout.item_mhp_banners_provider

    override fun convert(helper: BaseViewHolder, item: Any) {
        // An item of another type, or one with no banners, leaves the view untouched, so a
        // recycled holder keeps showing whatever it showed before.
        if (item !is BannerContainer) return
        if (item.banners.isEmpty()) return

        val bannerView = helper.getView<SimpleInterceptTouchBanner>(R.id.banner)
        val bannerIndicatorView = helper.getView<BannerIndicator>(R.id.indicator)
        val vp2 = bannerView.viewPager2
        // ViewPager2 keeps its RecyclerView as its first child; the type check makes the padding
        // step a no-op if that child is anything else.
        val rv = vp2.getChildAt(0)
        if (rv is RecyclerView) {
            rv.setPadding(padding, 0, padding, 0)
            // With clipping off, pages may draw into the padding, so the edges of neighbouring
            // pages stay visible on both sides.
            rv.clipToPadding = false
        }
        // Setup runs once per view. A rebound holder gets the new banner list, and listeners
        // and the lifecycle observer are not added twice.
        if (bannerView.adapter == null) {
            bannerView.setAdapter(BannerAdapter2(item.banners))
            bannerView.setIndicator(bannerIndicatorView, false)
            bannerView.setOnBannerListener(bannerClickListener)
            bannerView.addBannerLifecycleObserver(lifecycleOwner)
            bannerView.addOnPageChangeListener(pageChangeListener)
        } else {
            bannerView.setDatas(item.banners)
        }
    }
}
