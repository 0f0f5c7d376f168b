/*
 * Watches state changes on the behavior it is given and, whenever the sheet reports collapsed,
 * sets that same behavior back to expanded; slide offsets are ignored.
 */
package com.briretia.paylater.utils.paymentMethod

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Keeps the sheet expanded instead of letting it collapse
class BottomSheetCallback(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
