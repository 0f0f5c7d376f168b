package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Told which item of a home row (categories, icons, followed merchants) was clicked: the row's
 * adapter, the clicked view and the item's position in that adapter.
 */
fun interface CategoryClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
