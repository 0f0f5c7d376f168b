package com.briretia.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.reward.ui.BannerAdapter2
import com.briretia.commonbiz.network.Banner
import com.youth.banner.Banner as YouthBanner

/**
 * A banner of app banners that keeps its drags from the scrolling list it sits in: once a touch starts on it,
 * the parents are asked not to intercept until the gesture ends.
 */
class SimpleInterceptTouchBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YouthBanner<Banner, BannerAdapter2>(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
