/*
 * Keeps a view's layout height equal to the window's visible display height and re-checks it after
 * every global layout pass. attach builds an instance, and the listener it registers on the view
 * keeps that instance alive.
 */
package com.briretia.paylater.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * 监听布局变化，将视图高度调整为窗口可见区域的高度。
 */
class ChallengeStateValue private constructor(
    private val anchorView: View?,
    private val subtractTop: Boolean
) {
    private var layoutParams: ViewGroup.LayoutParams? = anchorView?.layoutParams
    private var lastHeight: Int = 0

    companion object {
        /**
         * The new instance is not returned; the listener added in init keeps it reachable. A null
         * view registers nothing.
         */
        fun attach(contentView: View?, consider: Boolean) { ChallengeStateValue(contentView, consider) }
    }

    init {
        // 设置全局布局监听器
        anchorView?.viewTreeObserver?.addOnGlobalLayoutListener { onGlobalLayout() }
    }

    private fun onGlobalLayout() { adjustHeight() }

    private fun computeVisibleHeight(): Int {
        val rect = Rect()
        anchorView?.getWindowVisibleDisplayFrame(rect)
        // Returns bottom alone when subtractTop is false and bottom minus top otherwise, e.g. top
        // 60 and bottom 1200 give 1140.
        return rect.bottom - if (subtractTop) rect.top else 0
    }

    private fun adjustHeight() {
        val height = computeVisibleHeight()
        // Skipping unchanged heights keeps requestLayout from starting further layout passes and
        // callbacks; lastHeight starts at 0, so the first nonzero height is applied.
        if (height != lastHeight) {
            layoutParams?.apply { this.height = height }
            anchorView?.requestLayout()
            lastHeight = height
        }
    }
}
