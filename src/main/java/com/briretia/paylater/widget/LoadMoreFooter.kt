package com.briretia.paylater.widget

import Eb.c_2
import Eb.e_2
import Eb.f_2
import Fb.b_2
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.briretia.commonbiz.R
import com.briretia.core.utils.dp
import com.briretia.core.utils.hideView
import com.scwang.smart.refresh.layout.constant.RefreshState

class LoadMoreFooter(context: Context) : RelativeLayout(context), c_2 {

    private val footerView: View

    init {
        gravity = Gravity.CENTER
        // With attachToRoot true, inflate returns this layout itself. So footerView is the whole
        // footer, not the inflated child.
        footerView = LayoutInflater.from(context).inflate(R.layout.load_more_footer, this, true)
        // Uses 5 dp of padding on every side.
        val padding = dp(5)
        setPadding(padding, padding, padding, padding)
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): b_2 {
        return b_2.f
    }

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
        // Hides the whole footer, and this class never shows it again. The method always returns
        // 100.
        footerView.hideView()
        return 100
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
        return false
    }

    override fun c(
        refreshLayout: f_2,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
    }

    override fun a(noMoreData: Boolean): Boolean {
        // Returns false whatever noMoreData is.
        return false
    }

    override fun p(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        footerHeight: Int,
        maxDragHeight: Int
    ) {
    }
}
