/*
 * Posts a rate-limiting status event on the default EventBus and checks that the app starts
 * Code429Activity in response. The captured intent is then used to build the activity. Its bound
 * text views must show the high-traffic title and content strings.
 */
package com.briretia.paylater.moudle.code429

import android.content.Intent
import android.os.Looper
import app.databinding.NoticeBaseBinding
import com.briretia.commonbiz.R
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
class Code429ActivityTest {

    /** Too-many-requests: a rate-limited call's event makes the app open the full-screen page with the high-traffic texts. */
    @Test
    fun rateLimitEventOpensHighTrafficPage() {
        val app = RuntimeEnvironment.getApplication()
        EventBus.getDefault().post(UserExceptionStatusEvent("API_RATE_LIMITING"))
        val intent = nextStarted()
        assertEquals(Code429Activity::class.java.name, intent.component!!.className)
        // Building from the captured intent keeps any extras the app attached.
        val binding = Robolectric.buildActivity(Code429Activity::class.java, intent).setup().get().dataBinding as NoticeBaseBinding
        // The title string is expected in promptView and the content in titleView, so the
        // assertions follow how the layout binds them rather than the view names.
        assertEquals(app.getString(R.string.high_traffic_title), binding.promptView.text.toString())
        assertEquals(app.getString(R.string.high_traffic_content), binding.titleView.text.toString())
    }
}
