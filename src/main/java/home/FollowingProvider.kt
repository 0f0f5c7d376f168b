/*
 * Binds a MerchantsContainer row, whose item view is a RecyclerView, as a horizontal strip of
 * merchant brands. The first bind of a row view creates a MerchantBrandAdapter2, registers this
 * provider as its click handler and builds a FollowingEventHelper over that view and adapter.
 * Every bind then replaces the adapter's list. Clicks clear a merchant's updated flag and redraw
 * that cell before reaching the outer listener. Until a row is bound, eventData is null and
 * reportEvents does nothing.
 */
package home

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.MerchantBrand
import com.briretia.core.analytics.ETLocation
import com.briretia.core.utils.dp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dealsContainer.MerchantsContainer
import com.chad.library.adapter.base.listener.OnItemClickListener
import tracking.FollowingEventHelper

class FollowingProvider(
    private val clickListener: OnItemClickListener,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val location: ETLocation?
) :
    BaseItemProvider<Any>(), OnItemClickListener {

    /**
     * Created with the row's adapter on the first bind of a row view. Later binds of that view
     * hand the same adapter the new merchants, so the helper reads what the row shows.
     */
    private var eventHelper: FollowingEventHelper? = null

    override val itemViewType: Int get() {
        return 8
    }

    /**
     * One instance is shared by every row view this provider binds. It gives 20dp after each
     * merchant and before the first.
     */
    private val spacingDecoration = SpacingItemDecoration(spacing = 20.dp)

    override val layoutId: Int get() {
        return R.layout.new_home_fragment_following_item
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is MerchantsContainer) {
            (helper.itemView as? RecyclerView)?.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                // Removing before adding keeps the shared decoration on the view exactly once,
                // however often it is rebound.
                recyclerView.removeItemDecoration(spacingDecoration)
                recyclerView.addItemDecoration(spacingDecoration)
                val adapter = (recyclerView.adapter as? MerchantBrandAdapter2) ?: MerchantBrandAdapter2().also {
                    it.setOnItemClickListener(this@FollowingProvider)
                    recyclerView.adapter = it
                    // Only the helper for the most recently created adapter is kept; creating one
                    // for another row view replaces it.
                    eventHelper = FollowingEventHelper(recyclerView, it, lifecycleScope, location)
                }
                // toList hands the adapter its own copy of the merchants.
                adapter.setList(item.merchants.toList())
            }
        }
    }

    val eventData get() = eventHelper?.getVisibleRatios()

    fun reportEvents() {
        eventHelper?.trackInitialObserve()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItemOrNull(position)
        if (item is MerchantBrand) {
            // A null updated counts as false, so nothing is redrawn.
            if (item.updated == true) {
                item.updated = false
                adapter.notifyItemChanged(position)
            }
        }
        // The outer listener is called for every click, including positions with no MerchantBrand.
        clickListener.onItemClick(adapter, view, position)
    }
}
