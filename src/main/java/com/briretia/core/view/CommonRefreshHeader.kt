/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that shows one of three Lottie
 * animations stacked at the same spot. While the user drags, the layout calls onMoving and the
 * pull-down clip is scrubbed frame by frame rather than played. When the layout reports a state
 * change, onStateChanged swaps which view is visible: the pull-down clip gives way to a looping
 * refresh clip, then to a one-shot finish clip. The header keeps no state beyond the three views,
 * and the refresh layout makes every call.
 */
package com.briretia.core.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.briretia.core.R
import com.briretia.core.utils.setViewVisible
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CommonRefreshHeader(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), RefreshHeader {
    private val pullDownAnim: LottieAnimationView
    private val refreshAnim: LottieAnimationView
    private val finishAnim: LottieAnimationView

    init {
        // Animation resources come from the RefreshHeader styleable, and each lookup falls back to
        // a bundled raw Lottie file when the attribute is absent.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RefreshHeader)

        val pullDownAnimId = attributes.getResourceId(
            R.styleable.RefreshHeader_pull_down_anim,
            R.raw.anim_refresh_01
        )

        val refreshAnimId = attributes.getResourceId(
            R.styleable.RefreshHeader_pull_down_anim,
            R.raw.anim_refresh_02
        )

        val finishAnimId = attributes.getResourceId(
            R.styleable.RefreshHeader_refresh_finish_anim,
            R.raw.anim_refresh_03
        )

        gravity = Gravity.CENTER
        pullDownAnim = LottieAnimationView(context).apply {
            setAnimation(pullDownAnimId)
        }

        refreshAnim = LottieAnimationView(context).apply {
            setAnimation(refreshAnimId)
            // Only the refresh clip repeats, restarting from its first frame, so it keeps running
            // however long the refresh takes.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        finishAnim = LottieAnimationView(context).apply {
            setAnimation(finishAnimId)
        }

        val width = SizeUtils.dp2px(30f)
        val height = SizeUtils.dp2px(30f)

        // All three views get the same 30dp square and no position rules, so with the centred
        // gravity they overlap in the middle and visibility alone decides which one shows.
        addView(pullDownAnim, width, height)
        addView(refreshAnim, width, height)
        addView(finishAnim, width, height)

        // Margins are set after addView because only then does each view carry layout params
        // created by this RelativeLayout; before that the cast would fail.
        setMargin(pullDownAnim)
        setMargin(refreshAnim)
        setMargin(finishAnim)
    }

    private fun playAnimation(view: LottieAnimationView) {
        view.setViewVisible(true)
        view.playAnimation()
    }

    private fun stopAnimation(view: LottieAnimationView) {
        view.setViewVisible(false)
        view.cancelAnimation()
    }

    private fun setMargin(view: LottieAnimationView) {
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = SizeUtils.dp2px(10f)
            bottomMargin = SizeUtils.dp2px(10f)
        }
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.FixedFront

    override fun setPrimaryColors(vararg colors: Int) = Unit

    override fun onInitialized(kernel: RefreshKernel, extendHeight: Int, maxDragHeight: Int) = Unit

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) = Unit

    /**
     * percent is the drag offset relative to the header height, so a half pull of 0.5 shows the
     * middle frame and a full header-height pull shows the last one.
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        pullDownAnim.progress = percent
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit

    /**
     * The layout waits 800 milliseconds before closing the header, which gives the finish clip
     * time to play; the success flag is ignored.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 800

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            // Entering the pull state resets visibility, so a new pull starts from the pull-down
            // clip even if the previous cycle left the finish clip showing.
            RefreshState.PullDownToRefresh -> {
                pullDownAnim.setViewVisible(true)
                refreshAnim.setViewVisible(false)
                finishAnim.setViewVisible(false)
            }
            RefreshState.Refreshing -> {
                stopAnimation(pullDownAnim)
                playAnimation(refreshAnim)
            }
            RefreshState.RefreshFinish -> {
                stopAnimation(refreshAnim)
                playAnimation(finishAnim)
            }
            else -> {}
        }
    }

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
