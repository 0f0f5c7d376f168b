package com.briretia.core.view

import Eb.d_2
import Eb.e_2
import Eb.f_2
import Fb.b_2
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
import com.blankj.utilcode.util.j_2
import com.scwang.smart.refresh.layout.constant.RefreshState

class CommonRefreshHeader(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), d_2 {
    private val pullDownAnim: LottieAnimationView
    private val refreshAnim: LottieAnimationView
    private val finishAnim: LottieAnimationView

    init {
        // Each animation falls back to a bundled raw resource when its attribute is absent.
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
            // Loops until stopped, since the refreshing phase has no fixed length.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        finishAnim = LottieAnimationView(context).apply {
            setAnimation(finishAnimId)
        }

        val width = j_2.e(30f)
        val height = j_2.e(30f)

        // All three are added with no layout rules, so they overlap in the same spot and
        // visibility decides which one is seen.
        addView(pullDownAnim, width, height)
        addView(refreshAnim, width, height)
        addView(finishAnim, width, height)

        // Must run after addView: only then does each view hold layout params that the
        // MarginLayoutParams cast can succeed on.
        setMargin(pullDownAnim)
        setMargin(refreshAnim)
        setMargin(finishAnim)
    }

    private fun playAnimation(view: LottieAnimationView) {
        view.setViewVisible(true)
        view.m()
    }

    private fun stopAnimation(view: LottieAnimationView) {
        view.setViewVisible(false)
        view.y()
    }

    private fun setMargin(view: LottieAnimationView) {
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = j_2.e(10f)
            bottomMargin = j_2.e(10f)
        }
    }

    override fun getView(): View = this

    override fun getSpinnerStyle(): b_2 = b_2.d

    override fun setPrimaryColors(vararg colors: Int) = Unit

    override fun l(kernel: e_2, extendHeight: Int, maxDragHeight: Int) = Unit

    override fun j(percentX: Float, offsetX: Int, offsetMax: Int) = Unit

    /**
     * Drag percent sets the pull-down frame directly, so the animation follows the drag instead of
     * playing by itself.
     */
    override fun p(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        pullDownAnim.progress = percent
    }

    override fun c(refreshLayout: f_2, height: Int, maxDragHeight: Int) = Unit

    override fun g(refreshLayout: f_2, height: Int, maxDragHeight: Int) = Unit

    /**
     * Delay in milliseconds before the header is retracted after refreshing ends.
     */
    override fun m(refreshLayout: f_2, success: Boolean): Int = 800

    override fun d(refreshLayout: f_2, oldState: RefreshState, newState: RefreshState) {
        // States other than the three listed leave visibility as it was.
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                pullDownAnim.setViewVisible(false)
                refreshAnim.setViewVisible(true)
                finishAnim.setViewVisible(true)
            }
            RefreshState.Refreshing -> {
                playAnimation(pullDownAnim)
                stopAnimation(refreshAnim)
            }
            RefreshState.RefreshFinish -> {
                playAnimation(refreshAnim)
                stopAnimation(finishAnim)
            }
            else -> {}
        }
    }

    override fun k(): Boolean = false
}
