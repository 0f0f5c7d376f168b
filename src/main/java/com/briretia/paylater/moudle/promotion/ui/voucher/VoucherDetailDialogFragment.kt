/*
 * Shows a voucher's details as a bottom sheet list of label/value rows. The companion show method
 * puts the voucher (serializable) and an optional analytics location (parcelable) into the
 * arguments and shows the sheet, logging and swallowing any exception. onCreateView inflates the
 * binding; onViewCreated then reads the voucher back, builds the rows in buildDetailItems and
 * hands them to VoucherDetailAdapter on rvDetails. When the sheet is dismissed while confirmed is
 * false, a cancel event is logged with the stored location.
 */
package com.briretia.paylater.moudle.promotion.ui.voucher

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.VoucherDetailDialogBinding
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Voucher
import com.briretia.core.analytics.ETLocation
import com.briretia.core.analytics.EventHelper
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.utils.DateFormatUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import proto.ActionOuterClass
import timber.log.Timber

class VoucherDetailDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: VoucherDetailDialogBinding
    /**
     * Read only in onDismiss; while it is false, every dismissal logs the cancel event.
     */
    private var confirmed = false

    /**
     * Always adds the name, validity span, shop range and shop type rows, in that order; the
     * payment method and description rows are added only when they have content.
     */
    private fun buildDetailItems(voucher: Voucher): MutableList<VoucherDetail2> {
        val detailItems = mutableListOf<VoucherDetail2>()

        detailItems.add(VoucherDetail2(ViewUtils.getString(R.string.voucher_name), voucher.displayName))
        detailItems.add(
            VoucherDetail2(
                ViewUtils.getString(R.string.valid_time),
                ViewUtils.getString(
                    R.string.valid_time_span,
                    DateFormatUtils.formatDateTime(voucher.validFrom),
                    DateFormatUtils.formatDateTime(voucher.validTo)
                )
            )
        )
        // "ONE" names the single merchant and "SELECTED" uses generic text; null, "ALL" and any
        // other value all show the all-shops text.
        detailItems.add(
            VoucherDetail2(
                ViewUtils.getString(R.string.applicable_shop),
                when (voucher.applicableMerchantRange) {
                    "ONE" -> ViewUtils.getString(R.string.applicable_to_x_only, voucher.applicableMerchantName)
                    null -> ViewUtils.getString(R.string.applicable_to_all_shops)
                    "ALL" -> ViewUtils.getString(R.string.applicable_to_all_shops)
                    "SELECTED" -> ViewUtils.getString(R.string.applicable_to_selected_shops)
                    else -> ViewUtils.getString(R.string.applicable_to_all_shops)
                }
            )
        )
        detailItems.add(
            VoucherDetail2(
                ViewUtils.getString(R.string.shop_type),
                voucher.shopType
            )
        )
        val apm = voucher.applicablePaymentMethod
        if (apm != null) {
            // Picks a template by which of the three fields are non-empty: all empty gives null,
            // exactly one filled uses descriptions1, and exactly two filled use descriptions2 or
            // descriptions3. For example, an empty bankName with cardOrg "X" and paymentMethod "Y"
            // fails the first four checks and reaches descriptions2 with "X" and "Y". This block
            // uses the Fragment's own getString, which needs the fragment to be attached, as it is
            // when onViewCreated runs.
            val value = when {
                (apm.bankName.isNullOrEmpty() && apm.cardOrg.isNullOrEmpty() && apm.paymentMethod.isNullOrEmpty()) -> {
                    null
                }
                (apm.bankName.isNullOrEmpty() && apm.cardOrg.isNullOrEmpty()) -> {
                    getString(R.string.applicable_payment_method_descriptions1, apm.paymentMethod)
                }
                (apm.bankName.isNullOrEmpty() && apm.paymentMethod.isNullOrEmpty()) -> {
                    getString(R.string.applicable_payment_method_descriptions1, apm.cardOrg)
                }
                (apm.cardOrg.isNullOrEmpty() && apm.paymentMethod.isNullOrEmpty()) -> {
                    getString(R.string.applicable_payment_method_descriptions1, apm.bankName)
                }
                apm.bankName.isNullOrEmpty() -> {
                    getString(R.string.applicable_payment_method_descriptions2, apm.cardOrg, apm.paymentMethod)
                }
                apm.cardOrg.isNullOrEmpty() -> {
                    getString(R.string.applicable_payment_method_descriptions2, apm.bankName, apm.paymentMethod)
                }
                apm.paymentMethod.isNullOrEmpty() -> {
                    getString(R.string.applicable_payment_method_descriptions3, apm.bankName, apm.cardOrg)
                }
                else -> {
                    getString(
                        R.string.applicable_payment_method_descriptions4,
                        apm.bankName,
                        apm.cardOrg,
                        apm.paymentMethod
                    )
                }
            }
            // A null value here means all three fields were empty, so no payment method row is
            // added.
            if (value != null) {
                detailItems.add(
                    VoucherDetail2(
                        ViewUtils.getString(R.string.applicable_payment_method),
                        value
                    )
                )
            }
        }

        // Only a null description skips the row; an empty string still adds one.
        if (voucher.description != null) {
            detailItems.add(
                VoucherDetail2(
                    ViewUtils.getString(R.string.voucher_dec),
                    voucher.description ?: ""
                )
            )
        }

        return detailItems
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so this must run before onViewCreated reads rvDetails.
        binding = VoucherDetailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Logs the dismissal as a cancel; the location argument may be null.
        if (!confirmed) {
            EventHelper.logEvent(
                ActionOuterClass.Action.ChoosePaymentMethodDialogCancel,
                arguments?.getParcelable<ETLocation>("location")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If there is no voucher argument, no adapter is set; the cast throws if a different
        // Serializable was stored under this key.
        arguments?.getSerializable("voucher")?.let {
            val voucher = it as Voucher
            val detailItems = buildDetailItems(voucher)
            val adapter = VoucherDetailAdapter(detailItems)
            binding.rvDetails.adapter = adapter
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, voucher: Voucher, location: ETLocation?) {
            // Showing can throw, for example IllegalStateException after the manager's state is
            // saved; the failure is only logged and no sheet appears.
            try {
                val dialog = VoucherDetailDialogFragment()
                dialog.arguments = Bundle().apply {
                    putParcelable("location", location)
                    putSerializable("voucher", voucher)
                }
                dialog.show(fragmentManager, "VoucherDetailDialogFragment")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
