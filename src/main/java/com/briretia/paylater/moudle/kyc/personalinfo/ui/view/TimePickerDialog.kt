package com.briretia.paylater.moudle.kyc.personalinfo.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.briretia.commonbiz.R
import com.briretia.core.view.timepickerview.TimePickerView
import com.briretia.core.view.timepickerview.TimeWheel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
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
    /**
     * Stays null until initPickerView runs, so every wheel call uses ?. and is a no-op before
     * then.
     */
    private var pickerView: TimeWheel? = null
    private var listener: OnTimeSelectedListener? = null

    /**
     * A year of 0 means no date was supplied before the wheel existed; the wheel then opens on
     * today.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    /**
     * year, month and day only seed the wheel's first date. They do not follow scrolling; read
     * wheelYear, wheelMonth and wheelDay for that, which return 0 before the wheel exists.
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

    val wheelYear: Int
        get() = pickerView?.year ?: 0

    val wheelMonth: Int
        get() = pickerView?.month ?: 0

    val wheelDay: Int
        get() = pickerView?.day ?: 0

    override fun getImplLayoutId(): Int {
        return R.layout.time_picker
    }

    override fun w() {
        super.w()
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
            pickerView?.setDate(selectedYear, selectedMonth, selectedDay, 0, 0)
        } else {
            // Calendar.MONTH is zero-based, so add 1 to match the 1–12 months used elsewhere. For
            // example, January gives 0 + 1 = 1.
            val calendar = Calendar.getInstance()
            pickerView?.setDate(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH] + 1,
                    calendar[Calendar.DAY_OF_MONTH],
                    0,
                    0
            )
        }

        pickerView!!.setOnChangeCallback {
            // Posting delays the listener until the current change has finished, and it reads the
            // wheel's values at that point.
            contentView.post {
                listener?.let {
                    val checkedView = pickerView!!
                    it.onDateSelected(
                            checkedView.year,
                            checkedView.month,
                            checkedView.day
                    )
                }
            }
        }

        contentView.findViewById<View>(R.id.dialog_root_view).setOnClickListener { m() }
    }

    override fun onClick(v: View?) {}

    /**
     * Before the wheel exists the date is stored for initPickerView. Afterwards it goes straight
     * to the wheel, and the stored fields stay unchanged.
     */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        if (pickerView == null) {
            selectedYear = year
            selectedMonth = month
            selectedDay = day
        } else {
            pickerView?.setDate(year, month, day, 0, 0)
        }
    }

    /**
     * Has no effect before the wheel exists; the constructor's endYear applies then.
     */
    fun setEndYear(year: Int) {
        pickerView?.setEndYear(year)
    }

    fun setListener(listener: OnTimeSelectedListener) {
        this.listener = listener
    }

    fun showDialog(context: Context) {
        qf.a.a(context)
                .k(
                        object : sf.d {
                            override fun a(popupView: BasePopupView?) {}
                            override fun b(popupView: BasePopupView?): Boolean {
                                return false
                            }
                            override fun c(popupView: BasePopupView?) {}
                            override fun d(
                                    popupView: BasePopupView?,
                                    value: Int,
                                    percent: Float,
                                    flag: Boolean
                            ) {}
                            override fun e(popupView: BasePopupView?) {}
                            override fun f(popupView: BasePopupView?) {}
                            override fun g(popupView: BasePopupView?, value: Int) {}
                            // This is the only callback that does anything: it forwards to the
                            // listener's onDismiss().
                            override fun h(popupView: BasePopupView?) {
                                listener?.onDismiss()
                            }
                            override fun i(popupView: BasePopupView?) {}
                        }
                )
                .f(false)
                .a(this)
                .F()
    }

    interface OnTimeSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
        fun onDismiss()
    }
}
