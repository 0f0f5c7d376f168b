/*
 * Drives the blocking notice from event to close. A STOP_SERVICE status event carrying a Broadcast
 * with full-screen content is posted on the default EventBus. The started intent is checked and
 * used to build ImportantNoticeActivity. Tapping close must then start the main screen on its home
 * tab.
 */
package com.briretia.paylater.moudle.common

import android.content.Intent
import android.os.Looper
import app.databinding.DialogNoticeBinding
import com.briretia.commonbiz.network.Broadcast
import com.briretia.commonbiz.network.BroadcastContent
import com.briretia.core.analytics.events.UserExceptionStatusEvent
import com.briretia.paylater.AppHostRunner
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class ImportantNoticeActivityTest {

    /** Blocking notice: a stop-service event with a full-screen broadcast opens the notice with its texts; close goes to the main screen's home tab. */
    @Test
    fun stopServiceEventShowsNoticeAndCloseGoesHome() {
        // Full-screen content carrying the two texts. Only the type and the texts matter to the
        // assertions below.
        val cta = BroadcastContent("FULL_SCREEN", "", false, "Back soon", "Service paused", null, null)
        // The Broadcast has id b1, an empty list and EVERY_TIME frequency, and rides in the
        // event's extra.
        EventBus.getDefault().post(UserExceptionStatusEvent("STOP_SERVICE", extra = Broadcast("b1", emptyList(), "EVERY_TIME", cta)))
        val intent = nextStarted()
        assertEquals(ImportantNoticeActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ImportantNoticeActivity::class.java, intent).setup().get()
        val binding = activity.dataBinding as DialogNoticeBinding
        // The texts are compared as a set, so the test does not fix which text view shows which
        // text.
        assertEquals(setOf("Service paused", "Back soon"), setOf(binding.promptText.text.toString(), binding.titleText.text.toString()))
        binding.closeButton.performClick()
        // The close tap starts the main screen, whose intent carries the tab extra.
        val main = nextStarted()
        assertEquals("com.briretia.paylater.moudle.main.ui.MainActivity" to "home", main.component!!.className to main.getStringExtra("tab"))
    }
}
