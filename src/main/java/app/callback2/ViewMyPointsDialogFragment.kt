/*
 * Shows a bottom sheet listing up to three points rules from a ViewMyPoints and runs a caller
 * callback when viewMyPoint is tapped. show() creates the instance, assigns the data and callback
 * to its fields, then displays it. onViewCreated reads those fields, so they must be set before
 * the view is built. If points is null, all three rule rows are hidden.
 */
package app.callback2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.commonbiz.network.ViewMyPoints
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.setThrottledClickListener
import timber.log.Timber

class ViewMyPointsDialogFragment : BaseBottomSheetDialog() {

    /**
     * Set only through show(), before the dialog is displayed.
     */
    private var points: ViewMyPoints? = null
    private var dismissCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_view_my_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent of each rule, not the TextView, is hidden when its field is null, so the
        // whole row disappears.
        val rule1 = view.findViewById<TextView>(R.id.rule1)
        val rule2 = view.findViewById<TextView>(R.id.rule2)
        val rule3 = view.findViewById<TextView>(R.id.rule3)

        (rule1.parent as View).setVisible(points?.directOffsetWorth != null)
        (rule2.parent as View).setVisible(points?.redeemVoucherText != null)
        (rule3.parent as View).setVisible(points?.luckyDrawText != null)

        // The empty-string fallback only keeps the text non-null. Those rows are already hidden.
        rule1.text = points?.directOffsetWorth ?: ""
        rule2.text = points?.redeemVoucherText ?: ""
        rule3.text = points?.luckyDrawText ?: ""

        // The dialog is dismissed before the callback runs. The state-loss variant skips the error
        // that dismiss() raises after state is saved.
        view.findViewById<TextView>(R.id.viewMyPoint).setThrottledClickListener {
            dismissAllowingStateLoss()
            dismissCallback?.invoke()
        }
    }


    companion object {

        /**
         * Any exception thrown while showing is logged and swallowed, and the callback is then
         * never invoked.
         */
        fun show(fragmentManager: FragmentManager, pointTip: ViewMyPoints, call: () -> Unit) {
            try {
                ViewMyPointsDialogFragment().apply {
                    points = pointTip
                    dismissCallback = call
                    show(fragmentManager, "ViewMyPointDialogFragment")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
