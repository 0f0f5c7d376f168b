/*
 * A bottom popup that shows delivery contact details from a map of string fields. onCreate fills
 * name, phone, email and address, then hides each row whose text is empty. It can also hide both
 * buttons. Confirm runs the caller's callback and then dismisses, and any dismissal calls the
 * dismiss listener.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.setVisible
import com.lxj.xpopup.core.BottomPopupView

class DeliveryInfoPopupView(
    context: Context,
    private val hideButtons: Boolean,
    private val addressInfo: Map<String, String>,
    private val onConfirmClick: () -> Unit,
    private val onDismissListener: () -> Unit
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        val tvName = findViewById<TextView>(R.id.tvName)
        val tvPhoneNumber = findViewById<TextView>(R.id.tvPhoneNumber)
        val tvEmail = findViewById<TextView>(R.id.tvEmail)
        val tvAddress = findViewById<TextView>(R.id.tvAddress)

        // Fill data
        var fullName: String? = addressInfo["fullName"]
        // A blank fullName falls back to the given and family names joined by a space. With only
        // givenName "Ana" this gives "Ana ". With neither it gives " ", which is blank, so the
        // name row is hidden below.
        if (fullName.isNullOrBlank()) {
            fullName = "${addressInfo["givenName"] ?: ""} ${addressInfo["familyName"] ?: ""}"
        }
        tvName.text = fullName
        tvPhoneNumber.text = addressInfo["tel"] ?: ""
        tvEmail.text = addressInfo["email"] ?: ""
        val addressLine1 = addressInfo["addressLine1"]
        val postalCode = addressInfo["postalCode"]
        // The address text is line1 and postal code joined by a comma, so only line1 "12 Main St"
        // gives "12 Main St,". With both missing, the layout's own text is kept and decides
        // visibility.
        if (!addressLine1.isNullOrEmpty() || !postalCode.isNullOrEmpty()) {
            tvAddress.text = "${addressLine1 ?: ""},${postalCode ?: ""}"
        }

        tvName.setVisible(!tvName.text.isNullOrBlank())
        tvPhoneNumber.setVisible(!tvPhoneNumber.text.isNullOrEmpty())
        tvEmail.setVisible(!tvEmail.text.isNullOrEmpty())
        tvAddress.setVisible(!tvAddress.text.isNullOrEmpty())

        val btnCancel = findViewById<Button>(R.id.btnCancel)
        // Hidden buttons still get their click listeners.
        if (hideButtons) btnCancel.visibility = View.GONE
        btnCancel.setOnClickListener { onCancelClick(it) }
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        if (hideButtons) btnConfirm.visibility = View.GONE
        btnConfirm.setOnClickListener { onConfirmButtonClick(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_delivery_popup
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmButtonClick(view: View) {
        // The confirm callback runs before dismiss().
        onConfirmClick()
        dismiss()
    }

    override fun onDismiss() {
        // This runs for every dismissal the popup reports, after either button or any other way
        // the popup closes.
        onDismissListener()
    }
}
