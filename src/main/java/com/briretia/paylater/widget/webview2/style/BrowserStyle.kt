/*
 * Collapses the toolbar while the page scrolls down and brings it back on scroll up, by switching
 * the root ConstraintLayout between two constraint sets. Both sets are captured each time a page
 * finishes loading. The scroll listener sums vertical movement and toggles only after 48dp in one
 * direction. The navigation button shows a back arrow only while the page reports it can go back,
 * and a load error forces the toolbar back into view.
 */
package com.briretia.paylater.widget.webview2.style

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import app.webview2.PageStatus
import app.widget.tip.ScrollListener
import com.briretia.commonbiz.R
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.getDrawable
import com.briretia.core.utils.isImmersiveMode
import com.briretia.core.utils.show
import com.briretia.paylater.widget.webview.ui.view.ObservableWebView
import com.briretia.paylater.widget.webview2.WebViewHost

class BrowserStyle(iWebView: WebViewHost) : DefaultStyle(iWebView) {
    private val constraintSetStart = ConstraintSet()
    private val constraintSetEnd = ConstraintSet()
    private var canGoBack = false

    private val webViewScrollListener = object : ScrollListener {
        private val scrollThreshold = 48.dpToPx()
        private var lastScrollDelta = 0
        private var accumulatedScroll = 0
        private var toolbarVisible = true

        override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
            val delta = t - oldT
            accumulatedScroll += delta
            // While the toolbar shows, a change of direction restarts the sum: deltas +30 then -10
            // leave 0, not 20. While the toolbar is hidden, the sum runs on across reversals.
            if (delta * lastScrollDelta < 0 && toolbarVisible) {
                accumulatedScroll = 0
            }

            // Each switch zeroes the sum, so the opposite switch needs a full 48dp the other way.
            if (toolbarVisible && accumulatedScroll > scrollThreshold) {
                accumulatedScroll = 0
                toolbarVisible = false
                constraintSetEnd()
            }
            if (!toolbarVisible && accumulatedScroll < -scrollThreshold) {
                accumulatedScroll = 0
                toolbarVisible = true
                constraintSetStart()
            }

            lastScrollDelta = delta
        }
    }

    private fun constraintSetEnd() {
        // In immersive mode the layout is left alone, though the listener still flips its flag.
        if (!binding.activity.isImmersiveMode()) {
            TransitionManager.beginDelayedTransition(binding.bridge.rootLayout)
            constraintSetEnd.applyTo(binding.bridge.rootLayout)
        }
    }

    private fun constraintSetStart() {
        if (!binding.activity.isImmersiveMode()) {
            TransitionManager.beginDelayedTransition(binding.bridge.rootLayout)
            constraintSetStart.applyTo(binding.bridge.rootLayout)
        }
    }

    /**
     * 初始化collapse 'toolbar 动画
     */
    private fun setTransitionLayout() {
        // Both sets copy the current layout. The start set hangs divider, content and progress
        // under the toolbar. The end set pins them to the parent top so they take the toolbar's
        // space.
        constraintSetStart.clone(binding.bridge.rootLayout)
        constraintSetEnd.clone(binding.bridge.rootLayout)

        constraintSetStart.connect(R.id.divider, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM)
        constraintSetStart.connect(R.id.content, ConstraintSet.TOP, R.id.divider, ConstraintSet.BOTTOM)
        constraintSetStart.connect(R.id.progress_container, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM)

        constraintSetEnd.connect(R.id.divider, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSetEnd.connect(R.id.content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSetEnd.connect(R.id.progress_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

        (binding.webView as? ObservableWebView)?.scrollListener = webViewScrollListener
    }

    override fun onPageStatusChanged(status: PageStatus) {
        super.onPageStatusChanged(status)

        if (status is PageStatus.PageFinished) {
            // Runs on every finished page, recapturing the sets and reattaching the listener.
            setTransitionLayout()
        }
    }

    override fun onWebViewError(errorCode: Int, description: CharSequence?) {
        // Expands the toolbar before the base class shows the error frame.
        constraintSetStart()
        super.onWebViewError(errorCode, description)
    }

    override fun setToolBar(toolbar: Toolbar, title: TextView, rtCloseBtn: ImageView) {
        rtCloseBtn.show()
        toolbar.setNavigationOnClickListener {
            // Does nothing while the page cannot go back, matching the removed icon.
            if (canGoBack) {
                binding.activity.onBackPressed()
            }
        }
    }

    override fun updateOperationBtn(b: Boolean?) {
        // A null argument differs from a stored false, so the icon is set to null again; it is
        // then stored as false.
        if (canGoBack != b) {
            binding.bridge.toolbar.navigationIcon = if (b == true) getDrawable(R.drawable.ic_back_black) else null
        }

        canGoBack = b == true
    }
}
