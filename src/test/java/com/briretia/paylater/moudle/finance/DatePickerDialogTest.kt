/*
 * Shows DatePickerDialog on a bare FragmentActivity and checks three paths: no year list, a
 * preselected year and month, and no preselection with the month wheel turned by hand. Each test
 * idles the main looper after show, so the fragment commits and the dialog's view exists before it
 * is read or clicked. Picks are caught through OnPickSelectCallback into a local pair.
 */
package com.briretia.paylater.moudle.finance

import android.os.Looper
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.DatePickerData
import com.briretia.commonbiz.network.DatePickerOriginData
import com.briretia.core.view.timepickerview.WheelView
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class DatePickerDialogTest {

    /** Branch: a picker given no years closes at once and picks nothing. */
    @Test
    fun pickerWithoutDataCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // All three fields are null here, so the dialog has no years to show.
        DatePickerDialog.newInstance(DatePickerData(null, null, null)).show(activity.supportFragmentManager, "picker")
        // show commits asynchronously; idling runs the commit and the dialog's start, after which
        // a null lookup means it dismissed itself.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("picker"))
    }

    /** Year/month picker: opened on a given year and month, confirm picks that month's value, not its index. */
    @Test
    fun confirmPicksThePreselectedMonth() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Month 5 sits at index 1 in 2024's list [4, 5], so a pick of (2024, 1) would mean the
        // index had been returned instead of the value.
        val data = DatePickerData(2024, 5, listOf(DatePickerOriginData(2023, listOf(1, 2, 3)), DatePickerOriginData(2024, listOf(4, 5))))
        var picked: Pair<Int, Int>? = null
        val dialog = DatePickerDialog.newInstance(data)
        dialog.setOnPickSelectCallback(object : DatePickerDialog.OnPickSelectCallback {
            override fun onPick(year: Int, month: Int) { picked = year to month }
        })
        dialog.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm button is in the dialog's own view; requireView throws if the dialog never
        // built one.
        dialog.requireView().findViewById<Button>(R.id.confirmButton)!!.performClick()
        assertEquals(2024 to 5, picked)
    }

    /** Branch: opened on no known year, the month wheel lists the first year's months, and the one turned to is picked. */
    @Test
    fun monthPickedWithoutPreselectedYear() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Year and month are null, so the wheels fall to the first entry: 2023 with months [1, 2,
        // 3].
        val data = DatePickerData(null, null, listOf(DatePickerOriginData(2023, listOf(1, 2, 3)), DatePickerOriginData(2024, listOf(4, 5))))
        var picked: Pair<Int, Int>? = null
        val dialog = DatePickerDialog.newInstance(data)
        dialog.setOnPickSelectCallback(object : DatePickerDialog.OnPickSelectCallback {
            override fun onPick(year: Int, month: Int) { picked = year to month }
        })
        dialog.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        // Index 2 of [1, 2, 3] is month 3, which is why the expected pick is (2023, 3).
        dialog.requireView().findViewById<WheelView>(R.id.two_wheel).currentItem = 2
        dialog.requireView().findViewById<Button>(R.id.confirmButton)!!.performClick()
        assertEquals(2023 to 3, picked)
    }
}
