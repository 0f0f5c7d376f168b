/*
 * Shows a bottom sheet that confirms the chosen payment method, filled from a method type and a
 * tenor passed as fragment arguments. show() packs both values into the arguments, onCreate reads
 * them back, and onViewCreated sets the logo and texts for the two known types. Every dismissal,
 * whether from the OK button, a back press or an unknown type, sets an empty fragment result under
 * "request_key". A listener on the same fragment manager uses that result to learn that the sheet
 * closed.
 */
package com.briretia.paylater.moudle.payment.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import com.briretia.commonbiz.R
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.PaymentMethodChangeBaseBinding

class ConfirmPaymentBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: PaymentMethodChangeBaseBinding

    /**
     * Holds "" when the argument was null or missing, which then leads to the unknown-type branch
     * in setupContent.
     */
    private var paymentMethodType = ""
    private var tenor = 0

    companion object {
        fun show(paymentMethodType: String?, tenor: Int, manager: FragmentManager) {
            val dialog = ConfirmPaymentBottomSheet()
            val arguments = bundleOf("paymentMethodType" to paymentMethodType, "tenor" to tenor)
            dialog.arguments = arguments
            // Showing a dialog after the manager has saved its state would throw an
            // IllegalStateException. In that case the call is dropped, so no sheet appears and no
            // result is ever sent.
            if (!manager.isStateSaved) {
                dialog.show(manager, ConfirmPaymentBottomSheet::class.java.simpleName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        paymentMethodType = arguments?.getString("paymentMethodType") ?: ""
        // Bundle.getInt returns 0 for a missing key, so tenor is 0 both with no arguments and with
        // no "tenor" entry.
        tenor = arguments?.getInt("tenor") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentMethodChangeBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The result carries no data. It is set before super.onDismiss, so it is sent on every
        // dismissal path, including the dismiss() call for an unknown type.
        setFragmentResult("request_key", bundleOf())
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    private fun setupContent() {
        val dividerDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_empty_view_16)?.let {
            dividerDecoration.setDrawable(it)
        }
        // Only "PC" and "USER_CARD" are recognised. Each one gets its own logo, title and first
        // line, and both share the same payment-option line. Every string is formatted with tenor.
        if (paymentMethodType == "PC") {
            binding.ivPaymentMethodLogo.setImageResource(R.drawable.ic_payment_method_pc_circle)
            binding.tvTitle.text = ViewUtils.getString(R.string.confirm_page_convenience_store_title, tenor)
            binding.tvContent1.text = ViewUtils.getString(R.string.confirm_page_convenience_store_content, tenor)
            binding.tvContent2.text = ViewUtils.getString(R.string.confirm_page_payment_option, tenor)
        } else if (paymentMethodType == "USER_CARD") {
            binding.ivPaymentMethodLogo.setImageResource(R.drawable.ic_payment_method_card)
            binding.tvTitle.text = ViewUtils.getString(R.string.confirm_page_card_payment_title, tenor)
            binding.tvContent1.text = ViewUtils.getString(R.string.confirm_page_card_payment_content, tenor)
            binding.tvContent2.text = ViewUtils.getString(R.string.confirm_page_payment_option, tenor)
        } else {
            // Any other type closes the sheet right after its view is created. This still fires
            // onDismiss, so the caller receives the same empty result.
            dismiss()
        }

        binding.btnOk.setThrottledClickListener { dismiss() }

        // This blocks only touches outside the sheet. A back press still cancels it and still goes
        // through onDismiss.
        dialog?.setCanceledOnTouchOutside(false)
    }
}
