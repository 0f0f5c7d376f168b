/*
 * Bottom sheet that lists five fixed loan steps, each as a CashInstructionView numbered in order,
 * inside the container of the dialog_finance_instruction layout.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.briretia.commonbiz.R

class FinanceInstructionDialogFragment : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_finance_instruction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = requireView().findViewById<LinearLayoutCompat>(R.id.ll_cash_container)
        // Clearing first keeps the rows from doubling if the view is created again.
        container.removeAllViews()
        val array = arrayOf(
            getString(R.string.cash_enter_loan_amount_you_need),
            getString(R.string.select_repayment_plan),
            getString(R.string.cash_select_bank_account_to_receive_loan),
            getString(R.string.string_loan_agreement_approved),
            getString(R.string.cash_use_your_virtual_account_pay_bills_ontime)
        )
        // The index starts at zero, so the first string gets number 1 and the last gets 5. Without
        // an attached context, that row is skipped.
        array.forEachIndexed { index, s ->
            CashInstructionView(context ?: return@forEachIndexed).run {
                bind(index + 1, s)
                container.addView(this)
            }
        }
    }
}
