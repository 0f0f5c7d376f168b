/*
 * Tracks which adapter positions are attached, using attach and detach callbacks from the
 * adapters. It reports through onScrollOverState when currentPosition leaves the screen (true) or
 * comes back (false), but only while a higher position is still attached.
 */
package app.ui.list

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.HashSet

class ScrollOverTracker constructor(
    private val onScrollOverState: (Boolean) -> Unit
) {

    private val visiblePositions = HashSet<Int>()

    // Taken from the remaining attached positions after the first detach.
    private var currentPosition = -1

    fun onAttached(holder: BaseViewHolder) {
        val attachedPosition = holder.absoluteAdapterPosition
        // The maximum is taken before the new position is added, so the position being attached is
        // not compared with itself.
        val lastVisibleItem = visiblePositions.maxOrNull() ?: -1
        // If currentPosition is 2 and {3, 4, 5} are attached, attaching 2 finds 5 > 2 and reports
        // false.
        if (lastVisibleItem > 0 && attachedPosition == currentPosition && currentPosition < lastVisibleItem) {
            onScrollOverState(false)
        }
        visiblePositions.add(attachedPosition)
    }

    fun onDetached(holder: BaseViewHolder) {
        val detachedPosition = holder.absoluteAdapterPosition
        visiblePositions.remove(detachedPosition)
        val firstVisibleItem = visiblePositions.minOrNull() ?: -1
        // currentPosition is set only once, to the smallest position still attached after a
        // detach; if none remain it stays -1 and is tried again on the next detach.
        if (currentPosition < 0) {
            currentPosition = firstVisibleItem
        }
        val lastVisibleItem = visiblePositions.maxOrNull() ?: -1
        // If {2, 3, 4} are attached and currentPosition is 2, detaching 2 leaves a maximum of 4 >
        // 2 and reports true.
        if (lastVisibleItem > 0 && detachedPosition == currentPosition && currentPosition < lastVisibleItem) {
            onScrollOverState(true)
        }
    }
}
