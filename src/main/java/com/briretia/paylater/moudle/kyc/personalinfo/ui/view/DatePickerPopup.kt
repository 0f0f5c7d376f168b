/*
 * Bottom popup that holds a date wheel built from the time_picker layout. The wheel is only made
 * in onCreate, so setDate called before that just stores year, month and day for setupPicker to
 * apply; after that, setDate moves the wheel directly. Each wheel change is posted to the view and
 * reported through OnDateSelectListener, and show routes popup dismissal to the listener's
 * onDismiss.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.content.Context
import android.view.View
import com.briretia.commonbiz.R
import com.briretia.core.view.timepickerview.TimePickerView
import com.briretia.core.view.timepickerview.TimeWheel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import java.util.Calendar

class DatePickerPopup(
    context: Context,
    private val startYear: Int = 1900,
    private val endYear: Int = 2100,
    private val maxMonth: Int = 12,
    private val maxDay: Int = -1,
    private val type: TimePickerView.Type = TimePickerView.Type.YEAR_MONTH_DAY,
) : BottomPopupView(context), View.OnClickListener {

    private lateinit var timePickerView: View

    private var pickerView: TimeWheel? = null

    /**
     * Pending date held until the wheel exists; a year of 0 means none was set, and today's date
     * is used instead.
     */
    var year = 0
    var month = 0
    var day = 0

    override fun getImplLayoutId(): Int {
        return R.layout.time_picker
    }

    override fun onClick(v: View?) {
    }

    override fun onCreate() {
        super.onCreate()
        setupPicker(this)
    }

    private fun setupPicker(view: View) {
        timePickerView = view.findViewById(R.id.time_picker_ll)
        pickerView = TimeWheel(timePickerView, startYear, endYear, maxMonth, maxDay, type)
        if (year > 0) {
            pickerView?.setTime(
                year,
                month,
                day,
                0,
                0
            )
        } else {
            // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month for the wheel:
            // March is 2 + 1 = 3. Hour and minute are passed as 0.
            val calendar = Calendar.getInstance()
            pickerView?.setTime(
                calendar.get(Calendar.YEAR), calendar.get(
                    Calendar.MONTH
                ) + 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0
            )
        }

        // The posted block reads the wheel's values when it runs, not values captured at the
        // moment of the change.
        pickerView!!.setSelectChangeCallback {
            view.post {
                listener?.onDateSelected(
                    pickerView!!.getSelectedYear(),
                    pickerView!!.getSelectedMonth(),
                    pickerView!!.getSelectedDay()
                )
            }
        }

        // A tap on the root view dismisses the popup.
        view.findViewById<View>(R.id.dialog_root_view).setOnClickListener {
            dismiss()
        }
    }

    fun setDate(year: Int, month: Int, day: Int) {
        val tmpPickerView = pickerView
        if (tmpPickerView == null) {
            this.year = year
            this.month = month
            this.day = day
        } else {
            tmpPickerView.setTime(
                year,
                month,
                day,
                0,
                0
            )
        }
    }

    /**
     * These three getters return 0 while the wheel has not been created yet.
     */
    fun getWheelDay(): Int {
        return pickerView?.getSelectedDay() ?: 0
    }

    fun getWheelMonth(): Int {
        return pickerView?.getSelectedMonth() ?: 0
    }

    fun getWheelYear(): Int {
        return pickerView?.getSelectedYear() ?: 0
    }

    /**
     * Has no effect before onCreate, because the end year is not stored for later the way the date
     * is.
     */
    fun setEndYear(endYear: Int) {
        pickerView?.setEndYear(endYear)
    }

    private var listener: OnDateSelectListener? = null

    interface OnDateSelectListener {
        fun onDateSelected(
            year: Int,
            month: Int,
            day: Int
        )

        fun onDismiss()
    }

    fun setListener(listener: OnDateSelectListener) {
        this.listener = listener
    }

    /**
     * Drag is disabled; of the popup callbacks, only onDismiss does anything, and it forwards to
     * the listener if one is set.
     */
    fun show(context: Context) {
        XPopup.Builder(context).setPopupCallback(object : XPopupCallback {
            override fun onKeyBoardStateChanged(popupView: BasePopupView?, status: Int) {
            }

            override fun onDrag(
                popupView: BasePopupView?,
                offsetX: Int,
                offsetY: Float,
                rectChanged: Boolean
            ) {
            }

            override fun onDismiss(popupView: BasePopupView?) {
                listener?.onDismiss()
            }

            override fun onCreated(popupView: BasePopupView?) {}
            override fun beforeShow(popupView: BasePopupView?) {}
            override fun onShow(popupView: BasePopupView?) {}
            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                return false
            }

            override fun beforeDismiss(popupView: BasePopupView?) {}
            override fun onClickOutside(popupView: BasePopupView?) {}
        }).enableDrag(false).asCustom(this).show()
    }
}
