/*
 * Bottom sheet that explains a change of payment method. The companion show packs the method type
 * and tenor into arguments, onCreate reads them back, and initViews picks the logo and three texts
 * for the two known types, closing at once for any other. However the sheet closes, onDismiss
 * posts an empty result under "request_key" for the host.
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
import com.briretia.core.utils.getString2
import com.briretia.core.utils.setThrottledClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.PaymentMethodChangeBaseBinding

class PaymentMethodChangeSheet : BottomSheetDialogFragment() {
    private lateinit var binding: PaymentMethodChangeBaseBinding
    private var paymentMethodType: String = ""
    private var tenor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A missing key or a null type passed to show both end up as an empty string, which falls
        // to the dismiss branch below.
        paymentMethodType = arguments?.getString("paymentMethodType") ?: ""
        // getInt already yields 0 for a missing key; the fallback only covers absent arguments.
        tenor = arguments?.getInt("tenor") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentMethodChangeBaseBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        val itemDecoration =
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_empty_view_16
        )?.let {
            itemDecoration.setDrawable(it)
        }
        // Only "PC" and "USER_CARD" are handled; tenor is passed as the format argument to each of
        // the three strings.
        when (paymentMethodType) {
            "PC" -> {
                binding.ivPaymentMethodLogo.setImageResource(
                    R.drawable.ic_payment_method_pc_circle
                )
                binding.tvTitle.text =
                    getString2(R.string.confirm_page_convenience_store_title, tenor)
                binding.tvContent1.text =
                    getString2(R.string.confirm_page_convenience_store_content, tenor)
                binding.tvContent2.text =
                    getString2(R.string.confirm_page_payment_option, tenor)
            }
            "USER_CARD" -> {
                binding.ivPaymentMethodLogo.setImageResource(
                    R.drawable.ic_payment_method_card
                )
                binding.tvTitle.text =
                    getString2(R.string.confirm_page_card_payment_title, tenor)
                binding.tvContent1.text =
                    getString2(R.string.confirm_page_card_payment_content, tenor)
                binding.tvContent2.text =
                    getString2(R.string.confirm_page_payment_option, tenor)
            }
            else -> {
                // Dismissing here still runs onDismiss, so the result is posted although nothing
                // was shown; the lines after the when still run.
                dismiss()
            }
        }
        binding.btnOk.setThrottledClickListener {
            dismiss()
        }
        // Only touches outside are blocked; Back still closes the sheet through onDismiss.
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {
        fun show(paymentMethodType: String?, tenor: Int, fragmentManager: FragmentManager) {
            val bottomSheet = PaymentMethodChangeSheet()
            bottomSheet.arguments = bundleOf(
                "paymentMethodType" to paymentMethodType,
                "tenor" to tenor
            )
            // Showing after the host saved its state would commit a transaction that throws, so
            // the sheet is skipped then.
            if (!fragmentManager.isStateSaved) {
                bottomSheet.show(fragmentManager, PaymentMethodChangeSheet::class.java.simpleName)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super.onDismiss on every close, whether by OK, Back or an unknown type;
        // the empty bundle only signals that the sheet closed.
        setFragmentResult(
            "request_key",
            bundleOf()
        )
        super.onDismiss(dialog)
    }
}
