/*
 * Binds a banner row in a multi-type list. The row's view is a ViewPager2 whose pages come from a
 * PromoBannerAdapter, which is built on the first bind and given the new list on later binds.
 * Tapping a page hands that banner's link and button name to onItemClick. Selecting a page passes
 * its index to onPageChanged through one callback object that this provider shares across every
 * pager it binds.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.briretia.commonbiz.R
import com.briretia.paylater.moudle.payment.result.ui.adapter.PaymentResultBannersWrapper
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BannerProvider(
    private val onItemClick: ((String?,String?) -> Unit)?,
    private val onPageChanged: ((Int) -> Unit)?,
) : BaseItemProvider<Any>() {

    override val layoutId: Int = R.layout.item_payment_success_banner

    /**
     * View type key 12. The sibling providers here use 11, 13 and 14, so each row type maps to one
     * provider.
     */
    override val itemViewType: Int = 12

    private val padding = SizeUtils.dp2px(12f)

    override fun convert(helper: BaseViewHolder, item: Any) {
        if(item !is PaymentResultBannersWrapper) return
        (helper.itemView as? ViewPager2)?.run {
            (getChildAt(0) as? RecyclerView)?.apply {
                // ViewPager2 keeps its pages in an inner RecyclerView at child 0. 12dp of side
                // padding with clipToPadding off leaves the edges of neighbouring pages visible.
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                isNestedScrollingEnabled = false
            }
            // Keeps one page on each side of the current one laid out.
            offscreenPageLimit = 1
            // The adapter is created on the first bind of this pager. Later binds give it the
            // current banner list.
            val current = adapter as? PromoBannerAdapter
            if (current != null) {
                current.setList(item.banners)
            } else {
                val homeBannerItemAdapter = PromoBannerAdapter(item.banners.toMutableList())
                homeBannerItemAdapter.setOnItemClickListener { _, _, position ->
                    val item = homeBannerItemAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
                    onItemClick?.invoke(item.linkUrl,item.buttonName)
                }
                adapter = homeBannerItemAdapter
            }
            // Removing before adding keeps the callback registered once per pager, so a rebind
            // does not make onPageSelected fire twice for one swipe.
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageChanged?.invoke(position)
        }
    }
}
