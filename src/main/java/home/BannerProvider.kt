/*
 * Binds a BannerContainer row, whose item view is a RecyclerView, as a paged banner strip. Each
 * bind first hands the banners to the page-change listener. It then creates the
 * SnapPagerLayoutManager, the BannerAdapter2 and the spacing decoration if the view lacks them, or
 * reuses them. Page selections from the layout manager are relayed to the outer listener, and item
 * clicks reach bannerClickListener.
 */
package home

import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp
import com.briretia.paylater.moudle.main.data.`object`.BannerContainer
import com.briretia.paylater.moudle.main.ui.adapter.home.SnapPagerLayoutManager
import com.briretia.paylater.widget.ItemSpacingDecoration
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.listener.OnBannerListener

class BannerProvider(
    private val bannerClickListener: OnBannerListener<Any>,
    private val pageChangeListener: BannerPageChangeListener
) : BaseItemProvider<Any>() {

    /**
     * Adapts the outer listener to the interface the layout manager takes; only onPageSelected is
     * forwarded.
     */
    private val internalPageListener = object : OnItemPageChangeListener {
        override fun onPageSelected(position: Int) {
            pageChangeListener.onPageSelected(position)
        }
    }

    override val layoutId: Int get() {
        return R.layout.new_home_fragment_whats_new_item
    }

    override val itemViewType: Int get() {
        return 2
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is BannerContainer) {
            // This runs before the adapter gets the data, so the listener already holds this
            // bind's list before any page change from it.
            pageChangeListener.setBanners(item.banners)
            // This cast throws if the layout's root view is not a RecyclerView.
            val rv = helper.itemView as RecyclerView
            // The layout manager, adapter and decoration are created only on a view's first bind.
            // Later binds only replace the data through setList.
            if (rv.layoutManager == null) {
                rv.layoutManager = SnapPagerLayoutManager(rv.context, internalPageListener)
            }
            if (rv.adapter == null) {
                val adapter = BannerAdapter2(item.banners).apply {
                    // The click callback receives getItem(position) together with the same
                    // position.
                    setOnItemClickListener { _, _, position ->
                        bannerClickListener.OnBannerClick(getItem(position), position)
                    }
                }
                rv.adapter = adapter
            } else {
                (rv.adapter as? BannerAdapter2)?.setList(item.banners)
            }
            // The decoration is added only when the view has none, so rebinding does not stack
            // extra spacing.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(
                    ItemSpacingDecoration(
                        20.dp,
                        20.dp,
                        10.dp
                    )
                )
            }
        }
    }

}
