/*
 * Shows a vertical timeline of cashback steps. Each row sets a label, a description and connector
 * lines above and below, with the top line hidden on the first row and the bottom line hidden on
 * the last, so the line ends at the outer items. setItems replaces the whole list and refreshes
 * every row.
 */
package app.reward.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briretia.commonbiz.R
import com.briretia.paylater.moudle.merchant.ui.adapter.provider.CashbackTimelineItem

class CashbackTimelineAdapter : RecyclerView.Adapter<CashbackTimelineAdapter.TimelineViewHolder>() {
    /**
     * Own copy of the rows. setItems copies into it, so later changes to the caller's list do not
     * show until setItems is called again.
     */
    private val items = mutableListOf<CashbackTimelineItem>()

    class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statusView: TextView = itemView.findViewById(R.id.tvStatus)
        private val descriptionView: TextView = itemView.findViewById(R.id.tvDescription)
        private val lineTop: View = itemView.findViewById(R.id.lineTop)
        private val lineBottom: View = itemView.findViewById(R.id.lineBottom)

        fun bind(item: CashbackTimelineItem, isFirst: Boolean, isLast: Boolean) {
            // A null label or description becomes empty text, so a recycled row never keeps the
            // previous item's text.
            statusView.text = item.label ?: ""
            descriptionView.text = item.description ?: ""
            // INVISIBLE keeps the line's space in the layout, so end rows keep the same geometry
            // as middle rows.
            lineTop.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
            lineBottom.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cashback_timeline, parent, false)
        return TimelineViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        // With a single item, position 0 is both first and last, so both lines are hidden.
        holder.bind(
            item = items[position],
            isFirst = position == 0,
            isLast = position == items.lastIndex
        )
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<CashbackTimelineItem>) {
        items.clear()
        items.addAll(newItems)
        // A full refresh is needed because isLast depends on list size. A row that was last before
        // keeps its hidden bottom line unless it is rebound.
        notifyDataSetChanged()
    }
}
