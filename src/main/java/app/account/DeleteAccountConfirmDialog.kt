/*
 * Shows a bottom-sheet confirmation before an account is deleted. The agreement text is built as a
 * numbered list with hanging indents. Cancel only tracks an event and dismisses. Delete tracks an
 * event, posts a fragment result under RESULT_KEY with RESULT_CONFIRMED set to true, then
 * dismisses, so a caller learns of the confirmation only through a result listener for that key.
 * Callers open the dialog through the companion's show, which does nothing if a fragment with the
 * same tag is already present.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import proto.ActionOuterClass.Action
import timber.log.Timber

/**
 * 删除账户前的二次确认底部弹窗，点击「删除」后通过 FragmentResult 回传确认结果。
 */
class DeleteAccountConfirmDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_delete_account_double_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvAgreement: TextView = view.findViewById(R.id.tvAgreement)
        tvAgreement.let { tv ->
            val secondPrefix = "2. "
            val firstPrefix = "1. "
            // The list items use hanging indents: the first-line margin lines up the text after
            // "1. " with the text after "2. ", and wrapped lines indent by the full "2. " width.
            // For example, if "2. " measures 20 px and "1. " measures 18 px, item 1 starts 2 px in
            // and its wrapped lines start 20 px in.
            val secondPrefixWidth = tv.paint.measureText(secondPrefix).toInt()
            val firstPrefixWidth = tv.paint.measureText(firstPrefix).toInt()
            tv.text = SpanUtils.with(null)
                .append(getString2(R.string.before_you_go_note) + "\n")
                .append("1. " + getString2(R.string.before_you_go_note_1) + "\n")
                .setLeadingMargin(secondPrefixWidth - firstPrefixWidth, secondPrefixWidth)
                .append("2. " + getString2(R.string.before_you_go_note_2) + "\n")
                .setLeadingMargin(0, secondPrefixWidth)
                .append("3. " + getString2(R.string.before_you_go_note_3) + "\n")
                .setLeadingMargin(0, secondPrefixWidth)
                .append("4. " + getString2(R.string.before_you_go_note_4))
                .setLeadingMargin(0, secondPrefixWidth).create()
        }
        // The safe call means a missing view gets no listener. Cancel posts no fragment result, so
        // a listener never sees a "not confirmed" value.
        view.findViewById<View>(R.id.tvCancel)?.setThrottledClickListener {
            AnalyticsTracker.trackEvent(Action.DoNotDeleteclick)
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.tvOk)?.setThrottledClickListener {
            AnalyticsTracker.trackEvent(Action.DeleteClick)
            // The result is posted before dismissal so it is already delivered while this fragment
            // is still attached.
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_CONFIRMED to true))
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Callers register their result listener with this key and read RESULT_CONFIRMED from the
         * bundle.
         */
        const val RESULT_KEY = "DeleteAccountConfirmDialog"
        const val RESULT_CONFIRMED = "DeleteAccountConfirmed"

        fun show(fragmentManager: FragmentManager) {
            try {
                // This guard stops a second dialog from opening, for example on a fast double tap.
                if (fragmentManager.findFragmentByTag("DeleteAccountConfirmDialog") != null) return
                DeleteAccountConfirmDialog().show(fragmentManager, "DeleteAccountConfirmDialog")
                AnalyticsTracker.trackEvent(Action.DeleteNoticeShow)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
