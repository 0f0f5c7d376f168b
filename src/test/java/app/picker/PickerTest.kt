/*
 * Exercises two pickers. PickerBottomSheet reports a choice as a fragment result under
 * REQUEST_KEY_SELECTED_ITEM; PickerDialogFragment reports through a SelectionCallback registered
 * with setResultListener. Each test registers its listener, shows the picker and idles the main
 * looper so the fragment's view exists. It then taps a row or dismisses the picker. tapRow is the
 * shared tap step and finds the picker by the tag it was shown under.
 */
package app.picker

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.briretia.commonbiz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.briretia.paylater.materialHost

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickerTest {
    /**
     * Locates the picker's list through its fragment tag, forces a layout so view holders exist,
     * then clicks the row.
     */
    private fun tapRow(activity: FragmentActivity, tag: String, row: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.rv_picker)!!
        list.measure(0, 0); list.layout(0, 0, 400, 2000)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // idleFor also advances the clock, so work posted with a delay of up to 300 ms runs before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** OCR id-type picker: the tapped row's text and index come back under REQUEST_KEY_SELECTED_ITEM, as a tap (not outside). */
    @Test
    fun bottomSheetReportsTheTappedRow() {
        val activity = materialHost()
        var result: Triple<String?, Int, Boolean>? = null
        // The Triple holds item text, index and the outside-dismiss flag, the three values both
        // bottom-sheet tests compare.
        activity.supportFragmentManager.setFragmentResultListener("REQUEST_KEY_SELECTED_ITEM", activity) { _, b ->
            result = Triple(b.getString("PICKER_SELECTED_ITEM"), b.getInt("PICKER_SELECTED_INDEX"), b.getBoolean("PICKER_DISMISS_BY_OUTSIDE"))
        }
        // The preselected "KTP" is row 0, yet tapping row 2 must report the tapped row, not the
        // preselected one.
        PickerBottomSheet.showPicker(activity.supportFragmentManager, arrayListOf("KTP", "Passport", "SIM"), "KTP", "ID type")
        // showPicker adds the sheet under the tag NewPickerBottomSheet, which is the tag given
        // here.
        tapRow(activity, "NewPickerBottomSheet", 2)
        // The flag is false because the sheet closed from a tap.
        assertEquals(Triple("SIM", 2, false), result)
    }

    /** KYC form picker: the title shows and the form's SelectionCallback gets the tapped index and value. */
    @Test
    fun dialogFragmentCallsTheFormBack() {
        val activity = materialHost()
        var picked: Pair<Int, String>? = null
        // Registered on the fragment manager before the dialog is shown, with the activity as
        // lifecycle owner.
        PickerDialogFragment.setResultListener(activity.supportFragmentManager, activity, object : PickerDialogFragment.SelectionCallback {
            override fun onSelected(index: Int, item: String) { picked = index to item }
        })
        // Shown under the tag "picker", which the title lookup and tapRow both use.
        PickerDialogFragment.newInstance(arrayListOf("Single", "Married"), "Single", "Marital status").show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        val title = activity.supportFragmentManager.findFragmentByTag("picker")!!.requireView().findViewById<TextView>(R.id.tv_title)!!
        assertEquals("Marital status", title.text.toString())
        tapRow(activity, "picker", 1)
        assertEquals(1 to "Married", picked)
    }

    /** KYC form picker: closing the sheet when the form's value is in no row leaves the form's value as it was. */
    @Test
    fun dialogFragmentCloseWithoutAPickKeepsTheFormValue() {
        val activity = materialHost()
        var picked: Pair<Int, String>? = null
        PickerDialogFragment.setResultListener(activity.supportFragmentManager, activity, object : PickerDialogFragment.SelectionCallback {
            override fun onSelected(index: Int, item: String) { picked = index to item }
        })
        // The current value "Widowed" matches no row, and no title is given.
        val picker = PickerDialogFragment.newInstance(arrayListOf("Single", "Married"), "Widowed", null)
        picker.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        // Closed in code, with no row tapped.
        picker.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // A null result means the callback never ran, so nothing would overwrite the form's value.
        assertEquals(null, picked)
    }

    /** OCR id-type picker: closing the sheet without a tap reports the preselected row and that it was closed from outside. */
    @Test
    fun outsideCloseReportsThePreselectedRow() {
        val activity = materialHost()
        var result: Triple<String?, Int, Boolean>? = null
        activity.supportFragmentManager.setFragmentResultListener("REQUEST_KEY_SELECTED_ITEM", activity) { _, b ->
            result = Triple(b.getString("PICKER_SELECTED_ITEM"), b.getInt("PICKER_SELECTED_INDEX"), b.getBoolean("PICKER_DISMISS_BY_OUTSIDE"))
        }
        // The preselected "Passport" sits at index 1.
        val sheet = PickerBottomSheet.showPicker(activity.supportFragmentManager, arrayListOf("KTP", "Passport"), "Passport", null)
        shadowOf(Looper.getMainLooper()).idle()
        // A dismiss with no tap counts as an outside close: the flag comes back true and the
        // preselected row is reported.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Triple("Passport", 1, true), result)
    }
}
