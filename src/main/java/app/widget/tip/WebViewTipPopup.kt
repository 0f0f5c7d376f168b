/*
 * Shows a clickable tip bubble inside a ConstraintLayout, above an anchor view and centered on it.
 * show replaces any earlier tip, then positions the new one with ConstraintSet margins once it has
 * been laid out, and only then makes it visible.
 */
package app.widget.tip

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.briretia.commonbiz.R
import com.briretia.core.utils.invisible
import com.briretia.core.utils.visible
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

class WebViewTipPopup {

    private var tipView: View? = null
    private var parentLayout: ConstraintLayout? = null

    fun dismiss() {
        parentLayout?.removeView(tipView)
    }

    /**
     * show tip above the anchor view, centered horizontally on it
     */
    fun show(
        constraintLayout: ConstraintLayout,
        anchorView: View,
        text: String? = null,
        onTipClick: () -> Unit
    ) {
        val context = constraintLayout.context
        dismiss()
        parentLayout = constraintLayout
        tipView = LayoutInflater.from(context)
            .inflate(R.layout.web_view_tip_layout, null)
        constraintLayout.addView(tipView)
        val tip = tipView?.findViewById<ImageView>(R.id.iv_triangle)
        // Stays hidden until it has been positioned, because its size is known only after layout.
        tipView?.invisible()
        // Tapping the tip removes it first, then runs the callback.
        tipView?.setOnClickListener {
            dismiss()
            onTipClick()
        }
        if (!text.isNullOrBlank()) {
            tipView?.findViewById<TextView>(R.id.tvVoucherTips)?.text = text
        }
        // post runs after the tip has been measured, so height and width are not zero.
        tipView?.post {
            //locate
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            // ConstraintSet connects views by id, so the tip is given this id before the
            // connections are made.
            tipView?.id = R.id.cl_header
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            val h = tipView?.height ?: 0
            val w = tipView?.width ?: 0
            // Example: anchor y 500, tip height 80, status bar 60 and 2dp as 6px give a top margin
            // of 366.
            constraintSet.connect(
                R.id.cl_header,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                location[1] - h - BarUtils.getStatusBarHeight() + SizeUtils.dp2px(2.0f)
            )
            // Example: anchor x 100, anchor width 200 and tip width 120 give 100 + 100 - 60 = 140.
            constraintSet.connect(
                R.id.cl_header,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                location[0] + anchorView.width / 2 - w / 2
            )
            constraintSet.applyTo(constraintLayout)
            tipView?.visible()
        }
    }
}
