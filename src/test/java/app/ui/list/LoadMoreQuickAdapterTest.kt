/*
 * Binds a ten-item LoadMoreQuickAdapter into a RecyclerView tall enough to lay out every row in
 * one pass, then counts how often its load-more callback ran. Several rows past the preload point
 * are bound in that same pass, yet the callback must run exactly once.
 */
package app.ui.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A list asks for more once the item `preloadCount` before its end is bound. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadMoreQuickAdapterTest {
    @Test
    fun loadsMoreWhenThePreloadPositionIsBound() {
        var loads = 0
        // The arguments are the row layout, the items "item 1" to "item 10", a preload count of 2,
        // and the callback that counts loads.
        val adapter = object : LoadMoreQuickAdapter<String>(
            android.R.layout.simple_list_item_1, (1..10).map { "item $it" }.toMutableList(), 2, { loads++ }
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // A height of 100,000 px with EXACTLY lets every row fit, so all ten are created and bound
        // at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 100_000)

        assertEquals(10, list.childCount)
        // Confirms the rows were bound in order, so the preload position was actually reached.
        assertEquals("item 8", (list.getChildAt(7) as TextView).text)
        assertEquals(1, loads)
    }
}
