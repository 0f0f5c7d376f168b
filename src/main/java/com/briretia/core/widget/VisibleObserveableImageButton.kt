package com.briretia.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that tells its listener each time its visibility is set (the camera screens
 * follow the capture button this way).
 */
class VisibleObserveableImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    interface OnVisibilityChangedListener {
        fun onVisibilityChanged(visibility: Int)
    }

    private var listener: OnVisibilityChangedListener? = null

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener?) {
        this.listener = listener
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        listener?.onVisibilityChanged(visibility)
    }
}
