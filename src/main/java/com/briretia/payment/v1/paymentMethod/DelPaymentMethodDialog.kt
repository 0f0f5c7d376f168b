package com.briretia.payment.v1.paymentMethod

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.payment.v1.R
import com.lxj.xpopup.core.CenterPopupView
import proto.ActionOuterClass.Action
import proto.Page.PageName

class DelPaymentMethodDialog(
    context: Context,
    private val title: String,
    private val confirmText: String,
    private val cancelText: String,
    private val onConfirmClick: () -> Unit,
    private val onCancelClick: (() -> Unit)?
) : CenterPopupView(context) {

    // Set once the delete button was pressed, so the dismissal is not tracked as a cancel.
    private var confirmClicked = false

    override fun getImplLayoutId() = R.layout.layout_del_bank_card_popup

    /**
     * Lets a caller set or clear the confirmed flag, which decides whether onDismiss() logs a cancel.
     */
    fun setConfirmClick(confirmClick: Boolean) {
        confirmClicked = confirmClick
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<Button>(R.id.bt_del).apply {
            text = cancelText
            setOnClickListener { onConfirmClicked() }
        }
        findViewById<Button>(R.id.bt_keep).apply {
            text = confirmText
            setOnClickListener { onCancelClick?.invoke(); dismiss() }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    private fun onConfirmClicked() {
        // Set before the callback and dismiss() so the onDismiss() that follows logs no cancel event.
        confirmClicked = true
        onConfirmClick()
        trackClickAction(Action.DeletePaymentMethodDialogConfirm)
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        trackClickAction(Action.DeletePaymentMethodDialogDisplay)
    }

    override fun onDismiss() {
        super.onDismiss()
        // The cancel event is logged on every onDismiss() call unless the delete button was pressed or
        // setConfirmClick(true) was called first.
        if (confirmClicked.not()) {
            trackClickAction(Action.DeletePaymentMethodDialogCancel)
        }
    }

    /**
     * The title is sent as "message", which tells apart events from dialogs on the same page.
     */
    private fun trackClickAction(action: Action) {
        AnalyticsTracker.trackEvent(action, ETLocation(PageName.ManageCard), params = mapOf("message" to title))
    }
}
