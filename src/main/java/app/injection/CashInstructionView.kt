/*
 * Inflates a layout that holds a number label and an instruction label into this frame. bind
 * writes a step number and its text into those labels, which are the view's only state.
 */
package app.injection

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.briretia.commonbiz.R

class CashInstructionView @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    private val cashNumberView: TextView
    private val instructionView: TextView

    init {
        // Passing this as the root attaches the inflated layout to the frame straight away, so the
        // lookups below find both labels.
        val view = LayoutInflater.from(context).inflate(R.layout.item_cash_instruction, this)
        cashNumberView = view.findViewById(R.id.tv_cash_number)
        instructionView = view.findViewById(R.id.tv_cash_instruction)
    }

    fun bind(cashNumber: Int, instruction: String) {
        this.cashNumberView.text = cashNumber.toString()
        instructionView.text = instruction
    }

}
