/*
 * Keeps a bottom sheet expanded. A collapse always snaps back to expanded, and when the fragment's
 * disableDrag argument is true the start of a drag is undone too. Other states, including hidden,
 * pass through.
 */
package com.briretia.commonbiz.flutter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    private val sheet: BottomSheetBehavior<*>,
    private val fragment: FlutterBottomSheetFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Required by BottomSheetCallback; slide progress is not used.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                if (fragment.arguments?.getBoolean("disableDrag") == true) {
                    sheet.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                sheet.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

}
