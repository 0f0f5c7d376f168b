package com.briretia.paylater

import android.content.Intent
import android.os.Looper
import com.briretia.core.analytics.events.UserExceptionStatusEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class PaylaterAppEventsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Y1 user-exception events: a rate-limit answer (as the network layer posts it) opens the too-many-requests page. */
    @Test
    fun rateLimitOpensCode429() {
        EventBus.getDefault().post(UserExceptionStatusEvent("API_RATE_LIMITING"))
        assertEquals("com.briretia.paylater.moudle.code429.Code429Activity", nextStarted().component?.className)
    }

    /** Y1 user-exception events: a stop-service answer with a full-screen broadcast opens the blocking notice with its code. */
    @Test
    fun stopServiceOpensNotice() {
        EventBus.getDefault().post(UserExceptionStatusEvent("STOP_SERVICE",
            extra = """{"id":"b1","cta":{"type":"FULL_SCREEN","title":"Paused","content":"Back soon","allowDismiss":false}}"""))
        val intent = nextStarted()
        assertEquals("com.briretia.paylater.moudle.common.ImportantNoticeActivity", intent?.component?.className)
        assertEquals("STOP_SERVICE", intent?.getStringExtra("code"))
    }
}
