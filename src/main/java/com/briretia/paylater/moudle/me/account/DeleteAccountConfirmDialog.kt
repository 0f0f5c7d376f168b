/*
 * Bottom-sheet confirmation step before deleting an account. The companion show method adds the
 * sheet under TAG, skips this when one is already attached, and logs a show event. Cancel logs an
 * event and dismisses. OK logs an event, posts a fragment result under request key TAG carrying
 * DELETE_ACCOUNT_CONFIRMED_KEY set to true, then dismisses. A caller must listen for TAG results
 * on the same FragmentManager to react. The notes text uses hanging indents so wrapped lines line
 * up after the numbers.
 */
package com.briretia.paylater.moudle.me.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.core.analytics.trackEvent
import com.briretia.core.utils.getResString
import com.briretia.core.utils.setThrottledClickListener
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import proto.ActionOuterClass
import timber.log.Timber

class DeleteAccountConfirmDialog : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "DeleteAccountConfirmDialog"
        const val DELETE_ACCOUNT_CONFIRMED_KEY = "DeleteAccountConfirmed"

        fun show(fragmentManager: FragmentManager) {
            try {
                // Repeated calls do not stack a second sheet while one with this tag is attached.
                if (fragmentManager.findFragmentByTag(TAG) != null) {
                    return
                }
                DeleteAccountConfirmDialog().show(fragmentManager, TAG)
                // The event is tracked only when show returns without throwing.
                trackEvent(ActionOuterClass.Action.DeleteNoticeShow)
            } catch (e: Exception) {
                // Failures, such as showing after the host's state is saved, are logged rather
                // than crashing the caller.
                Timber.e(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the custom bottom-sheet theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_delete_account_double_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {

        val tvAgreement = view.findViewById<TextView>(R.id.tvAgreement)
        setAgreementText(tvAgreement)

        view.findViewById<View>(R.id.tvCancel)?.setThrottledClickListener {
            trackEvent(ActionOuterClass.Action.DoNotDeleteclick)
            // Allowing state loss keeps a tap that arrives after state is saved from throwing.
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.tvOk)?.setThrottledClickListener {
            trackEvent(ActionOuterClass.Action.DeleteClick)
            // The result is posted before dismissing, so the listener receives it even though the
            // sheet then closes.
            setFragmentResult(
                TAG,
                bundleOf(DELETE_ACCOUNT_CONFIRMED_KEY to true)
            )
            dismissAllowingStateLoss()
        }
    }

    private fun setAgreementText(tvAgreement: TextView) {
        val width2 = tvAgreement.paint.measureText("2. ").toInt()
        val width1 = tvAgreement.paint.measureText("1. ").toInt()
        // In proportional fonts digits differ in width, so diff can be nonzero; for example, if
        // "2. " measures 20px and "1. " measures 16px, diff is 4.
        val diff = width2 - width1

        tvAgreement.text = SpanUtils.with(null)
            .append("${getResString(R.string.before_you_go_note)}\n")
            .append("1. ${getResString(R.string.before_you_go_note_1)}\n").setLeadingMargin(diff, width2)
            .append("2. ${getResString(R.string.before_you_go_note_2)}\n").setLeadingMargin(0, width2)
            .append("3. ${getResString(R.string.before_you_go_note_3)}\n").setLeadingMargin(0, width2)
            .append("4. ${getResString(R.string.before_you_go_note_4)}").setLeadingMargin(0, width2)
            .create()
    }
}
