package recyclerhelper

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the settled item to the centre of the list, moved by [offset] pixels along the scroll
 * axis (SnapPagerLayoutManager passes -10dp so the neighbouring page peeks in).
 */
class CenterSnapHelper(private val offset: Int) : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val distance = super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return null
        if (layoutManager.canScrollHorizontally()) {
            distance[0] -= offset
        } else if (layoutManager.canScrollVertically()) {
            distance[1] -= offset
        }
        return distance
    }
}
