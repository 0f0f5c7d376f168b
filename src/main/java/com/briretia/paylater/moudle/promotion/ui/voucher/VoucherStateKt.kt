/*
 * Switches a state overlay inside a container between hidden, loading, empty and error panels
 * according to a loading-helper ViewType. It plays the animation that matches the panel and
 * cancels the others. updateState looks the overlay up on every call and does nothing if the
 * container lacks it. cancelIfRunning lets every stop call accept a missing view.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.briretia.commonbiz.R
import com.briretia.core.utils.hide
import com.briretia.core.utils.show
import com.dylanc.loadinghelper.ViewType

/**
 * hint is read from the container's resources only when the caller omits it; emptyResId is used
 * only by the EMPTY branch and onRetry only by the ERROR branch.
 */
fun updateState(
    viewType: ViewType,
    container: View,
    hint: String = container.resources.getString(R.string.empty_voucher_hint),
    emptyResId: Int = R.raw.anim_blank_voucher,
    onRetry: (() -> Unit)? = null
) {
    // Without the brv_empty overlay there is nothing to switch, so the call returns silently; each
    // child lookup below is null-tolerant, so a layout missing one panel still updates the rest.
    val stateView = container.findViewById<View>(R.id.brv_empty) ?: return
    val loadingLayout = stateView.findViewById<View>(R.id.loading_layout)
    val loadingLottie = stateView.findViewById<LottieAnimationView>(R.id.loading_progress)
    val emptyLayout = stateView.findViewById<View>(R.id.empty_layout)
    val errorLayout = stateView.findViewById<View>(R.id.error_layout)
    val emptyLottie = stateView.findViewById<LottieAnimationView>(R.id.emptyImage)

    when (viewType) {
        ViewType.CONTENT -> {
            stateView.hide()
            // Hiding the overlay does not by itself stop its animations, so both are cancelled
            // here.
            loadingLottie?.cancelIfRunning()
            emptyLottie?.cancelIfRunning()
        }

        ViewType.EMPTY -> {
            stateView.show()
            loadingLayout?.hide()
            errorLayout?.hide()
            emptyLayout?.show()
            // The hint is rewritten on every EMPTY call, so the latest caller's text replaces any
            // earlier one.
            stateView.findViewById<TextView>(R.id.emptyText)?.text = hint
            // The animation resource is set before playback, so different callers can show
            // different empty animations in the same view.
            emptyLottie?.setAnimation(emptyResId)
            emptyLottie?.playAnimation()
            loadingLottie?.cancelIfRunning()
        }

        ViewType.LOADING -> {
            stateView.show()
            loadingLayout?.show()
            errorLayout?.hide()
            emptyLayout?.hide()
            loadingLottie?.playAnimation()
            emptyLottie?.cancelIfRunning()
        }

        ViewType.ERROR -> {
            stateView.show()
            loadingLayout?.hide()
            errorLayout?.show()
            emptyLayout?.hide()
            // The listener is replaced each time ERROR is shown, so a tap runs the onRetry of the
            // latest call; a null onRetry makes the button do nothing.
            stateView.findViewById<View>(R.id.bt_retry)?.setOnClickListener { onRetry?.invoke() }
            loadingLottie?.cancelIfRunning()
            emptyLottie?.cancelIfRunning()
        }

        else -> {
            // Any other ViewType is handled like CONTENT: the overlay is hidden and both
            // animations are stopped.
            stateView.hide()
            loadingLottie?.cancelIfRunning()
            emptyLottie?.cancelIfRunning()
        }
    }
}

/**
 * Declared on a nullable receiver so results of findViewById can be passed without a check; it
 * cancels only when an animation is actually running.
 */
fun LottieAnimationView?.cancelIfRunning() {
    if (this != null && this.isAnimating) {
        this.cancelAnimation()
    }
}
