/*
 * Shrinks the first child of the activity's content frame by the keyboard's bottom inset while the
 * keyboard shows, and restores baseHeight when it hides. The constructor registers the insets
 * listener, which keeps the instance alive, so attach needs no reference to it. The content view
 * must be a FrameLayout with a child that holds FrameLayout.LayoutParams; otherwise the
 * constructor throws.
 */
package com.briretia.core.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class ImeHeightAdjuster(activity: Activity, private val baseHeight: Int) {
    private val contentView: View
    private val contentParams: FrameLayout.LayoutParams
    private var currentHeight: Int

    init {
        val rootContent = activity.findViewById<View>(android.R.id.content)
        contentView = (rootContent as FrameLayout).getChildAt(0)
        contentParams = contentView.layoutParams as FrameLayout.LayoutParams
        currentHeight = baseHeight  // 初始化高度
        ViewCompat.setOnApplyWindowInsetsListener(contentView) { view, insets -> applyWindowInsets(view, insets) }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // With a baseHeight of 2000 and an 800-pixel keyboard inset, the target is 1200.
        val targetHeight = if (isVisible) baseHeight - imeHeight else baseHeight

        if (currentHeight != targetHeight) {
            currentHeight = targetHeight
            contentParams.height = currentHeight
            contentView.requestLayout()
        }

        return insets
    }
    companion object {
        fun attach(activity: Activity, height: Int) {
            // 自动处理窗口监听
            ImeHeightAdjuster(activity, height)
        }
    }
}
