/*
 * A TextInputLayout that by default takes every touch event away from its children, such as the
 * edit text inside it.
 */
package com.briretia.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputLayout

class TouchableInputEditTextLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    private var intercept = true

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    /**
     * Returning true sends the gesture to this layout's own onTouchEvent; setIntercept(false) lets
     * the children receive touches again.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return intercept
    }
}
