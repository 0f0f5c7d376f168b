/*
 * Bottom sheet dialog offering two payment-method choices: a user card or an EDDA bank account.
 * Each option click logs an analytics event, then either calls the host listener or, when there is
 * none, posts a fragment result under "payment_method" with "payment_method_type" set to
 * "USER_CARD" or "EDDA", and finally dismisses. The sheet opens expanded, and a callback expands
 * it again whenever it collapses, so it never rests at a partial height.
 */
package com.briretia.paylater.utils.paymentMethod.unused

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.DimensionUtils
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import databinding.PaymentMethodSelectorBinding
import javax.inject.Inject
import proto.ActionOuterClass

/**
 * Shows a list of options that user can choose to set payment method
 */
@AndroidEntryPoint
class PaymentMethodSelectorDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated. Touching it before inflation throws.
     */
    private lateinit var binding: PaymentMethodSelectorBinding
    /**
     * Stays null when the host does not implement the interface, and then choices are delivered
     * through the fragment result API instead.
     */
    private var listener: PaymentMethodSelectorListener? = null

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    companion object

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attaching Context is checked, so a parent fragment that implements the listener
        // is not picked up.
        if (context is PaymentMethodSelectorListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the dialog is built, which is why this happens in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentMethodSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the dialog to hold the Material bottom sheet container. The non-null cast
        // throws if the dialog or that view is missing.
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(
            BottomSheetCallback(behavior)
        )

        // Options are added in code, card first and then bank account. The first gets a 24dp top
        // margin, and the second gets 16dp above and below.
        with(binding.llOptions) {
            val userCardOption =
                LayoutInflater.from(context).inflate(R.layout.layout_empty_debit_card, binding.llOptions, false)
                    .apply { ViewUtils.setTopMargin(this, DimensionUtils.dp(24)) }
            ViewUtils.setOnClickListener(userCardOption) {
                AnalyticsTracker.track(ActionOuterClass.Action.ChooseMethodClick, extras = mapOf("method" to "USER_CARD"))
                // The elvis fallback fires only when listener is null, so exactly one of the two
                // delivery paths runs per click.
                listener?.onUserCardSelected()
                    ?: setFragmentResult(
                        "payment_method",
                        bundleOf("payment_method_type" to "USER_CARD")
                    )
                // Dismisses after either delivery path, so a second option cannot be chosen from
                // the same sheet.
                dismiss()
            }
            addView(userCardOption)
            val bankDebitOption =
                LayoutInflater.from(context).inflate(R.layout.layout_empty_bank_account, binding.llOptions, false)
                    .apply {
                        ViewUtils.setTopMargin(this, DimensionUtils.dp(16))
                        ViewUtils.setBottomMargin(this, DimensionUtils.dp(16))
                    }
            ViewUtils.setOnClickListener(bankDebitOption) {
                AnalyticsTracker.track(ActionOuterClass.Action.ChooseMethodClick, extras = mapOf("method" to "EDDA"))
                listener?.onEddaSelected()
                    ?: setFragmentResult("payment_method", bundleOf("payment_method_type" to "EDDA"))
                dismiss()
            }
            addView(bankDebitOption)
        }
    }

    /**
     * Only STATE_COLLAPSED is bounced back to expanded. Dragging, settling and hidden states pass
     * through unchanged.
     */
    private class BottomSheetCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Required by the abstract callback, and slide offsets are ignored.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
