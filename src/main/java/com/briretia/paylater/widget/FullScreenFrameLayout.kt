/*
 * Fills exactly the display height and lays every child full width along the bottom, with clicks
 * on each child consumed.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class FullScreenFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    override fun generateDefaultLayoutParams(): LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).also { it.gravity = Gravity.BOTTOM }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Any params passed in are discarded; every child gets match-parent width, wrap-content
        // height and bottom gravity.
        super.addView(child, index, generateDefaultLayoutParams())
        // Setting this listener replaces any click listener the child already had.
        child?.setOnClickListener {
            // do nothing，拦截点击事件
        }
    }

    /**
     * Height is forced to the display height in pixels, whatever the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                context.resources.displayMetrics.heightPixels,
                View.MeasureSpec.EXACTLY
            )
        )
    }
}
