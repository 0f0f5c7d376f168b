/*
 * Shows a bottom sheet with two wheels, one for years and one for the months of the chosen year,
 * built from a DatePickerData passed in the arguments bundle. newInstance stores the data,
 * onAttach reads it back, and onViewCreated binds the wheels, preselects the current year and
 * month, and wires the confirm button. Picking another year rebinds the month wheel and resets it
 * to its first month. A confirmed pick goes to the callback set through setOnPickSelectCallback,
 * and then the dialog closes.
 */
package com.briretia.paylater.moudle.finance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.DatePickerData
import com.briretia.commonbiz.network.DatePickerOriginData
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.view.timepickerview.WheelView

class DatePickerDialog : BaseBottomSheetDialog() {
    /**
     * Held only in memory, unlike pickerData, which is read back from the arguments.
     */
    private var pickSelectCallback: OnPickSelectCallback? = null
    private var pickerData: DatePickerData? = null

    companion object {
        fun newInstance(params: DatePickerData): DatePickerDialog {
            val bundle = Bundle()
            val dialog = DatePickerDialog()
            // The key must match the one read in onAttach.
            bundle.putSerializable("data", params)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface OnPickSelectCallback {
        fun onPick(year: Int, month: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            pickerData = arguments?.getSerializable("data") as DatePickerData?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_date_picker, container, false)
    }

    fun setOnPickSelectCallback(onPickSelectCallback: OnPickSelectCallback) {
        this.pickSelectCallback = onPickSelectCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without data there is nothing to show, so the dialog closes and the rest of setup is
        // skipped.
        val data = pickerData?.data ?: run {
            dismiss()
            return
        }
        val oneWheel = view.findViewById<WheelView>(R.id.one_wheel)
        val twoWheel = view.findViewById<WheelView>(R.id.two_wheel)
        val btnConfirm = view.findViewById<Button>(R.id.confirmButton)

        oneWheel.setCyclic(false)
        twoWheel.setCyclic(false)

        oneWheel.adapter = YearWheelAdapter(data)
        oneWheel.setOnItemSelectedListener {
            onYearSelected(data, this, twoWheel, it)
        }

        // Matches a year by yearName against currentYear; if none matches, the else branch below
        // is used.
        val default = data.firstOrNull {
            it.yearName == pickerData?.currentYear
        }

        if (default != null) {
            val yearPosition = pickerData?.data?.indexOf(default)?.takeIf { it != -1 }
            if (yearPosition != null) {
                oneWheel.currentItem = yearPosition
            }
            bindMonthWheel(twoWheel, default.month)
            // If currentMonth is not in this year's month list, the month wheel keeps its bound
            // default position.
            pickerData?.currentMonth?.let { month ->
                default.month.indexOf(month).takeIf { it != -1 }
                    ?.let { twoWheel.currentItem = it }
            }
        } else {
            // With no matching year, the month wheel shows the first year's months and the year
            // wheel keeps its default item.
            data.firstOrNull()?.let { bindMonthWheel(twoWheel, it.month) }
        }

        btnConfirm.setThrottledClickListenerDefault {
            try {
                // Reads the year at the year wheel's position, then the month at the month wheel's
                // position within that year's list.
                val yearData = data[oneWheel.currentItem]
                val month = yearData.month[twoWheel.currentItem]
                pickSelectCallback?.onPick(yearData.yearName, month)
                dismiss()
            } catch (exception: IndexOutOfBoundsException) {
                // Selected position is out of range; keep the dialog open
            }
        }
    }

    private fun onYearSelected(
        list: List<DatePickerOriginData>,
        dialog: DatePickerDialog,
        view: WheelView,
        it: Int
    ) {
        // it is the selected year index; the month wheel goes back to its first entry, so an old
        // index is not kept against the new list.
        val month = list[it].month
        dialog.bindMonthWheel(view, month)
        view.currentItem = 0
    }

    private fun bindMonthWheel(view: WheelView, list: List<Int>) {
        view.updateAdapter(MonthWheelAdapter(list), true)
    }
}
