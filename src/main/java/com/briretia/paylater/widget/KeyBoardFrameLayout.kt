/*
 * Hosts a single child that moves between this layout and the activity's decor view, so that it
 * floats above the soft keyboard while the keyboard is shown. setKeyboardShowing sets the shared
 * keyboardShowing flag. onWindowFocusChanged uses that flag to hand onKeyboardChanged to
 * KeyboardOverlay or to dismiss it. applyKeyboardState detaches the child, then either adds it to
 * the decor view and animates it upward by the keyboard height, or puts it back here.
 */
package com.briretia.paylater.widget

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.KeyboardUtils

class KeyBoardFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * The one hosted child; it is kept while it is attached to the decor view, so
     * applyKeyboardState can move it back.
     */
    private var childView: View? = null
    private var keyboardShowing = false

    private val onKeyboardChanged: (Boolean, Int) -> Unit = { isShow, keyboardHeight ->
        applyKeyboardState(isShow, keyboardHeight)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // In multi-window mode the overlay is always dismissed, whatever the focus or the flag.
        val isInMultiWindow = (context as? Activity)?.isInMultiWindowMode == true
        if (isInMultiWindow) {
            KeyboardOverlay.dismiss()
            return
        }

        if (hasWindowFocus && keyboardShowing) {
            if (context is Activity) {
                KeyboardOverlay.show(context as Activity, onKeyboardChanged)
            }
        } else {
            KeyboardOverlay.dismiss()
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // childCount <= 0 allows only an empty layout, so any second child throws
        // IllegalStateException.
        check(childCount <= 0) { "KeyBoardFrame can host only one direct child" }

        if (child == null) {
            return
        }

        // The child starts invisible and is only made visible when the upward animation starts.
        child.visibility = INVISIBLE
        childView = child
        // A view with a click listener is clickable and consumes touches, so taps on the floating
        // child don't reach views beneath it, even though onClick does nothing.
        child.setOnClickListener(this)
        super.addView(child, index, params)
    }

    fun setKeyboardShowing(isShow: Boolean) {
        keyboardShowing = isShow
        if (keyboardShowing) {
            val activity = context as? Activity ?: return
            // If the keyboard is already up, the overlay is started at once; otherwise
            // onWindowFocusChanged starts it once focus returns with the flag set.
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardOverlay.show(context as Activity, onKeyboardChanged)?.hide()
            }
        } else {
            hideContent()
        }
    }

    private fun hideContent() {
        (context as? Activity)?.window?.decorView?.let { rootView ->
            val parent = rootView as ViewGroup
            parent.removeView(childView)
        }

        KeyboardOverlay.dismiss()
    }

    /**
     * Picks the tallest child of parent (ties keep the earlier one) and returns its hit rect in
     * parent coordinates; an empty parent yields its own local visible rect.
     */
    private fun computeVisibleRect(parent: ViewGroup): Rect {
        val bottomRect = Rect()
        if (parent.childCount == 0) {
            parent.getLocalVisibleRect(bottomRect)
        } else {
            var bottomChildView: View? = null
            for (index in 0 until parent.childCount) {
                val itemView = parent.getChildAt(index)
                bottomChildView = if (bottomChildView == null) {
                    itemView
                } else {
                    if (itemView.height > bottomChildView.height) {
                        itemView
                    } else {
                        bottomChildView
                    }
                }
            }
            bottomChildView?.getHitRect(bottomRect)
        }
        return bottomRect
    }

    private fun applyKeyboardState(isShow: Boolean, keyboardHeight: Int) {
        if (childView == null || context !is Activity) {
            return
        }

        // A view can have only one parent, and addView would throw IllegalStateException
        // otherwise, so the child is detached from here or from the decor view first.
        if (childView?.parent != null) {
            (childView!!.parent as ViewGroup).removeView(childView)
        }

        if (isShow) {
            val decorView = (context as Activity).window.decorView as ViewGroup
            // Only shown when the window covers at least 80% of the screen height
            if (decorView.height < Resources.getSystem().displayMetrics.heightPixels * 0.8f) return

            val layoutParams = childView?.layoutParams ?: FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With TOP gravity and no margins, the child's top sits at 0, so translationY alone
            // sets its vertical position.
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = Gravity.TOP
            }

            val visibleRect = computeVisibleRect(decorView)
            if (visibleRect.height() > 0) {
                // Places the child's bottom at the bottom of the tallest decor child: bottom 2200
                // and height 120 give translationY 2080.
                childView?.translationY = visibleRect.bottom - childView!!.height.toFloat()
            }

            decorView.addView(childView, layoutParams)

            // Lifts the child by the keyboard height over 250 ms: with a keyboard of 800 px, 2080
            // becomes 1280, which keeps its bottom just above the keyboard.
            childView?.animate()
                ?.translationY((childView?.translationY ?: 0f) - keyboardHeight)
                ?.setDuration(250)
                ?.withStartAction {
                    childView?.visibility = VISIBLE
                }?.start()

        } else {
            // addView(childView) goes through the override above, which needs an empty layout and
            // makes the child invisible again.
            if (childCount > 0) {
                removeAllViews()
            }
            addView(childView)
        }
    }

    override fun onClick(v: View?) {
        // do nothing
    }
}
