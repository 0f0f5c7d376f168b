package home

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exposure.DealsBrandExposureHelper
import com.briretia.commonbiz.R
import com.briretia.core.analytics.ETLocation
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dealsContainer.DealsContainer

/**
 * Binds the horizontal deals row (view type 4): one DealsAdapter tile per deal, and the "more" entry
 * when the block has more deals. The row's own exposure helper reports the deals seen inside it.
 */
class DealsSectionAdapter(
    private val onDealsItemClickListener: (Any) -> Unit,
    private val onDealsMoreClickListener: () -> Unit,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val location: ETLocation?
) : BaseItemProvider<Any>() {

    private var exposureHelper: DealsBrandExposureHelper? = null

    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.new_home_fragment_deals_provider

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is DealsContainer) return
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_deals)
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        // The adapter and its exposure helper are made on the first bind; later binds hand it the deals.
        // The more entry ends the row when the block has more deals, so the last tile needs no end margin.
        val adapter = (recyclerView.adapter as? DealsAdapter) ?: DealsAdapter(item.hasMore).also {
            it.setOnItemClickListener { adapter, _, position ->
                adapter.getItemOrNull(position)?.let { deals -> onDealsItemClickListener.invoke(deals) }
            }
            recyclerView.adapter = it
            exposureHelper = DealsBrandExposureHelper(recyclerView, it, lifecycleScope, location)
        }
        adapter.setList(item.deals)
        helper.getView<View>(R.id.tv_deals_more).run {
            visibility = if (item.hasMore) View.VISIBLE else View.GONE
            setOnClickListener { onDealsMoreClickListener.invoke() }
        }
    }

    /** The deals visible in the row, by position, with their visible proportion; null before the first bind. */
    fun dealsStates(): Map<Int, String>? = exposureHelper?.getVisibleRatios()

    /** Reports the deals visible in the row. */
    fun reloadDeals() {
        exposureHelper?.trackInitialObserve()
    }
}
