/*
 * Shows a bottom popup that fills name, phone, email and address rows from a loosely typed map,
 * hides each row whose text ends up empty, and wires optional Cancel and Confirm buttons. All view
 * setup runs in onCreate, after the library inflates the layout returned by getImplLayoutId.
 * Confirm runs the caller's callback and then dismisses, Cancel only dismisses, and onDismiss
 * forwards to onDismissListener.
 */
package com.briretia.paylater.widget

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.briretia.commonbiz.R
import com.briretia.core.utils.setVisible
import com.lxj.xpopup.core.BottomPopupView

class DeliveryAddressPopup(
    context: Context,
    private val hideButtons: Boolean,
    private val addressInfo: Map<String, Any?>,
    private val onConfirmClick: () -> Unit,
    private val onDismissListener: () -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_delivery_popup
    }

    override fun onCreate() {
        super.onCreate()

        val tvName = findViewById<TextView>(R.id.tvName)
        val tvPhone = findViewById<TextView>(R.id.tvPhoneNumber)
        val tvEmail = findViewById<TextView>(R.id.tvEmail)
        val tvAddress = findViewById<TextView>(R.id.tvAddress)

        // A non-blank fullName wins. Otherwise the given and family names are joined with a space,
        // so if both are missing the result is a single space.
        val fullName = (addressInfo["fullName"] as String?)
            ?.takeIf { it.isNotBlank() }
            ?: ((addressInfo["givenName"] as String?).orEmpty() +
                " " +
                (addressInfo["familyName"] as String?).orEmpty())

        tvName.setText(fullName)
        tvPhone.setText(addressInfo["tel"] as String? ?: "")
        tvEmail.setText(addressInfo["email"] as String? ?: "")
        // Each value is read with as String?, so a missing key gives null, but a non-String value
        // under the key would throw ClassCastException.
        val address = addressInfo["addressLine1"] as String?
        val postcode = addressInfo["postalCode"] as String?
        if (address?.isNotEmpty() == true || postcode?.isNotEmpty() == true) {
            // With only a postcode such as 94107, the row reads ",94107". With neither value, the
            // row keeps the layout's text.
            tvAddress.setText(address.orEmpty() + ',' + postcode.orEmpty())
        }
        // The name row uses isNotBlank because the fallback can be a bare space, which hides the
        // row. The other rows only check for empty text.
        tvName.setVisible(tvName.text?.isNotBlank() == true)
        tvPhone.setVisible(tvPhone.text?.isNotEmpty() == true)
        tvEmail.setVisible(tvEmail.text?.isNotEmpty() == true)
        tvAddress.setVisible(tvAddress.text?.isNotEmpty() == true)

        val btnCancel = findViewById<Button>(R.id.btnCancel)
        // hideButtons removes both buttons, but their click listeners are still attached.
        if (hideButtons) btnCancel.visibility = View.GONE
        btnCancel.setOnClickListener {
            handleCancelClick()
        }
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        if (hideButtons) btnConfirm.visibility = View.GONE
        btnConfirm.setOnClickListener {
            handleConfirmClick()
        }
    }

    private fun handleCancelClick() {
        dismiss()
    }

    private fun handleConfirmClick() {
        onConfirmClick()
        dismiss()
    }

    override fun onDismiss() {
        onDismissListener()
    }
}
