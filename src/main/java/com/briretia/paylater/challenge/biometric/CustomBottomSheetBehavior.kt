package com.briretia.paylater.challenge.biometric

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet behavior that starts a drag only from its drag view (the handle), when one is set;
 * touches elsewhere in the sheet go to its children.
 */
class CustomBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var dragView: View? = null

    fun setDragView(view: View?) {
        dragView = view
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        val handle = dragView ?: return super.onInterceptTouchEvent(parent, child, event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val rect = Rect()
            handle.getGlobalVisibleRect(rect)
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                return false
            }
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
