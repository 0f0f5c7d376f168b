/*
 * A RecyclerView that reports its vertical content height to the header behavior: 0 without an
 * adapter or layout manager, otherwise its scroll range capped at its own height.
 */
package com.briretia.paylater.widget.behavior

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import coordinator.ContentHeightProvider

class CoordinatorRecyclerView(context: Context, attributeSet: AttributeSet) : RecyclerView(context, attributeSet), ContentHeightProvider {

    override fun getContentHeight(): Int {
        if (adapter == null) return 0
        if (layoutManager == null) return 0
        val contentHeight = computeVerticalScrollRange()
        return if (contentHeight > height) height else contentHeight
    }
}
