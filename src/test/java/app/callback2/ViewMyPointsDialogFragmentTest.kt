/*
 * Shows the points sheet with a ViewMyPoints carrying two rule texts and checks which rule rows
 * appear and that the button closes it. Visibility is read from each rule view's parent, so a rule
 * with no text hides its whole row. The click must run the callback passed to show.
 */
package app.callback2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.ViewMyPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.briretia.paylater.materialHost

/** The points sheet shows only the ways to use points the server sent; its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewMyPointsDialogFragmentTest {
    @Test
    fun showsSentRulesAndClosesOnButton() {
        val activity = materialHost()
        var closed = false
        ViewMyPointsDialogFragment.show(activity.supportFragmentManager,
            ViewMyPoints(directOffsetWorth = "100 points = $1", luckyDrawText = "Join the draw")) { closed = true }
        shadowOf(Looper.getMainLooper()).idle()
        // The lookup must use the exact tag string show registers the sheet under.
        val sheet = activity.supportFragmentManager.findFragmentByTag("ViewMyPointDialogFragment") as ViewMyPointsDialogFragment
        val root = sheet.requireView()

        assertEquals("100 points = $1", root.findViewById<TextView>(R.id.rule1).text.toString())
        // Only the two texts set here give rows: rule2's row is GONE while rule3's row is shown.
        assertEquals(View.GONE, (root.findViewById<View>(R.id.rule2).parent as View).visibility)
        assertEquals(View.VISIBLE, (root.findViewById<View>(R.id.rule3).parent as View).visibility)
        root.findViewById<View>(R.id.viewMyPoint).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // closed is set only by the lambda passed to show, so this proves the button runs that
        // callback.
        assertTrue(closed)
    }
}
