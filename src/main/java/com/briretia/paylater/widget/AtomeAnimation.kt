/*
 * Shows a looping Lottie animation, 72dp and centred on a white background, and ties its lifetime
 * to the window. It loads when attached, is released on detach, and pauses or resumes as
 * visibility changes. animationPending stops a second load from starting while one is in flight.
 * When loading finishes, the composition-loaded callback starts playback if the view is still
 * attached.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.briretia.commonbiz.R
import com.briretia.core.utils.DimenUtils

class AtomeAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val defaultAnimationRes = R.raw.anim_logo_loading
    }

    private val lottieView = LottieAnimationView(context).apply {
        repeatCount = LottieDrawable.INFINITE
        repeatMode = LottieDrawable.RESTART
        // Clearing the pending flag on failure lets a later attach or resume try loading again.
        setFailureListener { _ ->
            animationPending = false
        }
        addLottieOnCompositionLoadedListener { _ ->
            animationPending = false
            // Here isAttachedToWindow belongs to the Lottie view, the apply receiver;
            // updateAnimationPlayback then checks this layout too.
            if (isAttachedToWindow) {
                updateAnimationPlayback()
            }
        }
    }

    private var animationRes = defaultAnimationRes
    private var animationPending = false

    init {
        setBackgroundColor(Color.WHITE)
        val defaultAnimationSize = DimenUtils.dp(72)
        addView(lottieView, LayoutParams(defaultAnimationSize, defaultAnimationSize, Gravity.CENTER))
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AtomeAnimation)
        val rawRes = ta.getResourceId(R.styleable.AtomeAnimation_lottie_rawRes, 0)
        ta.recycle()
        // A missing or zero lottie_rawRes attribute falls back to the default animation.
        animationRes = if (rawRes != 0) rawRes else defaultAnimationRes

        // Layout previews get the animation without ever being attached to a window.
        if (isInEditMode) {
            loadAnimation()
        }
    }

    /**
     * Does nothing while a composition is loaded or a load is pending, and never requests a zero
     * resource.
     */
    private fun loadAnimation() {
        if (!isAnimationLoaded() && !animationPending) {
            if (animationRes != 0) {
                animationPending = true
                lottieView.setAnimation(animationRes)
            }
        }
    }

    private fun releaseAnimation() {
        animationPending = false
        if (isAnimationLoaded()) {
            lottieView.cancelAnimation()
        }
        lottieView.setImageDrawable(null)
    }

    private fun pauseAnimation() {
        if (!isAnimationLoaded()) {
            return
        }
        if (lottieView.isAnimating) {
            lottieView.pauseAnimation()
        }
    }

    /**
     * When nothing is loaded yet this only starts the load; playback then begins from the
     * composition-loaded callback.
     */
    private fun resumeAnimation() {
        if (!isAnimationLoaded()) {
            loadAnimation()
            return
        }
        if (lottieView.isAnimating) {
            return
        }
        lottieView.resumeAnimation()
    }

    private fun isAnimationLoaded(): Boolean {
        return lottieView.composition != null
    }

    private fun updateAnimationPlayback() {
        if (!isAttachedToWindow) {
            return
        }
        // isShown is false if this view or any ancestor is not visible.
        if (isShown) {
            resumeAnimation()
        } else {
            pauseAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadAnimation()
        updateAnimationPlayback()
    }

    override fun onDetachedFromWindow() {
        releaseAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Both visibility hooks route into the same update. Pause and resume check isAnimating first,
     * so running it twice is harmless.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (isAttachedToWindow) {
            updateAnimationPlayback()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (isAttachedToWindow) {
            updateAnimationPlayback()
        }
    }

    fun setAnimationRes(@RawRes rawRes: Int) {
        // Zero maps to the default; example: setAnimationRes(0) while the default is loaded
        // returns at once.
        val nextAnimationRes = if (rawRes == 0) defaultAnimationRes else rawRes
        if (animationRes == nextAnimationRes && isAnimationLoaded()) {
            return
        }
        animationRes = nextAnimationRes
        // While detached, only the new resource is stored, and onAttachedToWindow loads it.
        if (!isAttachedToWindow) {
            return
        }
        releaseAnimation()
        loadAnimation()
        updateAnimationPlayback()
    }
}
