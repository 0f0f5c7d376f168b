/*
 * Binds an OfflineOutletContainer to the outlet card of view type 7, filling in the outlet's name,
 * address and distance and the container's outlet count. Long presses on the icon, name and
 * address all go to onLongPress with the same outlet. The more button calls onMoreClick with this
 * provider's view type, so a caller can tell which section asked for more. Items of any other type
 * are left unbound, which keeps the views' earlier text and listeners.
 */
package app.merchant.home

import android.view.View
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.OfflineOutlet
import com.briretia.commonbiz.network.OfflineOutletContainer
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.gone
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.visible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class OutletProvider(
    private val onMoreClick: ((Int) -> Unit)?,
    private val onLongPress: ((OfflineOutlet?) -> Boolean)?
) : BaseItemProvider<Any>() {
    override val layoutId: Int
        get() = R.layout.item_merchant_homepage_outlet

    override val itemViewType: Int
        get() = 7

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is OfflineOutletContainer) {
            // Returns onLongPress's answer on whether the press was consumed, or false when no
            // callback was given, so the system's default long-press handling goes on.
            val longClickListener = View.OnLongClickListener {
                onLongPress?.invoke(item.offlineOutlet) ?: false
            }
            helper.getViewOrNull<View>(R.id.iv_icon)?.setOnLongClickListener(longClickListener)
            helper.getViewOrNull<TextView>(R.id.tv_name)?.apply {
                text = item.offlineOutlet.displayName
                setOnLongClickListener(longClickListener)
            }
            helper.getViewOrNull<TextView>(R.id.tv_address)?.apply {
                text = item.offlineOutlet.address
                setOnLongClickListener(longClickListener)
            }
            // Picks the plural or singular string by count: a count of 3 uses
            // merchant_home_x_outlets and a count of 1 uses merchant_home_x_outlet, each filled
            // with the number.
            helper.setText(
                R.id.tv_outlet_cnt,
                ViewUtils.getString(
                    if (item.count > 1) R.string.merchant_home_x_outlets else R.string.merchant_home_x_outlet,
                    item.count
                )
            )
            val distanceView = helper.getView<TextView>(R.id.tv_distance)
            // The distance is hidden when it is null or empty and shown otherwise.
            distanceView.setVisible(item.offlineOutlet.distance.isNullOrEmpty().not())
            distanceView.text = item.offlineOutlet.distance
            helper.getView<TextView>(R.id.tv_more).apply {
                // More is offered only when the container groups more than one outlet. With a
                // count of 1 the button is hidden, and its earlier click listener stays attached.
                if (item.count > 1) {
                    visible()
                    setOnClickListener {
                        onMoreClick?.invoke(itemViewType)
                    }
                } else {
                    gone()
                }
            }
        }
    }

    companion object
}
