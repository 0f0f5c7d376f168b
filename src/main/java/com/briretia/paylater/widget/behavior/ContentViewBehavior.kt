/*
 * Lays a content view out directly below a sibling whose behavior is `HeaderViewBehavior`, and
 * keeps the content following that header as it moves. `layoutDependsOn` makes the header a
 * dependency. `layoutChild` places the child under the header's bottom and records that bottom.
 * `onDependentViewChanged` and `onLayoutChild` then shift the child by the header's current bottom
 * minus the recorded one, using the offset inherited from `ViewOffsetBehavior`. `onMeasureChild`
 * gives match-parent and wrap-content children the full parent height.
 */
package com.briretia.paylater.widget.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat

open class ContentViewBehavior : ViewOffsetBehavior<View> {
    /**
     * Both rects are reused on every layout pass instead of being allocated each time.
     */
    private val layoutBounds = Rect()
    private val outputBounds = Rect()
    /**
     * This is the baseline for every offset. It is only updated by `layoutChild`.
     */
    private var layoutHeaderBottom = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun resolveGravity(gravity: Int): Int {
        // No gravity falls back to start and top, so the child sits at the top-left corner, or
        // top-right in RTL.
        return if (gravity == Gravity.NO_GRAVITY) {
            GravityCompat.START or Gravity.TOP
        } else {
            gravity
        }
    }

    override fun layoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) {
        val dependencies = parent.getDependencies(child)
        if (dependencies.isNotEmpty()) {
            // Only the first dependency is used. With no dependency, the base layout applies.
            val header = dependencies.first()
            layoutHeaderBottom = header.bottom
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams

            val available = layoutBounds
            // The bottom is pushed down by `header.bottom`, so a child as tall as the parent still
            // fits under the header. For example, with parent height 1000, header bottom 200 and
            // no padding or margins, the rect spans 200 to 1200.
            available.set(
                parent.paddingLeft + lp.leftMargin,
                header.bottom + lp.topMargin,
                parent.width - parent.paddingRight - lp.rightMargin,
                parent.height + header.bottom - parent.paddingBottom - lp.bottomMargin
            )

            val out = outputBounds

            // `apply` resolves START against `layoutDirection` and writes the child's position
            // into `out`.
            GravityCompat.apply(
                resolveGravity(lp.gravity),
                child.measuredWidth,
                child.measuredHeight,
                available,
                out,
                layoutDirection
            )

            child.layout(out.left, out.top, out.right, out.bottom)
        } else {
            super.layoutChild(parent, child, layoutDirection)
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val lp = dependency.layoutParams as CoordinatorLayout.LayoutParams
        return lp.behavior is HeaderViewBehavior
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // The new offset is the header bottom minus the header bottom at layout: with the header
        // bottom at 200 and 250 at layout, it becomes -50.
        val offset = dependency.bottom - layoutHeaderBottom
        setTopAndBottomOffset(offset)
        return false
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Right after `layoutChild` has recorded the header's bottom, the offset below is 0 unless
        // the header has moved since.
        val consumed = super.onLayoutChild(parent, child, layoutDirection)
        val dependencies = parent.getDependencies(child)
        if (dependencies.isNotEmpty()) {
            val header = dependencies.first()
            val offset = header.bottom - layoutHeaderBottom
            setTopAndBottomOffset(offset)
        }
        return consumed
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val childLpHeight = child.layoutParams.height
        // Children with a fixed height return false, so CoordinatorLayout measures them normally.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
            // A spec size of 0 falls back to the parent's current height.
            val availableHeight = if (parentHeight == 0) parent.height else parentHeight
            // Match-parent gets exactly the available height, while wrap-content may use up to
            // that height.
            val childHeightSpec = if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                View.MeasureSpec.EXACTLY
            } else {
                View.MeasureSpec.AT_MOST
            }

            parent.onMeasureChild(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                View.MeasureSpec.makeMeasureSpec(availableHeight, childHeightSpec),
                heightUsed
            )
            // Returning true tells CoordinatorLayout that the child has already been measured
            // here.
            return true
        }

        return false
    }
}
