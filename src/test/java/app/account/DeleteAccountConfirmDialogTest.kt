/*
 * Drives the delete-account confirmation sheet in a host activity and checks what reaches a
 * fragment result listener. Each test registers a listener for RESULT_KEY on the activity's
 * fragment manager before calling show. It then idles the main looper so the sheet is in place,
 * finds the sheet by its tag and clicks one of its buttons. It idles again so that any result and
 * the dismissal go through before the assertions.
 */
package app.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.materialHost

@RunWith(AppHostRunner::class)
class DeleteAccountConfirmDialogTest {
    /** Delete account: the sheet lists the four notes and "delete" hands the settings screen a confirmed result. */
    @Test
    fun deleteHandsBackConfirmation() {
        val activity = materialHost()
        var confirmed: Boolean? = null
        // The listener is registered before show, with the activity as lifecycle owner, so it is
        // active when the click sets the result.
        activity.supportFragmentManager.setFragmentResultListener(DeleteAccountConfirmDialog.RESULT_KEY, activity) { _, b ->
            confirmed = b.getBoolean(DeleteAccountConfirmDialog.RESULT_CONFIRMED)
        }
        DeleteAccountConfirmDialog.show(activity.supportFragmentManager)
        // Idling runs any work show posted, so the sheet and its view exist before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("DeleteAccountConfirmDialog")!!
        val notes = sheet.requireView().findViewById<TextView>(R.id.tvAgreement)!!.text.toString()
        // The notes are one text, so the prefix "4. " shows the fourth numbered note is present;
        // the message argument prints the whole text if it is not.
        assertTrue(notes, notes.contains("4. "))
        sheet.requireView().findViewById<View>(R.id.tvOk)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, confirmed)
        // A null lookup shows the sheet removed itself after confirming.
        assertNull(activity.supportFragmentManager.findFragmentByTag("DeleteAccountConfirmDialog"))
    }

    /** Delete account: "don't delete" closes the sheet and hands the settings screen no result. */
    @Test
    fun cancelHandsBackNothing() {
        val activity = materialHost()
        // Counting every call, not reading a flag, means a result sent with confirmed false would
        // fail the test too.
        var results = 0
        activity.supportFragmentManager.setFragmentResultListener(DeleteAccountConfirmDialog.RESULT_KEY, activity) { _, _ -> results++ }
        DeleteAccountConfirmDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.findFragmentByTag("DeleteAccountConfirmDialog")!!.requireView().findViewById<View>(R.id.tvCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("DeleteAccountConfirmDialog"))
    }
}
