package com.briretia.paylater

import android.os.Looper
import android.view.View
import backend.Backend
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.commonbiz.network.ApiService
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Opens a session on the backend stand-in for [userId] (the seed's user by default) and puts its cookie in the app's
 * cookie jar, as a login's answer does. The app's first service lookup fetches the remote config, whose answer (on the
 * main looper) names the backend as the host, so later requests go there. Returns the session's token.
 */
fun logInTo(backend: Backend, userId: String = "u1"): String {
    val url = "http://localhost:${backend.port()}/".toHttpUrl()
    val session = backend.openSession(userId)
    val apiFactory = (RuntimeEnvironment.getApplication() as BaseApplication).apiFactory
    apiFactory.cookieJar.saveFromResponse(url, listOf(Cookie.parse(url, "SESSION=$session; Path=/")!!))
    apiFactory.getService(ApiService::class.java)
    shadowOf(Looper.getMainLooper()).idle()
    return session
}

/** The backend stand-in for one test, with the seed's user logged in: started before the test, stopped after it. */
class LoggedInBackend : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = BackendHere.start()
        logInTo(backend)
        RouterHere.attach()
    }

    override fun after() = BackendHere.stop(backend)
}

/** Runs the main looper, its clock going on (animations, delayed refreshes, frames), while the app's requests go to the backend, until [done] holds (at most ~10 s). */
fun waitUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("not reached in time")
}

/** The texts a list shows once it is measured and laid out on a tall screen (a test's window doesn't lay it out). */
fun shownTexts(view: View): List<String> {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 6000)
    return texts(view)
}
