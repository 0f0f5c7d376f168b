package com.briretia.payment.v1.paymentMethod

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.payment.v1.R
import com.lxj.xpopup.core.CenterPopupView
import proto.ActionOuterClass.Action
import proto.Page

class DeletePaymentMethodPopup(
    context: Context,
    private val title: String,
    private val confirmText: String,
    private val cancelText: String,
    private val onConfirmClick: () -> Unit,
    private val onCancelClick: (() -> Unit)?
) : CenterPopupView(context) {
    /**
     * Stays false unless the delete button is pressed; onDismiss() reads it to avoid logging a cancel
     * after a confirm.
     */
    private var confirmClick = false
    override fun getImplLayoutId(): Int {
        return R.layout.layout_del_bank_card_popup
    }

    // Fills in the texts and click handlers of the popup content
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<Button>(R.id.bt_del).apply {
            text = cancelText
            setOnClickListener(::onDeleteClick)
        }
        findViewById<Button>(R.id.bt_keep).apply {
            text = confirmText
            setOnClickListener(::onKeepClick)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(::onCloseClick)
    }

    /**
     * Public, so a caller can also mark the dialog as confirmed and suppress cancel tracking.
     */
    fun setConfirmClick(flag: Boolean) {
        confirmClick = flag
    }

    // Closing the popup without confirming is tracked as a cancel
    override fun onDismiss() {
        super.onDismiss()
        if (!confirmClick) {
            trackAction(Action.DeletePaymentMethodDialogCancel)
        }
    }

    override fun onShow() {
        super.onShow()
        trackAction(Action.DeletePaymentMethodDialogDisplay)
    }

    private fun onDeleteClick(view: View) {
        // Set before the callback and dismiss() so that onDismiss() sees the confirm and does not
        // also record a cancel.
        setConfirmClick(true)
        onConfirmClick.invoke()
        trackAction(Action.DeletePaymentMethodDialogConfirm)
        dismiss()
    }

    private fun onKeepClick(view: View) {
        // The callback may be null; confirmClick stays false, so onDismiss() logs this as a cancel.
        onCancelClick?.invoke()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Every event is tagged with the ManageCard page and the dialog title as "message".
     */
    private fun trackAction(action: Action) {
        EventHelper.trackEvent(action, actionLocation = ETLocation(Page.PageName.ManageCard), params = mapOf("message" to title))
    }
}
