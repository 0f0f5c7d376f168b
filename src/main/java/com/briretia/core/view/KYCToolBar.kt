/*
 * Wraps a CustomizedToolbar and a CustomProgressBar from one inflated layout and forwards calls to
 * them. The constructor finds both children and sets the title from the kyc_tool_name attribute,
 * so every setter below can use them right away.
 */
package com.briretia.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.teldezo.step_bar_library.CustomProgressBar
import com.briretia.core.R
import com.briretia.core.utils.setViewVisible

class KYCToolBar(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private var toolbar: CustomizedToolbar
    private var progressBar: CustomProgressBar

    /**
     * 进度条进度
     * first:第几份
     * second:进度
     */
    var progress: Pair<Int, Float> = Pair(0, 0f)
        set(pair) {
            // Stored, then pushed to the bar on each assignment; the initial (0, 0f) is only
            // stored and never sent to the bar.
            field = pair
            progressBar.setProgress(pair)
        }

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.KYCToolBar)

        val rootView = View.inflate(context, R.layout.kyc_tool_bar, this)
        toolbar = rootView.findViewById(R.id.toolbar)
        progressBar = rootView.findViewById(R.id.customProgressBar)

        val toolName = attributes.getString(R.styleable.KYCToolBar_kyc_tool_name)
        // A missing attribute gives an empty title rather than null.
        toolbar.setTitle(toolName ?: "")

        attributes.recycle()
    }

    fun setBackClickListener(listener: () -> Unit) {
        toolbar.setBackClickListener { listener() }
    }

    fun setActionButtonClickListener(listener: () -> Unit) {
        toolbar.setActionButtonClickListener(listener)
    }

    fun setProgressVisible(isVisible: Boolean) {
        progressBar.setViewVisible(isVisible)
    }

    fun setActionRes(resId: Int) {
        toolbar.setActionRes(resId)
    }

    fun setActionButtonVisibility(visible: Boolean) {
        toolbar.setActionButtonVisibility(visible)
    }

    /**
     * Sets totalCount on the bar only; the stored progress pair is not changed or sent again.
     */
    fun setTotalProgress(total: Int) {
        progressBar.totalCount = total
    }

    fun setTitle(title: String) {
        toolbar.setTitle(title)
    }
}
