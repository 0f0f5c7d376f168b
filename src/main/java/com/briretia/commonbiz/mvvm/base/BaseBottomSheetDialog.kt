package com.briretia.commonbiz.mvvm.base

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets; each sheet inflates its own view and sizes its own behaviour.
 * A full-height sheet opens expanded and can't be dragged; sheets turn it off while their handle is dragged.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    private var fullHeight = false

    /** Whether back/outside touches may close the sheet. */
    open fun allowCancel(): Boolean = true

    /** Called once the sheet's container is laid out, so subclasses can size it. */
    open fun onBottomSheetLayoutReady(bottomSheet: FrameLayout) {}

    fun setFullHeight(full: Boolean) {
        fullHeight = full
        sheet()?.let { BottomSheetBehavior.from(it).isDraggable = !full }
    }

    private fun sheet(): FrameLayout? =
        dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

    override fun onStart() {
        super.onStart()
        if (!allowCancel()) isCancelable = false
        val bottomSheet = sheet() ?: return
        bottomSheet.post {
            onBottomSheetLayoutReady(bottomSheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isDraggable = !fullHeight
            if (fullHeight) behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.requestLayout()
        }
    }
}
