package com.briretia.paylater

import backend.Backend
import android.widget.TextView
import app.databinding.BiometricPromptBindingBase
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.moudle.biometrics.BiometricsEnableActivity
import com.briretia.paylater.moudle.guide.NewHomeGuideActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.robolectric.shadows.ShadowToast
import com.briretia.commonbiz.network.Broadcast
import com.briretia.core.analytics.events.UserExceptionStatusEvent
import com.briretia.paylater.challenge.otp.ChallengeOTPActivity
import com.briretia.paylater.moudle.code429.Code429Activity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class PaylaterAppEventsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** User-exception events, rate limit: past the seed's OTP sends the server answers HTTP 429 with its broadcast, and the app shows that broadcast on the too-many-requests page. */
    @Test
    fun rateLimitedServerOpensCode429() {
        val seed = Backend.loadSeed(null).apply { getAsJsonObject("account").getAsJsonObject("otp").addProperty("maxSendsPerPhone", 0) }
        val backend = BackendHere.start(seed)
        try {
            BackendHere.submitLogin("123456789")
            Robolectric.buildActivity(ChallengeOTPActivity::class.java, BackendHere.started(ChallengeOTPActivity::class.java)).setup()
            val page = BackendHere.started(Code429Activity::class.java)
            assertEquals("Too many requests", (page.getSerializableExtra("broadcast") as Broadcast).cta.title)
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** User-exception events, UNAUTHORIZED: once the server has ended the session of a logged-in user, the next call a screen
     *  makes (biometric setup's Enable now) is answered UNAUTHORIZED, and the app logs the user out and opens the guide with the server's message. */
    @Test
    fun endedSessionLogsOutToGuide() {
        val backend = BackendHere.start(BackendHere.seedWithoutLoginChallenge())
        try {
            BackendHere.submitLogin("123456789")
            val setup = Robolectric.buildActivity(BiometricsEnableActivity::class.java, BackendHere.started(BiometricsEnableActivity::class.java)).setup().get()
            val base = app as BaseApplication
            backend.closeSession(base.apiFactory.cookieJar.loadForRequest("http://localhost:${backend.port()}/".toHttpUrl()).single { it.name == "SESSION" }.value)
            (setup.dataBinding as BiometricPromptBindingBase).btnConfirm.performClick()
            BackendHere.started(NewHomeGuideActivity::class.java)
            val toast = ShadowToast.getLatestToast().view!!
            assertEquals("Please log in again.", (toast.findViewById(android.R.id.message) ?: toast as TextView).text.toString())
            assertFalse(base.userRepo.isLoggedIn())
        } finally {
            BackendHere.stop(backend)
        }
    }

    /** User-exception events: a stop-service answer with a full-screen broadcast opens the blocking notice with its code. */
    @Test
    fun stopServiceOpensNotice() {
        EventBus.getDefault().post(UserExceptionStatusEvent("STOP_SERVICE",
            extra = """{"id":"b1","cta":{"type":"FULL_SCREEN","title":"Paused","content":"Back soon","allowDismiss":false}}"""))
        val intent = nextStarted()
        assertEquals("com.briretia.paylater.moudle.common.ImportantNoticeActivity", intent?.component?.className)
        assertEquals("STOP_SERVICE", intent?.getStringExtra("code"))
    }
}
