/*
 * Shows a bottom sheet with a year wheel and a month wheel, built from the DatePickerData passed
 * to newInstance. onAttach reads the data back from the arguments. onViewCreated then fills the
 * year wheel, preselects currentYear and currentMonth where they match, and reloads the month
 * wheel whenever the year changes. The confirm button reads both wheel positions, passes the year
 * and month to the listener given to setSelectCallback, and dismisses the sheet. The listener is
 * kept only in a field, not in the arguments.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.DatePickerData
import com.briretia.commonbiz.network.DatePickerOriginData
import com.briretia.core.utils.ViewUtils
import com.briretia.core.view.timepickerview.WheelView

class DatePickerDialogFragment : BaseBottomSheetFragment() {

    private var pickerData: DatePickerData? = null
    private var selectCallback: OnDatePickListener? = null

    interface OnDatePickListener {
        fun onDatePicked(year: Int, month: Int)
    }

    companion object {

        fun newInstance(params: DatePickerData): DatePickerDialogFragment {
            val args = Bundle().apply {
                // The key "data" must match the key read back in onAttach.
                putSerializable("data", params)
            }
            val fragment = DatePickerDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // The nullable cast means a missing entry leaves pickerData null, and onViewCreated
            // then dismisses the sheet.
            pickerData = getSerializable("data") as DatePickerData?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_date_picker, container, false)
        return view
    }

    private fun setMonthItems(wheelView: WheelView, list: List<Int>) {
        val adapter = MonthWheelAdapter(list)
        wheelView.updateAdapter(adapter, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = pickerData?.data
        // With no year list there is nothing to show, so the sheet closes before any view is
        // touched.
        if (data == null) {
            dismiss()
            return
        }
        val yearWheelView = view.findViewById<WheelView>(R.id.one_wheel)
        val monthWheelView = view.findViewById<WheelView>(R.id.two_wheel)
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)
        yearWheelView.setCyclic(false) // Disable cyclic scrolling
        monthWheelView.setCyclic(false)

        yearWheelView.setAdapter(YearWheelAdapter(data))
        // A year change swaps in that year's months and resets to the first one; for example,
        // moving to position 1 shows data[1].month starting at its element 0.
        yearWheelView.setOnItemSelectedListener {
            val list = data[it].month
            setMonthItems(monthWheelView, list)
            monthWheelView.currentItem = 0
        }

        // Preselects the year equal to currentYear. If no year matches, the month wheel gets the
        // first year's months.
        val selectedYear = data.firstOrNull {
            val currentYear = pickerData?.currentYear
            currentYear != null && it.yearName == currentYear
        }
        selectedYear?.let {
            var index = pickerData?.data?.indexOf(it) ?: -1
            if (index != -1) {
                yearWheelView.currentItem = index
            }
            val list = it.month
            setMonthItems(monthWheelView, list)
            // A null currentMonth returns from let and leaves the month wheel unmoved. A month
            // missing from the list gives -1, which is also skipped.
            index = pickerData?.currentMonth?.let { month ->
                list.indexOf(month)
            } ?: return@let

            if (index != -1) {
                monthWheelView.currentItem = index
            }
        }
        // When no year matches, the year wheel is not moved and the month wheel shows data[0]'s
        // months. An empty list leaves the month wheel without items.
        if (selectedYear == null) data.firstOrNull()?.let { setMonthItems(monthWheelView, it.month) }

        ViewUtils.setThrottledClickListener(confirmButton) {
            // Both wheel positions index straight into the lists, so an empty month list throws
            // here. The catch swallows that, leaving the sheet open without a callback.
            try {
                val selectedYear = data[yearWheelView.currentItem]
                val selectMonth = selectedYear.month[monthWheelView.currentItem]

                selectCallback?.onDatePicked(selectedYear.yearName, selectMonth)
                dismiss()
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    fun setSelectCallback(onPickSelectCallback: OnDatePickListener) {
        this.selectCallback = onPickSelectCallback
    }
}
