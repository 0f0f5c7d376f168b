/*
 * Bottom-sheet date picker shown through XPopup. It hosts a TimeWheel built in onCreate from the
 * constructor's year range, default month/day and picker type. Before the wheel exists,
 * setSelectedDate only caches year, month and day. initPickerView applies that cache, or today's
 * date when no year above 0 was cached. After creation, setSelectedDate and setEndYear go straight
 * to the wheel, and each wheel change is posted to the listener with the wheel's current
 * selection. showDialog displays the popup with dragging disabled and calls the listener's
 * onDismiss when it closes.
 */
package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.annotation.SuppressLint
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

@SuppressLint("ViewConstructor")
class TimePickerDialog(
    context: Context,
    private val startYear: Int = 1900,
    private val endYear: Int = 2100,
    private val defaultMonth: Int = 12,
    private val defaultDay: Int = -1,
    private val pickerType: TimePickerView.Type = TimePickerView.Type.YEAR_MONTH_DAY
) : BottomPopupView(context), View.OnClickListener {

    private lateinit var pickerContainer: View
    private var pickerView: TimeWheel? = null
    private var listener: OnTimeSelectedListener? = null

    /**
     * Cached date, used only when the wheel is created. A year of 0 or below means today's date is
     * used instead.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    /**
     * year, month and day expose the cache, which setSelectedDate stops updating once the wheel
     * exists. Read wheelYear, wheelMonth and wheelDay for the live selection.
     */
    var year: Int
        get() = selectedYear
        set(value) {
            selectedYear = value
        }

    var month: Int
        get() = selectedMonth
        set(value) {
            selectedMonth = value
        }

    var day: Int
        get() = selectedDay
        set(value) {
            selectedDay = value
        }

    /**
     * Live wheel values. All three read 0 before onCreate has built the wheel.
     */
    val wheelYear: Int
        get() = pickerView?.getSelectedYear() ?: 0

    val wheelMonth: Int
        get() = pickerView?.getSelectedMonth() ?: 0

    val wheelDay: Int
        get() = pickerView?.getSelectedDay() ?: 0

    override fun getImplLayoutId(): Int {
        return R.layout.time_picker
    }

    /**
     * initPickerView runs after super.onCreate() and looks up time_picker_ll and dialog_root_view
     * inside this view.
     */
    override fun onCreate() {
        super.onCreate()
        initPickerView(this)
    }

    private fun initPickerView(contentView: View) {
        pickerContainer = contentView.findViewById(R.id.time_picker_ll)
        pickerView =
                TimeWheel(
                        pickerContainer,
                        startYear,
                        endYear,
                        defaultMonth,
                        defaultDay,
                        pickerType
                )

        // Set initial date
        if (selectedYear > 0) {
            // The cached month goes in unchanged, matching the 1-based month the Calendar branch
            // below produces.
            pickerView?.setTime(selectedYear, selectedMonth, selectedDay, 0, 0)
        } else {
            // Calendar.MONTH is zero-based: March is 2 and becomes 3. Hours and minutes are passed
            // as 0.
            val calendar = Calendar.getInstance()
            pickerView?.setTime(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                    0,
                    0
            )
        }

        // The listener is read only when the posted runnable runs, so a listener set after the
        // change still receives it. The listener gets the wheel's selection at that moment.
        pickerView!!.setSelectChangeCallback {
            contentView.post {
                listener?.let {
                    val checkedView = pickerView!!
                    it.onDateSelected(
                            checkedView.getSelectedYear(),
                            checkedView.getSelectedMonth(),
                            checkedView.getSelectedDay()
                    )
                }
            }
        }

        // A tap on dialog_root_view dismisses the popup, which in showDialog triggers the
        // listener's onDismiss.
        contentView.findViewById<View>(R.id.dialog_root_view).setOnClickListener { dismiss() }
    }

    override fun onClick(v: View?) {}

    /**
     * Before onCreate the date is only cached for initPickerView. Afterwards it moves the wheel
     * directly and leaves the cache unchanged.
     */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        if (pickerView == null) {
            selectedYear = year
            selectedMonth = month
            selectedDay = day
        } else {
            pickerView?.setTime(year, month, day, 0, 0)
        }
    }

    /**
     * Applies only to an existing wheel. Before onCreate the call is dropped and the constructor's
     * endYear is used.
     */
    fun setEndYear(year: Int) {
        pickerView?.setEndYear(year)
    }

    fun setListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }

    /**
     * Every callback except onBackPressed and onDismiss is empty. onBackPressed returns false, and
     * enableDrag(false) keeps the sheet from being dragged.
     */
    fun showDialog(context: Context) {
        XPopup.Builder(context)
                .setPopupCallback(
                        object : XPopupCallback {
                            override fun onCreated(popupView: BasePopupView?) {}
                            override fun onBackPressed(popupView: BasePopupView?): Boolean {
                                return false
                            }
                            override fun beforeShow(popupView: BasePopupView?) {}
                            override fun onDrag(
                                    popupView: BasePopupView?,
                                    value: Int,
                                    percent: Float,
                                    flag: Boolean
                            ) {}
                            override fun onShow(popupView: BasePopupView?) {}
                            override fun beforeDismiss(popupView: BasePopupView?) {}
                            override fun onKeyBoardStateChanged(popupView: BasePopupView?, value: Int) {}
                            // Forwards the dismissal to the listener, if one was set.
                            override fun onDismiss(popupView: BasePopupView?) {
                                listener?.onDismiss()
                            }
                            override fun onClickOutside(popupView: BasePopupView?) {}
                        }
                )
                .enableDrag(false)
                .asCustom(this)
                .show()
    }

    interface OnTimeSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
        fun onDismiss()
    }
}
