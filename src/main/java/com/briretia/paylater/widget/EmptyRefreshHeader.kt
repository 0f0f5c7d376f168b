package com.briretia.paylater.widget

import Eb.d_2
import Eb.e_2
import Eb.f_2
import Fb.b_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * A header with no visible content. Every callback is empty, and the constant return values below
 * are all it contributes.
 */
class EmptyRefreshHeader(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet),
    d_2 {

    override fun getView(): View = this

    override fun getSpinnerStyle(): b_2 = b_2.g

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun j(percent: Float, offset: Int, height: Int) {
    }

    override fun g(
        refreshLayout: f_2,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun m(
        refreshLayout: f_2,
        success: Boolean
    ): Int {
        // Returns 0 from m, where LoadMoreFooter returns 100.
        return 0
    }

    override fun l(
        kernel: e_2,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun d(
        refreshLayout: f_2,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun k(): Boolean {
        // k always returns false.
        return false
    }

    override fun c(
        refreshLayout: f_2,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
    }

    override fun p(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        headerHeight: Int,
        maxDragHeight: Int
    ) {
    }
}
