/*
 * Shows a CommonPickerDialog over a four-month adapter and drives its WheelView with raw touch
 * events. An upward drag of two row heights must select index 2, which the listener reports as
 * "2:Mar". A click on the dialog's root view must then call onDismiss exactly once. The test runs
 * on the plain Application, so only the dialog and its layout are needed.
 */
package com.briretia.commonbiz.widget

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import adapter.WheelAdapter
import com.briretia.commonbiz.R
import com.briretia.core.view.timepickerview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonPickerDialogTest {
    /**
     * The adapter serves these four labels by index, and indexOf maps a label back to its
     * position.
     */
    private val months = listOf("Jan", "Feb", "Mar", "Apr")

    /** Wheel picker: turning the wheel two rows reports the third item; tapping outside the wheel dismisses it. */
    @Test
    fun turningTheWheelSelectsAnItemAndTheRootDismisses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String>()
        var dismissed = 0
        // The listener keeps every selection as "index:item", so the assertion also shows that
        // exactly one selection was reported.
        val picker = CommonPickerDialog<String>(activity)
        picker.setAdapter(object : WheelAdapter<String> {
            override fun getItemsCount() = months.size
            override fun getItem(index: Int) = months[index]
            override fun indexOf(o: String) = months.indexOf(o)
        })
        picker.setSelectListener(object : CommonPickerDialog.SelectListener<String> {
            override fun onSelected(index: Int, item: String) { picked += "$index:$item" }
            override fun onDismiss() { dismissed++ }
        })
        picker.show(activity)
        shadowOf(Looper.getMainLooper()).idle()

        val wheel = picker.findViewById<WheelView>(R.id.picker)!!
        // The row height in pixels is taken as twice the text size scaled by scaledDensity. For
        // example, a text size of 20 at scaledDensity 1.5 gives 60 px per row, so the drag below
        // covers 120 px.
        val row = picker.getTextSize() * 2 * activity.resources.displayMetrics.scaledDensity
        // All three events share one down time and event time, so the gesture has zero duration.
        val t = SystemClock.uptimeMillis()
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 300f, 0))
        // Moving the finger up by two rows from y = 300 scrolls the wheel forward two items from
        // index 0.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0f, 300f - 2 * row, 0))
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 300f - 2 * row, 0))
        // No looper idle is run before this check, so the selection must be reported while the
        // ACTION_UP is being handled.
        assertEquals(listOf("2:Mar"), picked)

        picker.findViewById<android.view.View>(R.id.dialog_root_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)
    }
}
