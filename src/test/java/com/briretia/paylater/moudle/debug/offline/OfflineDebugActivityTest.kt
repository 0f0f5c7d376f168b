/*
 * Checks the hidden entry from the settings page to the offline-package debug screen. Taps are
 * counted on the title view, and the started-activity queue shows whether the debug screen was
 * opened.
 */
package com.briretia.paylater.moudle.debug.offline

import app.databinding.BaseToolbarRecyclerBinding
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.main.ui.settings.CommonSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class OfflineDebugActivityTest {

    /** Offline debug: twenty quick taps on the settings page's version line open the offline-package debug screen, fewer do not. */
    @Test
    fun twentyTapsOnVersionOpenOfflineDebug() {
        // SETTING_PAGE_ID selects the settings page that holds the version line.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonSettingsActivity::class.java).putExtra("SETTING_PAGE_ID", "SETTINGS")
        val settings = Robolectric.buildActivity(CommonSettingsActivity::class.java, intent).setup().get()
        val version = (settings.dataBinding as BaseToolbarRecyclerBinding).titleView
        // Twenty taps leave no started activity, and only the twenty-first starts the debug
        // screen, which fixes the tap threshold.
        repeat(20) { version.performClick() }
        assertNull(shadowOf(settings).nextStartedActivity)
        version.performClick()
        val debug = shadowOf(settings).nextStartedActivity
        assertEquals(OfflineDebugActivity::class.java.name, debug.component!!.className)
        // Building the debug activity from the captured intent checks that it sets up without
        // throwing.
        Robolectric.buildActivity(OfflineDebugActivity::class.java, debug).setup()
    }
}
