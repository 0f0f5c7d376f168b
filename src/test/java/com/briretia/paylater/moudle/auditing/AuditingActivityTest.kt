/*
 * Checks the auditing screen in its manual-checking state. The progress bar must be visible right
 * after setup, and within a bounded wait a popup view must appear in the window as the status
 * polling answers.
 */
package com.briretia.paylater.moudle.auditing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppHostRunner::class)
class AuditingActivityTest {

    /** A manual check shows the waiting spinner, then polls the order status through the view model, loading shown. */
    @Test
    fun manualCheckingPollsTheStatus() {
        // The KYC_ABNORMAL_STATUS extra selects the manual-checking branch.
        val intent = Intent(RuntimeEnvironment.getApplication(), AuditingActivity::class.java)
            .putExtra("KYC_ABNORMAL_STATUS", "MANUAL_CHECKING")
        val activity = Robolectric.buildActivity(AuditingActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.dataBinding.processBar.visibility)
        // Runs up to 40 rounds, each 250 ms of looper time plus 250 ms of real sleep, about ten
        // seconds in all. This lets both posted work and background threads progress. Once a popup
        // is found, each remaining round returns at once.
        repeat(40) {
            if (hasPopup(activity.window.decorView)) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
        }
        assertTrue(hasPopup(activity.window.decorView))
    }

    /**
     * Returns true if the view or any of its descendants is an XPopup BasePopupView.
     */
    private fun hasPopup(view: View): Boolean =
        view is BasePopupView || view is ViewGroup && (0 until view.childCount).any { hasPopup(view.getChildAt(it)) }
}
