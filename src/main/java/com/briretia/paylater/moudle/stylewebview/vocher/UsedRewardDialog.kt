/*
 * Asks the user to confirm that a voucher has been used, in a centered dialog with a later button
 * and a used button. Both buttons log an analytics event tagged with the view model's
 * transactionId. Later only dismisses the dialog. Used asks the view model to post the voucher as
 * used and passes a callback that calls showMessagePopup on the host activity. The dialog closes
 * itself only when usedResult reports success.
 */
package com.briretia.paylater.moudle.stylewebview.vocher

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.briretia.commonbiz.R
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.dpToPx
import com.briretia.core.utils.showMessagePopup
import proto.ActionOuterClass

/**
 * Shown through show(). It shares the activity-scoped VoucherPartyViewModel with the host
 * fragment, so both use the same transactionId and usedResult.
 */
class UsedRewardDialog : VoucherBaseFragment() {
    private val viewModel: VoucherPartyViewModel by activityViewModels()
    private lateinit var btnLater: TextView
    private lateinit var btnUsed: Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, before the dialog is built, so the title bar is dropped and
        // the CommonDialog theme applies.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)

        // A false result is ignored here and the dialog stays open; the host fragment's own
        // usedResult observer handles that failure.
        viewModel.usedResult.observe(this) { (success, message) ->
            if (success) {
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_used_reward, container, false)

        // These lateinit views are used by setupClickListeners, which runs later in
        // onActivityCreated, so the listeners cannot be set before this point.
        btnUsed = view.findViewById(R.id.btn_used)
        btnLater = view.findViewById(R.id.btn_later)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupWindow()
        setupClickListeners()
    }

    /**
     * Each window change is null-guarded because the dialog or its window may be absent.
     */
    private fun setupWindow() {
        dialog?.setCanceledOnTouchOutside(true)

        val window: Window? = dialog?.window
        window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        val params = window?.attributes
        params?.gravity = Gravity.CENTER
        params?.width = WindowManager.LayoutParams.WRAP_CONTENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The 38 dp padding on the left and right keeps the wrap-content dialog away from the
        // screen edges.
        window?.decorView?.setPadding(38.dpToPx(), 0, 38.dpToPx(), 0)
        // The attributes are assigned back to the window so it applies the changed gravity and
        // size.
        window?.attributes = params
    }

    private fun setupClickListeners() {
        btnLater.setOnClickListener {
            onLaterClick(it)
        }
        btnUsed.setOnClickListener {
            onUsedClick(it)
        }
    }

    private fun onLaterClick(v: View) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.MarkRewardsDialogCancel,
            params = mapOf("voucherId" to viewModel.transactionId)
        )
        dismiss()
    }

    private fun onUsedClick(v: View) {
        EventHelper.trackEvent(
            ActionOuterClass.Action.MarkRewardsDialogConfirm,
            params = mapOf("voucherId" to viewModel.transactionId)
        )
        // The dialog does not dismiss here; it waits for a successful usedResult.
        viewModel.postVoucherUsed {
            activity?.showMessagePopup()
        }
    }

    companion object {
        fun show(fm: FragmentManager): UsedRewardDialog {
            return UsedRewardDialog().also { it.show(fm, "UsedRewardDialog") }
        }
    }
}
