/*
 * Holds the start and stop state for a hint animation that cycles through textList. The ticking
 * itself is done by TypewriterRunnable, which is posted to this view's message queue.
 */
package com.briretia.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 展示输入文本提示的动画（带有打字机效果）
 */
class SuperTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var animating = false
    var index: Int = 0
    var charIndex: Int = 0
    private var staticMode = false
    private val tickRunnable = TypewriterRunnable(this)
    var duration = 200
    var delay = 2000
    var isFinished = false

    var textList: List<String>? = null

    fun setStatic(staticMode: Boolean) {
        this.staticMode = staticMode
    }

    fun startTyping() {
        if (staticMode) {
            // In static mode the first text is shown as the hint and no animation starts.
            hint = textList?.firstOrNull()
            return
        }
        if (animating) return
        if (textList.isNullOrEmpty()) {
            return
        }
        isFinished = false
        // Only index restarts at 0; charIndex is reset by stopTyping.
        index = 0
        animating = true
        post(tickRunnable)
    }

    fun stopTyping() {
        if (!animating) {
            return
        }
        removeCallbacks(tickRunnable)
        animating = false
        isFinished = true
        charIndex = 0
    }

    /**
     * Stopping on detach removes the pending runnable; isFinished is set even when nothing was
     * running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTyping()
        isFinished = true
    }
}
