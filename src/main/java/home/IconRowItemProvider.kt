/*
 * Binds view type 9, where the row's itemView is itself a horizontal RecyclerView listing the
 * icons of a TopConfig. Each bind recomputes the spacing from the screen width and icon count,
 * replaces the item decoration and swaps the icons into a GuardianIconAdapter that is created
 * lazily. One IconExposureHelper is made on the first bind and kept by the provider. Because of
 * that, reloadIcons and stopHelper do nothing before a bind and afterwards reach only that first
 * row's view and adapter.
 */
package home

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.TopConfig
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.dp
import com.briretia.paylater.widget.ItemSpacingDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import exposure.IconExposureHelper
import com.chad.library.adapter.base.listener.OnItemClickListener

class IconRowItemProvider(
    private val iconClickListener: OnItemClickListener,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val location: ETLocation?
) : BaseItemProvider<Any>() {
    override val itemViewType: Int
        get() = 9

    override val layoutId: Int
        get() = R.layout.item_home_top_config

    /**
     * Shared by every row this provider binds; only the first one created is kept.
     */
    private var iconHelper: IconExposureHelper? = null

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is TopConfig) return
        (helper.itemView as? RecyclerView)?.run {
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }

            // Each bind adds exactly one decoration, so this clears the previous bind's decoration
            // and spacing does not stack.
            if (itemDecorationCount > 0) {
                for (i in 0 until itemDecorationCount) {
                    removeItemDecorationAt(i)
                }
            }
            val screenWidth = ScreenUtils.getScreenWidth()
            // Up to four icons are spaced evenly across the width; with more, the gaps are sized
            // so four and a half icons fill the screen.
            val onlySeveral = item.icons.size <= 4
            val startSpace = if (onlySeveral) 28.dp else 16.dp
            // At density 3 with a screen width of 1080, the first case gives (1080 - 168 - 780) /
            // 3 = 44. The second gives (1080 - 48 - 877.5) / 4 = 38.
            val iconSpace = if (onlySeveral) {
                (screenWidth - 2 * startSpace - 65.dp * 4) / 3
            } else {
                ((screenWidth - startSpace - 65.dp * 4.5) / 4).toInt()
            }
            addItemDecoration(
                ItemSpacingDecoration(
                    startSpace,
                    startSpace,
                    iconSpace
                )
            )
            if (adapter == null) {
                adapter = GuardianIconAdapter().apply {
                    setOnItemClickListener(iconClickListener)
                }
            }
            (adapter as? GuardianIconAdapter)?.setList(item.icons)
            // Later binds, even of a different row view, reuse the existing helper unchanged.
            iconHelper ?: IconExposureHelper(
                this,
                adapter as GuardianIconAdapter,
                lifecycleScope,
                location
            ).also {
                iconHelper = it
            }
        }
    }

    /** Reports the icons visible in the row. */
    fun reloadIcons() {
        iconHelper?.trackInitialObserve()
    }

    fun stopHelper() {
        // The helper stays stored after stopping, so a later reloadIcons still calls into it.
        iconHelper?.stop()
    }
}
