/*
 * Dialog that shows up to three point-usage rules and a close button. show creates the fragment,
 * stores the points data and the close callback in fields, then shows it. onViewCreated reads
 * those fields, so they must be set before the view is built. A tap on the close button dismisses
 * the dialog and then calls the callback.
 */
package com.briretia.paylater.moudle.payment.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDialogFragment
import com.briretia.commonbiz.network.ViewMyPoints
import com.briretia.core.utils.throttleClick
import com.briretia.core.utils.visibleIf

import timber.log.Timber

class ViewMyPointDialogFragment : BaseDialogFragment() {

    /**
     * When this is null, all three rule rows stay hidden and their texts are empty.
     */
    private var viewMyPoints: ViewMyPoints? = null
    private var onCloseCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_view_my_points, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rule1 = view.findViewById<TextView>(R.id.rule1)
        val rule2 = view.findViewById<TextView>(R.id.rule2)
        val rule3 = view.findViewById<TextView>(R.id.rule3)
        (rule1.parent as View).visibleIf(viewMyPoints?.directOffsetWorth != null)
        (rule2.parent as View).visibleIf(viewMyPoints?.redeemVoucherText != null)
        (rule3.parent as View).visibleIf(viewMyPoints?.luckyDrawText != null)
        // The rows above are toggled through each label's parent and shown for any non-null text,
        // even an empty string; here a null text becomes empty.
        rule1.text = viewMyPoints?.directOffsetWorth.orEmpty()
        rule2.text = viewMyPoints?.redeemVoucherText.orEmpty()
        rule3.text = viewMyPoints?.luckyDrawText.orEmpty()
        // Dismissal allows state loss, so a tap after state is saved still closes the dialog; the
        // callback runs after dismissal is requested.
        view.findViewById<TextView>(R.id.viewMyPoint).throttleClick {
            dismissAllowingStateLoss()
            onCloseCallback?.invoke()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, pointTip: ViewMyPoints, call: () -> Unit) {
            // Any exception from creating or showing the dialog is logged through Timber and
            // swallowed, so the caller gets no signal and the callback will not run.
            try {
                ViewMyPointDialogFragment().apply {
                    viewMyPoints = pointTip
                    onCloseCallback = call
                }.show(fragmentManager, "ViewMyPointDialogFragment")
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }
        }
    }
}
