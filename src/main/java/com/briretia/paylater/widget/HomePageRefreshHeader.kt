/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a 30 dp Lottie animation in three
 * phases. A pull-down animation is scrubbed by drag distance, a spinner loops while refreshing,
 * and a one-shot done animation hides the header when it ends. The layout drives it through
 * RefreshHeader callbacks: onMoving fades the header and scrubs the animation during the drag, and
 * onStateChanged swaps the animation resource and repeat count for each state. The GONE visibility
 * set after the done animation is undone on the next PullDownToRefresh.
 */
package com.briretia.paylater.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.briretia.commonbiz.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class HomePageRefreshHeader(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), RefreshHeader {

    private val animationView = LottieAnimationView(context)
    private var doneAnimRes = R.raw.new_home_pull_to_reflash_round_theme_light_done
    private var refreshAnimRes = R.raw.new_home_pull_to_reflash_round_theme_light_round
    private var pullDownAnimRes = R.raw.new_home_pull_to_reflash_round_theme_light_pull_down

    init {
        gravity = Gravity.CENTER
        animationView.setRepeatMode(ValueAnimator.RESTART)
        // addView with sizes gives the child default layout params, which setMargin then reads, so
        // the margin must be set after this call.
        addView(animationView, dpToPx(30f), dpToPx(30f))
        setMargin(animationView)
    }

    private fun dpToPx(dp: Float): Int {
        // Adding 0.5 rounds to the nearest pixel. At density 3, 30 dp gives 90.5, which truncates
        // to 90.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    private fun setMargin(view: LottieAnimationView) {
        // The cast holds because RelativeLayout's layout params extend MarginLayoutParams.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = dpToPx(25f) // 这里的 25 是距离自定义 View 顶部的 margin 距离
        view.layoutParams = params
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {

    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Alpha ramps from 0 at 10% of the trigger distance to 1 at 20%, so a percent of 0.15
        // gives 0.5. The pull-down frames follow percent directly.
        setAlpha((percent - 0.1f) * 10f)
        animationView.progress = percent
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Clearing listeners first stops a done listener from an earlier finish from firing on a
        // later animation and hiding the header.
        animationView.removeAllAnimatorListeners()
        when (newState) {
            RefreshState.PullDownToRefresh -> { // 下拉刷新
                visibility = View.VISIBLE
                // Alpha starts at 0, so the fade-in in onMoving decides when the header appears.
                alpha = 0f
                animationView.cancelAnimation()
                animationView.repeatCount = 0
                animationView.progress = 0f
                animationView.setAnimation(pullDownAnimRes)
            }

            RefreshState.Refreshing, RefreshState.RefreshFinish -> { // 刷新中或刷新完成
                if (newState == RefreshState.RefreshFinish) {
                    animationView.cancelAnimation()
                    animationView.progress = 0f
                    animationView.repeatCount = 0
                    // The done animation plays once with repeatCount 0, so its end event fires and
                    // the listener below hides the header.
                    animationView.setAnimation(doneAnimRes)
                    animationView.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
                } else {
                    animationView.cancelAnimation()
                    animationView.progress = 0f
                    animationView.repeatCount = ValueAnimator.INFINITE
                    animationView.setAnimation(refreshAnimRes)
                }
                animationView.playAnimation()
            }

            else -> {

            }
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
    }

    /**
     * The returned 800 is the delay, in milliseconds, that the layout waits after a finish before
     * closing the header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 800
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
