/*
 * Shows a bottom sheet dialog offering two payment methods, a user card and an EDDA bank account,
 * each inflated from its own layout and added to the binding's root layout. The sheet is set to
 * expanded when the view is created and kept there by BottomSheetCallback. A tap logs
 * ChooseMethodClick with the method name. It then reports the choice to a host context
 * implementing PaymentMethodSelectorListener, captured in onAttach, or, when there is none, as a
 * fragment result under "payment_method" with "payment_method_type" set to USER_CARD or EDDA.
 * Finally it dismisses the dialog.
 */
package com.briretia.paylater.utils.paymentMethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.core.analytics.logEvent
import com.briretia.core.utils.dp
import com.briretia.core.utils.ViewUtils
import com.briretia.core.utils.setThrottledClickListener
import com.briretia.paylater.deeplink.DeepLinkHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SimpleLayoutBinding
import javax.inject.Inject
import proto.ActionOuterClass

@AndroidEntryPoint
class PaymentMethodSelectorDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * Set only when the attaching context implements the listener; while null, the click handlers
     * fall back to fragment results.
     */
    private var listener: PaymentMethodSelectorListener? = null
    private lateinit var binding: SimpleLayoutBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PaymentMethodSelectorListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate because a DialogFragment style must be set before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SimpleLayoutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By onViewCreated the dialog exists, so the Material sheet container can be found; the
        // cast throws if it is absent.
        val bottomSheet = dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        behavior.addBottomSheetCallback(BottomSheetCallback(behavior))

        binding.rootLayout.apply {
            // user card
            LayoutInflater.from(this.context).inflate(R.layout.layout_empty_debit_card, binding.rootLayout, false).apply {
                ViewUtils.setTopMargin(this, 24.dp)

                this.setThrottledClickListener {
                    logEvent(
                        ActionOuterClass.Action.ChooseMethodClick,
                        extras = mapOf("method" to "USER_CARD")
                    )
                    if (listener != null) {
                        listener?.onUserCardSelected()
                    } else {
                        setFragmentResult(
                            "payment_method",
                            bundleOf("payment_method_type" to "USER_CARD")
                        )
                    }
                    // Dismissed after reporting on either path, so one tap always closes the
                    // dialog.
                    this@PaymentMethodSelectorDialogFragment.dismiss()
                }
                addView(this)
            }

            // edda
            LayoutInflater.from(this.context).inflate(R.layout.layout_empty_bank_account, binding.rootLayout, false).apply {
                ViewUtils.setTopMargin(this, 16.dp)
                ViewUtils.setBottomMargin(this, 16.dp)

                this.setThrottledClickListener {
                    logEvent(
                        ActionOuterClass.Action.ChooseMethodClick,
                        extras = mapOf("method" to "EDDA")
                    )
                    if (listener != null) {
                        listener?.onEddaSelected()
                    } else {
                        setFragmentResult(
                            "payment_method",
                            bundleOf("payment_method_type" to "EDDA")
                        )
                    }
                    this@PaymentMethodSelectorDialogFragment.dismiss()
                }
                addView(this)
            }
        }
    }

    companion object
}
