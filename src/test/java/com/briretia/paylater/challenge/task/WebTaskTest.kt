package com.briretia.paylater.challenge.task

import android.os.Looper
import app.webview2.ServiceProvider
import com.briretia.paylater.AppHostRunner
import com.briretia.paylater.moudle.deals.DealsActivity
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class WebTaskTest {
    /** After-challenge tasks: the web task a screen gets from the web-page services opens its link in the H5 container once the challenge flow hands it on; with no link it reports success at once. */
    @Test
    fun webTaskOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(DealsActivity::class.java).setup().get()
        val factory = EntryPointAccessors.fromActivity(screen, ServiceProvider::class.java).challengeTaskRunner
        var succeeded = false
        val callback = object : TaskCallback {
            override fun onSuccess() { succeeded = true }
            override fun onFailure(errorCode: String, errorMessage: String) {}
        }
        factory.create(null).doAction(screen, null, callback)
        assertTrue(succeeded)
        factory.create("https://h5.example/after-verify").doAction(screen, null, callback)
        val started = nextStarted()
        assertEquals("com.briretia.paylater.widget.webview.ui.WebViewActivity", started.component?.className)
        assertTrue(started.getStringExtra("arguments")!!.contains("https://h5.example/after-verify"))
    }
}
