/*
 * Supplies a refresh header for the smart refresh layout that draws nothing and ignores every
 * callback, so pull-to-refresh runs with no visible header content.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

/**
 * The context-plus-AttributeSet constructor lets the header be declared in XML; no attributes are
 * read from the set.
 */
class EmptyRefreshHeader(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet),
    RefreshHeader {

    override fun getView(): View = this

    /**
     * Translate makes the header move together with the content as it is pulled.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * With nothing to show, no finishing time is asked for before the header closes.
     */
    override fun onFinish(
        refreshLayout: RefreshLayout,
        success: Boolean
    ): Int {
        // Returns 0 from onFinish, where LoadMoreFooter returns 100.
        return 0
    }

    override fun onInitialized(
        kernel: RefreshKernel,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    /**
     * Returning false reports that the header did not open itself.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun isSupportHorizontalDrag(): Boolean {
        // isSupportHorizontalDrag always returns false.
        return false
    }

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
    }
}
