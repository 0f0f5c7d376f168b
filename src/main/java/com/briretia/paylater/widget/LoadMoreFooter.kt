/*
 * Provides a load-more footer for the smart refresh layout. It inflates its own content, shows
 * itself when a pull-up or load starts and hides itself when loading finishes. All other callbacks
 * do nothing.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp
import com.briretia.core.utils.hideView
import com.briretia.core.utils.showView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class LoadMoreFooter(context: Context) : RelativeLayout(context), RefreshFooter {

    /**
     * Inflating with attachToRoot true returns the root, so this holds the footer layout itself
     * rather than the inflated content.
     */
    private val footerView: View

    init {
        gravity = Gravity.CENTER
        footerView = LayoutInflater.from(context).inflate(R.layout.load_more_footer, this, true)
        val padding = 5.dp
        setPadding(padding, padding, padding, padding)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedBehind keeps the footer fixed behind the content, which slides away to reveal it.
        return SpinnerStyle.FixedBehind
    }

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

    override fun onFinish(
        refreshLayout: RefreshLayout,
        success: Boolean
    ): Int {
        // Hides the whole footer until the next pull-up or load starts. The method always returns
        // 100.
        footerView.hideView()
        return 100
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
        // Only these two states show the footer; example: a change to None or Refreshing leaves it
        // as onFinish left it.
        if (newState == RefreshState.PullUpToLoad || newState == RefreshState.Loading) {
            footerView.showView()
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    /**
     * Returning false reports that the footer did not open itself.
     */
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStartAnimator(
        refreshLayout: RefreshLayout,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
    }

    /**
     * Returning false tells the refresh layout the footer has no no-more-data display of its own.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        return false
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
    }
}
